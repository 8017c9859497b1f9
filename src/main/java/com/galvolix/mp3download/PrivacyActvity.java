/*
 * Shows the privacy policy page in a WebView from the privacy_dialog layout. No client or
 * JavaScript settings are applied, so WebView defaults govern the page.
 */
package com.galvolix.mp3download;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyActvity extends AppCompatActivity {


    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_dialog);
        setTitle("Privacy Policy");
        this.webView = findViewById(R.id.web);
        this.webView.loadUrl("https://policy.example/home");
    }
}
