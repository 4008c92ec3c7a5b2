package com.cytaro.cytaro_app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the payment page's steps inside the screen's web view. */
class PaymentWebViewClient extends WebViewClient {
    private final MpgActivity activity;

    PaymentWebViewClient(MpgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading here and returning true keeps every link inside this view instead of another
        // app.
        view.loadUrl(url);
        return true;
    }
}
