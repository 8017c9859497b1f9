/*
 * Robolectric tests for the bottom sheet that lists found links. Each builds a DownloadSheet
 * directly on the browser screen, then checks the row texts, the header image taken from the
 * "imagepath" preference, and what a row click does: the toast, the app folder, the
 * DownloadManager request with its derived file name, and the ad that follows.
 */
package com.galvolix.mp3download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mp3download.Utils.DownItem;
import com.galvolix.mp3download.Utils.PreferenceManager;

import download.ui.DownloadSheet;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadSheetTest {

    /**
     * Uses the ModalBottomSheet tag that BrowserScreenTest.sheet looks up, and runs the
     * transaction at once so getView is ready on return.
     */
    static DownloadSheet show(BrowserDownloadMainActivity activity, DownItem... items) {
        DownloadSheet sheet = new DownloadSheet(new ArrayList<>(Arrays.asList(items)));
        sheet.show(activity.getSupportFragmentManager(), "ModalBottomSheet");
        activity.getSupportFragmentManager().executePendingTransactions();
        return sheet;
    }

    static View row(DownloadSheet sheet, int position) {
        // Idling first lets the RecyclerView lay out its rows; findViewByPosition returns null for
        // a row not yet laid out.
        LinkScreenTest.idle(0);
        RecyclerView rv = sheet.getView().findViewById(R.id.rv);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** The colour of the image shown, or of a drawable resource. */
    static int color(DownloadSheet sheet) {
        return color(((ImageView) sheet.getView().findViewById(R.id.iv)).getDrawable());
    }

    /**
     * Reads the top-left pixel, enough to tell placeholder, logo and loaded image apart; any
     * drawable that is not a BitmapDrawable throws ClassCastException.
     */
    static int color(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    static void awaitLoad(DownloadSheet sheet) throws InterruptedException {
        int placeholder = color(sheet.getActivity().getDrawable(R.drawable.placeholder));
        // Polls at most 250 times, 20 ms apart, about 5 s in all, while the placeholder is still
        // shown; real sleeps give work on other threads time, and idle(0) runs what is posted back
        // to the main looper. On timeout it returns quietly and the caller's assertion fails
        // instead.
        for (int i = 0; i < 250 && color(sheet) == placeholder; i++) {
            Thread.sleep(20);
            LinkScreenTest.idle(0);
        }
    }

    @Test
    public void sheetListsRowsAndShowsSavedImage() throws Exception {
        BrowserDownloadMainActivity activity = BrowserScreenTest.open();
        File png = new File(activity.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreferenceManager.editor.putString("imagepath", png.getPath()).commit();
        // The first type carries a parameter after a semicolon, so it checks that only the part
        // before it is shown.
        DownloadSheet sheet = show(activity, new DownItem("First", "https://a.example/1.mp3", "audio/mpeg; charset=x"),
                new DownItem("Second", "https://a.example/2.mp3", "Mp3"));
        // Right after show the placeholder is up, before the saved file has loaded.
        assertEquals(color(activity.getDrawable(R.drawable.placeholder)), color(sheet));
        assertEquals("First", ((TextView) row(sheet, 0).findViewById(R.id.tvn)).getText().toString());
        assertEquals("audio/mpeg", ((TextView) row(sheet, 0).findViewById(R.id.tvc)).getText().toString());
        assertEquals("Mp3", ((TextView) row(sheet, 1).findViewById(R.id.tvc)).getText().toString());
        awaitLoad(sheet);
        ImageView iv = sheet.getView().findViewById(R.id.iv);
        // Width 7 proves the 7 by 5 PNG saved above, and not some other bitmap, was loaded.
        assertEquals(7, ((BitmapDrawable) iv.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void missingOrEmptyImageShowsLogo() throws Exception {
        BrowserDownloadMainActivity activity = BrowserScreenTest.open();
        PreferenceManager.editor.putString("imagepath", "").commit();
        int logo = color(activity.getDrawable(R.drawable.logo));
        // An empty path shows the logo at once, with no wait needed.
        assertEquals(logo, color(show(activity)));
        // A path to a file that is not there also ends at the logo, but only after the load
        // attempt finishes.
        PreferenceManager.editor.putString("imagepath", "/no/such/image.png").commit();
        DownloadSheet sheet = show(activity);
        awaitLoad(sheet);
        assertEquals(logo, color(sheet));
    }

    @Test
    public void rowClickClosesSheetAndQueuesDownload() throws Exception {
        BrowserDownloadMainActivity activity = BrowserScreenTest.open();
        DownloadSheet sheet = show(activity, new DownItem("Song", "https://a.example/d/song", "Mp3"));
        int ads = SplashActivityTest.adsShown();
        // One click closes the sheet, toasts, makes the app-named folder in external storage and
        // queues one request.
        row(sheet, 0).performClick();
        assertFalse(sheet.getDialog().isShowing());
        assertEquals("Download Start look inside notification.....", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).isDirectory());
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(0));
        // The last path segment "song" has no dot, so ".mp3" is added to give song.mp3.
        assertEquals("song.mp3", request.getTitle().toString());
        assertEquals(Uri.parse("https://a.example/d/song"), request.getUri());
        // The file goes to the public Downloads directory under the same name as the title.
        assertTrue(request.getDestination().getPath().endsWith(Environment.DIRECTORY_DOWNLOADS + "/song.mp3"));
        LinkScreenTest.idle(200);
        assertEquals(ads + 1, SplashActivityTest.adsShown());
        // reduce keeps the last StartAppAd log, which must name this activity as the ad's context.
        assertEquals("showAd context=" + activity, ShadowLog.getLogsForTag("StartAppAd").stream().reduce((a, b) -> b).get().msg);
    }

    @Test
    public void fileNameIsLastPathSegmentWithMp3WhenItHasNoDot() throws Exception {
        BrowserDownloadMainActivity activity = BrowserScreenTest.open();
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Query and fragment are dropped before the dot check: no path gives an empty name plus
        // ".mp3"; "s.ogg?x=a.b#f" keeps s.ogg; in "t#f.g" the dot lies in the fragment, so t.mp3;
        // slashes in query and fragment never split the path, so u.ogg. Each click queues one
        // request, so case i is request i.
        String[][] cases = {{"https://a.example", ".mp3"}, {"https://a.example/d/s.ogg?x=a.b#f", "s.ogg"},
                {"https://a.example/d/t#f.g", "t.mp3"}, {"https://a.example/d/u.ogg?from=a/b#c/d", "u.ogg"}};
        for (int i = 0; i < cases.length; i++) {
            row(show(activity, new DownItem("x", cases[i][0], "Mp3")), 0).performClick();
            assertEquals(cases[i][1], shadowOf(shadowOf(dm).getRequest(i)).getTitle().toString());
        }
    }
}
