package download.ui;

import android.content.Context;

import com.startapp.sdk.adsbase.StartAppAd;

/**
 * Runnable posted 200 ms after a download is queued, to show a StartAppAd for the sheet.
 */
public class AdLauncher implements Runnable {

    public final DownloadSheet sheet;
    // Taken when the row is clicked: the sheet is detached from its activity by the time this runs.
    public final Context context;

    public AdLauncher(DownloadSheet sheet) {
        this.sheet = sheet;
        context = sheet.getActivity();
    }

    @Override
    public void run() {
        StartAppAd.showAd(context);
    }
}
