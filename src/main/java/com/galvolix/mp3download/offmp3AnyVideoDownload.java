/*
 * Lets the user paste or type a media link and has the offmp3 site process it inside an
 * AdvancedWebView. downloadVideo checks the text, then sends the page to the site's process URL
 * through injected JavaScript. It hands the result to DelayedParseCallback along with this
 * activity. A WebViewClient shows the loader and hides the button row while each page loads, and
 * reverses both when the page finishes.
 */
package com.galvolix.mp3download;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvolix.mp3download.Utils.PreferenceManager;
import com.startapp.sdk.adsbase.StartAppAd;

import im.delight.android.webview.AdvancedWebView;

import java.util.ArrayList;

import app.download.DelayedParseCallback;

import download.ui.LoaderDialog;

public class offmp3AnyVideoDownload extends AppCompatActivity {

    /**
     * Hidden while a page loads and shown again when it finishes, so its buttons only act on a
     * loaded page.
     */
    public LinearLayout buttonLayout;
    public String currentUrl;
    public LoaderDialog loadingHelper;
    public ProgressBar progressBar;
    public AdvancedWebView webView;
    public EditText linkInput;
    public ArrayList<String> mp3Links = new ArrayList<>();

    public void clear(View v) {
        linkInput.setText("");
    }

    public void downloadVideo(View v) {
        // Trimming first means input made only of spaces counts as empty.
        String inputURL = linkInput.getText().toString().trim();
        if (inputURL.isEmpty()) {
            Toast.makeText(this, "Need Link", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!inputURL.contains("://")) {
            Toast.makeText(this, "Add Valid Link!!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Lowercasing catches any casing, so both "YouTube.com/watch" and "youtu.be/abc" are
        // refused.
        if (inputURL.toLowerCase().contains("youtube") || inputURL.toLowerCase().contains("youtu.be")) {
            Toast.makeText(this, "YouTube Not Support", Toast.LENGTH_SHORT).show();
            return;
        }
        // The progress bar and loader go up before navigation; the page client dismisses the
        // loader once the process page finishes.
        progressBar.setVisibility(View.VISIBLE);
        loadingHelper.show();
        // Percent-encode the link as one query value, then escape it so it stays inside the
        // JavaScript string literal
        String escapedURL = Uri.encode(inputURL).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        webView.evaluateJavascript("window.location.href = 'https://offmp3.com/process?url=" + escapedURL + "';", new DelayedParseCallback(this));
        setTitle("Processing....");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offmp3_anyvideo_download);

        loadingHelper = new LoaderDialog(this, false);
        webView = findViewById(R.id.webview);
        linkInput = findViewById(R.id.et);
        buttonLayout = findViewById(R.id.dbtn);
        progressBar = findViewById(R.id.pb);

        // Lets HTTPS pages load HTTP resources, which WebView blocks by default.
        webView.setMixedContentAllowed(true);
        webView.setDesktopMode(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // This fires for every navigation, including the jump to the process page, so the
                // button row disappears each time.
                loadingHelper.show();
                buttonLayout.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingHelper.dismiss();
                buttonLayout.setVisibility(View.VISIBLE);

            }
        });
        webView.loadUrl("https://offmp3.com/");
    }

    /**
     * Only the first item of the primary clip is used, and only when the clip is described as
     * text/plain. In any other case the input is set to an empty string.
     */
    public void pastedata(View v) {


        StringBuilder sb = new StringBuilder();
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String clipData = null;
        if (clipboard.hasPrimaryClip()) {
            ClipDescription clipDescription = clipboard.getPrimaryClipDescription();
            ClipData clip = clipboard.getPrimaryClip();
            if (!(clip == null || clipDescription == null)) {
                if (clipDescription.hasMimeType("text/plain")) {
                    clipData = String.valueOf(clip.getItemAt(0).getText());
                }
            }
        }
        if (clipData != null) {
            sb.append(clipData);
        }
        linkInput.setText(sb.toString());
        showAd();
    }

    /**
     * Same delayed, preference-gated ad as on the start screen: it runs on the main thread 200 ms
     * after the call.
     */
    public final void showAd() {
        if (!PreferenceManager.isAdEnabled()) {
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StartAppAd.showAd(getApplicationContext());
            }
        }, 200L);
    }

    @Override
    public void onBackPressed() {
        // Routes the press through the dispatcher, so any registered OnBackPressedCallback handles
        // it before the default finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

}
