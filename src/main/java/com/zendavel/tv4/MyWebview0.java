/*
 * Shows one web page in a full-screen WebView: onCreate inflates the activity_web layout, takes
 * its WebView and loads the start page with JavaScript on and a plain WebViewClient, so links open
 * inside the view.
 */
package com.zendavel.tv4;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class MyWebview0 extends AppCompatActivity {
    WebView mWebView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);
        // This lookup needs the layout set just above, or mWebView would be null when
        // loadStartPage runs.
        mWebView = findViewById(R.id.webview);
        loadStartPage();

    }
    void loadStartPage() {
        mWebView.loadUrl("https://www.google.com.tw/");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }
 }
