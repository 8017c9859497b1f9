/*
 * Runs once the scanning script finishes: dismisses the progress dialog and evaluates the bare
 * expression "data" in the page, passing its value to ParseLinksCallback.
 */
package app.download;

import android.util.Log;
import android.webkit.ValueCallback;

import com.galvolix.mp3download.BrowserDownloadMainActivity;

public class ScanDataCallback implements ValueCallback<String> {
    public final BrowserDownloadMainActivity activity;

    public ScanDataCallback(BrowserDownloadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String data) {
        Log.d("TAG", "onReceiveValue: " + data);
        activity.progressHelper.dismiss();
        // Reads the global array the scan script declared with var; evaluateJavascript returns it
        // JSON-encoded, which ParseLinksCallback parses as a JSONArray.
        activity.webView.evaluateJavascript("data", new ParseLinksCallback(activity));
    }
}
