/*
 * Runnable that sets the download activity's title back to the app name; HtmlParseCallback posts
 * it 100 ms after showing "Done.".
 */
package app.download;

import com.galvolix.mp3download.R;

public class TitleResetRunnable implements Runnable {

    public final HtmlParseCallback host;

    public TitleResetRunnable(HtmlParseCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.download.setTitle(host.download.getString(R.string.app_name));
    }
}
