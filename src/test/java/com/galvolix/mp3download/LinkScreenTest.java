/*
 * Robolectric tests for the link screen, reached by the start screen's Start button. In the main
 * flow a typed link is checked, then the WebView is sent to the site's process URL by script; six
 * seconds after that script answers, the page's markup is read and parsed, the last image path is
 * stored and its mp3 links fill the shared bottom sheet. Page events, the clipboard buttons and
 * refused links are covered too.
 */
package com.galvolix.mp3download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mp3download.Utils.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LinkScreenTest {

    static offmp3AnyVideoDownload open() throws Exception {
        return SplashActivityTest.open("Start", offmp3AnyVideoDownload.class);
    }

    /**
     * Moves the main looper's fake clock forward and runs every task due by then; idle(0) runs
     * only what is already due.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startLoadsSiteInDesktopModeAndPageEventsToggleLoader() throws Exception {
        offmp3AnyVideoDownload activity = open();
        WebSettings settings = activity.webView.getSettings();
        assertEquals("https://offmp3.com/", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, settings.getMixedContentMode());
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getUseWideViewPort());
        // Desktop mode shows as a user agent without the word Mobile.
        assertFalse(settings.getUserAgentString().contains("Mobile"));
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Page events are sent to the client by hand: a started load shows the loader and hides
        // dbtn, a finished one undoes both.
        client.onPageStarted(activity.webView, "https://offmp3.com/", null);
        assertTrue(activity.loadingHelper.dialog.isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.dbtn).getVisibility());
        client.onPageFinished(activity.webView, "https://offmp3.com/");
        assertFalse(activity.loadingHelper.dialog.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.dbtn).getVisibility());
    }

    @Test
    public void clearAndPasteFillTheLinkField() throws Exception {
        offmp3AnyVideoDownload activity = open();
        Buttons.click(activity, "Paste");
        // With nothing on the clipboard, Paste leaves the field empty instead of failing.
        assertEquals("", activity.linkInput.getText().toString());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://a.example/v"));
        Buttons.click(activity, "Paste");
        assertEquals("https://a.example/v", activity.linkInput.getText().toString());
        Buttons.click(activity, "Clear");
        assertEquals("", activity.linkInput.getText().toString());
    }

    @Test
    public void badLinksAreRefused() throws Exception {
        offmp3AnyVideoDownload activity = open();
        // Blank input counts as no link, a bare host path is refused as invalid, and YouTube hosts
        // are refused in any letter case and in the short youtu.be form.
        String[][] cases = {{"  ", "Need Link"}, {"a.example/v", "Add Valid Link!!!!"},
                {"https://m.YouTube.com/watch?v=1", "YouTube Not Support"}, {"https://youtu.be/1", "YouTube Not Support"}};
        for (String[] c : cases) {
            activity.linkInput.setText(c[0]);
            Buttons.click(activity, "Download");
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // No refused link starts work: the progress bar stays hidden and the WebView keeps its
        // first page.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals("https://offmp3.com/", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void downloadSendsLinkThenListsMp3LinksOfThePage() throws Exception {
        offmp3AnyVideoDownload activity = open();
        // The apostrophe, ? and & show how the link is escaped before it goes into a script.
        activity.linkInput.setText("https://a.example/it's?a=1&b=2");
        Buttons.click(activity, "Download");
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertTrue(activity.loadingHelper.dialog.isShowing());
        assertEquals("Processing....", activity.getTitle().toString());
        // The link is percent-encoded into the url parameter; the encoding leaves the apostrophe
        // as is, so it gets a backslash to survive inside the single-quoted JS string.
        assertEquals("window.location.href = 'https://offmp3.com/process?url=https%3A%2F%2Fa.example%2Fit\\'s%3Fa%3D1%26b%3D2';",
                shadowOf(activity.webView).getLastEvaluatedJavascript());
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback()
                .onReceiveValue("\"https://offmp3.com/process?url=https://a.example/it's\"");
        idle(5999);
        // At 5999 ms the markup has not been asked for yet; one more millisecond brings the
        // innerHTML script.
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().startsWith("window.location"));
        idle(1);
        assertTrue(shadowOf(activity.webView).getLastEvaluatedJavascript().contains("innerHTML"));
        // What a real WebView returns: a JSON string, '<' written \u003C.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(("\"<html><head></head>"
                + "<body><img src=\\\"/img/a.png\\\"><a href=\\\"https://cdn.example/s.mp3\\\">Download MP3</a>"
                + "<a href=\\\"/about\\\">About</a><img src=\\\"/img/b.png\\\"></body></html>\"").replace("<", "\\u003C"));
        // Of the two images, the last img src on the page is the one stored.
        assertEquals("/img/b.png", PreferenceManager.sharedPreferences.getString("imagepath", ""));
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertFalse(activity.loadingHelper.dialog.isShowing());
        assertEquals("Done.", activity.getTitle().toString());
        DialogFragment sheet = BrowserScreenTest.sheet(activity);
        int ads = SplashActivityTest.adsShown();
        // Title "Done." lasts 100 ms before the app name comes back.
        idle(100);
        assertEquals(activity.getString(R.string.app_name), activity.getTitle().toString());
        RecyclerView rv = sheet.getView().findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getLayoutManager().findViewByPosition(0);
        // Only the .mp3 link becomes a row, with a fixed label and type; the /about link is
        // skipped.
        assertEquals("Fast download link ", ((TextView) row.findViewById(R.id.tvn)).getText().toString());
        assertEquals("Mp3", ((TextView) row.findViewById(R.id.tvc)).getText().toString());
        idle(100);
        // The ad comes within a further 100 ms after the sheet opens.
        assertEquals(ads + 1, SplashActivityTest.adsShown());
    }

    @Test
    public void pageWithoutMp3LinkToastsNoLink() throws Exception {
        offmp3AnyVideoDownload activity = open();
        // Called directly with an already JSON-encoded page whose only link goes to /x, labelled
        // Video: a toast and no sheet.
        new app.download.HtmlParseCallback(activity).onReceiveValue("\"\\u003Chtml>\\u003Cbody>\\u003Ca href=\\\"/x\\\">Video\\u003C/a>\\u003C/body>\\u003C/html>\"");
        assertEquals("No Found any link", ShadowToast.getTextOfLatestToast());
        assertNull(BrowserScreenTest.sheet(activity));
    }

    @Test
    public void backLeavesTheScreen() throws Exception {
        offmp3AnyVideoDownload activity = open();
        // Back closes this screen here, with no step back through WebView history.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
