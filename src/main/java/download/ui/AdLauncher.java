package download.ui;

import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Runnable posted 200 ms after a download is queued, to show a StartAppAd for the sheet.
 */
public class AdLauncher implements Runnable {

    public final DownloadSheet sheet;

    public AdLauncher(DownloadSheet sheet1) {
        sheet = sheet1;
    }

    @Override
    public void run() {
        StartAppAd.showAd(sheet.g());
    }
}
