/*
 * Robolectric tests for the browser download screen, reached through the start screen's "Any MP3"
 * button. They press its buttons, then play the page's part by feeding strings to the WebView's
 * last evaluateJavascript callback, and check the loaded URLs, the progress dialog, the bottom
 * sheet tagged ModalBottomSheet and how many ads were logged.
 */
package com.galvolix.mp3download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.ValueCallback;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.download.ParseLinksCallback;

import com.galvolix.mp3download.Utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowserScreenTest {

    /**
     * Goes through the real start screen, so every test here also sees the ad that the start
     * button posts.
     */
    static BrowserDownloadMainActivity open() throws Exception {
        return SplashActivityTest.open("Any MP3", BrowserDownloadMainActivity.class);
    }

    /**
     * DialogFragment.show only commits a transaction, so pending ones are run first; the result is
     * null when no sheet was ever shown.
     */
    static DialogFragment sheet(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ModalBottomSheet");
    }

    @Test
    public void startLoadsHomePageWithScriptAndClients() throws Exception {
        BrowserDownloadMainActivity activity = open();
        assertEquals("https://www.google.com/", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(activity.webView).getWebChromeClient() instanceof BrowserDownloadMainActivity.ConsoleChromeClient);
        assertTrue(shadowOf(activity.webView).getWebViewClient() instanceof BrowserDownloadMainActivity.PageClient);
    }

    @Test
    public void backForwardAndHomeMoveTheWebView() throws Exception {
        BrowserDownloadMainActivity activity = open();
        shadowOf(activity.webView).pushEntryToHistory("https://a.example/");
        shadowOf(activity.webView).pushEntryToHistory("https://b.example/");
        Buttons.click(activity, "Back");
        assertEquals("https://a.example/", activity.webView.getUrl());
        Buttons.click(activity, "Forward");
        assertEquals("https://b.example/", activity.webView.getUrl());
        activity.webView.loadUrl("https://c.example/");
        Buttons.click(activity, "Home");
        assertEquals("https://www.google.com/", shadowOf(activity.webView).getLastLoadedUrl());
    }

    /**
     * Find runs three scripts in a chain, each started by the answer to the one before.
     */
    @Test
    public void findScansThePageAndListsItsLinks() throws Exception {
        BrowserDownloadMainActivity activity = open();
        Buttons.click(activity, "Find");
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("jquery"));
        // Answering the first script, the one mentioning jquery, shows the progress dialog and
        // starts the second.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertTrue(activity.progressHelper.dialog.isShowing());
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("var data = [];"));
        // The second script's answer hides the dialog and asks only for the value of data, which
        // the second script declared.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue("null");
        assertFalse(activity.progressHelper.dialog.isShowing());
        assertEquals("data", shadowOf(activity.webView).getLastEvaluatedJavascript());
        int ads = SplashActivityTest.adsShown();
        // A JSON array holding one object with a url field becomes exactly one sheet row.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("[{\"url\":\"https://a.example/s.mp3\"}]");
        RecyclerView rv = sheet(activity).getView().findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The ad is posted rather than shown at once; advancing the clock 200 ms runs it.
        LinkScreenTest.idle(200);
        assertEquals(ads + 1, SplashActivityTest.adsShown());
    }

    @Test
    public void parseLinksReportsNullEmptyAndNoLinks() throws Exception {
        BrowserDownloadMainActivity activity = open();
        // With ads off, the one-second idle at the end must add no ad log.
        PreferenceManager.editor.putBoolean("ad_enabled", false).commit();
        int ads = SplashActivityTest.adsShown();
        ValueCallback<String> callback = new ParseLinksCallback(activity);
        // The JS null literal and empty text share one toast; an empty JSON array gets a different
        // one.
        String[][] cases = {{"null", "No Link Found"}, {"", "No Link Found"}, {"[]", "No Found. Try Again"}};
        for (String[] c : cases) {
            callback.onReceiveValue(c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Text that is not JSON must neither open a sheet nor, with ads off, show an ad.
        callback.onReceiveValue("{not json");
        assertNull(sheet(activity));
        LinkScreenTest.idle(1000);
        assertEquals(ads, SplashActivityTest.adsShown());
    }
}
