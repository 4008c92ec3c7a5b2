package com.cytaro.cytaro_app;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps links of the FAQ page inside the screen's web view. */
class QaWebViewClient extends WebViewClient {
    private final QaWebviewActivity activity;

    QaWebViewClient(QaWebviewActivity activity) {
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
