/*
 * Runnable that shows a StartApp ad using the activity's application context; ParseLinksCallback
 * posts it with a 200 ms delay when ads are enabled.
 */
package app.download;

import com.galvolix.mp3download.BrowserDownloadMainActivity;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdShowRunnable implements Runnable {

    public final BrowserDownloadMainActivity activity;

    public AdShowRunnable(BrowserDownloadMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        StartAppAd.showAd(activity.getApplicationContext());
    }
}
