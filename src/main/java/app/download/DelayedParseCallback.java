/*
 * Script-result callback that logs the returned value and then, six seconds later, runs a
 * DelayedParseRunnable built from this callback, which carries the download activity.
 */
package app.download;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.galvolix.mp3download.offmp3AnyVideoDownload;

public class DelayedParseCallback implements ValueCallback<String> {

    public final offmp3AnyVideoDownload download;

    public DelayedParseCallback(offmp3AnyVideoDownload download) {
        this.download = download;
    }

    @Override
    public void onReceiveValue(String value) {
        Log.d("TAG", "onReceiveValue: " + value);
        // The no-argument Handler binds to the current thread's looper, so the delayed runnable
        // runs on the thread that delivered this result.
        new Handler().postDelayed(new DelayedParseRunnable(this), 6000L);
    }
}
