/*
 * Runs an in-app browser that opens on a search page, with JavaScript on, plus back, forward and
 * home handlers. FindDownloadLink injects a snippet into the current page and passes its result,
 * along with this activity, to ScanLinksCallback. Console messages from pages go to the debug log.
 * The page client only defers to the default behaviour.
 */
package com.galvolix.mp3download;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import app.download.ScanLinksCallback;

import download.ui.LoaderDialog;

public class BrowserDownloadMainActivity extends AppCompatActivity {


    public WebView webView;
    public LoaderDialog progressHelper;

    public static final int NONE = 0;

    public void FindDownloadLink(View v) {
        // The snippet adds a script tag that loads jQuery into the page head. That load is
        // asynchronous, and addjq() returns undefined, so the value handed to the callback is the
        // JSON text null, not a link list.
        String str_js = "function addjq() {\n" +
                "var script = document.createElement('script');\n" +
                "script.src = 'https://code.jquery.com/jquery-3.4.1.min.js';\n" +
                "script.type = 'text/javascript';\n" +
                "document.getElementsByTagName('head')[0].appendChild(script);\n" +
                "}\n" +
                "addjq();";

        // WebView delivers the evaluation result to the callback on the UI thread.
        webView.evaluateJavascript(str_js, new ScanLinksCallback(this));
    }

    /**
     * The (View) signature lets a layout onClick attribute bind this handler.
     */
    public void back(View v) {
        webView.goBack();
    }

    public void forword(View v) {
        webView.goForward();
    }

    public void home(View v) {
        webView.loadUrl("https://www.google.com/");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.browser_download_activity);


        webView = findViewById(R.id.web);

        progressHelper = new LoaderDialog(this, false);

        WebSettings mWebSettings = webView.getSettings();
        // Without this, neither the injected snippet nor the pages' own scripts would run.
        mWebSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ConsoleChromeClient());


        // Setting any WebViewClient keeps navigation inside this WebView instead of handing links
        // to another app.
        webView.setWebViewClient(new PageClient());
        webView.loadUrl("https://www.google.com/");
    }


    public class PageClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }

    public class ConsoleChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            Log.d("TAG", "onConsoleMessage: " + consoleMessage.message());
            // Returning the default value leaves normal console handling in place.
            return super.onConsoleMessage(consoleMessage);
        }
    }
}
