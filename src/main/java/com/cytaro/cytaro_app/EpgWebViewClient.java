package com.cytaro.cytaro_app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the EPG page's links inside the screen's web view. */
class EpgWebViewClient extends WebViewClient {
    private final EpgWebviewActivity activity;

    EpgWebViewClient(EpgWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl keeps each navigation in this view instead of an outside
        // app.
        view.loadUrl(url);
        return true;
    }
}
