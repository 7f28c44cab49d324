/*
 * Base for the one-page screens: each subclass passes a fixed address, onCreate builds the WebView
 * from activity_webview, turns on JavaScript and loads that address, and the back key walks the
 * page history before closing the screen.
 */
package com.solvivik.latest_app;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import c.b.c.j;

/**
 * A screen that shows one public page in a WebView, for the screens that the category buttons
 * open. Links stay inside the WebView, and back walks the page history before leaving.
 */
public abstract class PageScreen extends j {
    private final String url;
    private WebView webView;

    protected PageScreen(String url) {
        this.url = url;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.getSettings().setJavaScriptEnabled(true);
        // Returning true after loading the address in this view keeps every link, even one to
        // another site, inside this WebView instead of an outside browser.
        this.webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        this.webView.loadUrl(this.url);
    }

    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
