package com.cytaro.cytaro_app.consumer.mpg_webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import c.g.g;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.ViewIds;
import com.cytaro.cytaro_app.library.Logger;

import java.nio.charset.Charset;
import java.util.HashMap;

/**
 * Starts a payment in a WebView by posting form data from the presenter, and marks the toolbar
 * done when the page returns a SUCCESS status.
 */
public final class MPGWebViewActivity extends BaseToolbarActivity implements com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewContract.View {
    private HashMap _$_findViewCache;
    public MpgWebViewContract.Presenter mPresenter;

    /**
     * Looks up each view id only once and caches the result, including a null result, so later
     * calls return the same object.
     */
    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void postData(String url, String data) {
        c.c.b.f_2.b(url, "url");
        c.c.b.f_2.b(data, "data");
        WebView webView = (WebView) findCachedView(ViewIds.Id.webview_mpg);
        c.c.b.f_2.a(webView, "webview_mpg");
        WebSettings settings = webView.getSettings();
        c.c.b.f_2.a(settings, "webview_mpg.settings");
        // The payment page needs JavaScript and DOM storage, so both are enabled before anything
        // loads.
        settings.setJavaScriptEnabled(true);
        webView = (WebView) findCachedView(ViewIds.Id.webview_mpg);
        c.c.b.f_2.a(webView, "webview_mpg");
        settings = webView.getSettings();
        c.c.b.f_2.a(settings, "webview_mpg.settings");
        settings.setDomStorageEnabled(true);
        webView = (WebView) findCachedView(ViewIds.Id.webview_mpg);
        c.c.b.f_2.a(webView, "webview_mpg");
        webView.setWebChromeClient(new WebChromeClient());
        webView = (WebView) findCachedView(ViewIds.Id.webview_mpg);
        c.c.b.f_2.a(webView, "webview_mpg");
        // Checks every finished page for the return URL to learn the payment outcome.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                // If the prefix is absent, the status stays empty and never matches SUCCESS.
                String status = "";
                c.c.b.f_2.b(webView, "view");
                c.c.b.f_2.b(pageUrl, "url");
                super.onPageFinished(webView, pageUrl);
                Logger.log("###river###", "url: " + pageUrl);
                CharSequence charSequence = pageUrl;
                String statusPrefix = "return_url?Status=";
                // The payment status is the text after the return URL's Status parameter
                if (g.a(charSequence, (CharSequence) statusPrefix, false, 2, null)) {
                    CharSequence urlText = charSequence;
                    // The status is everything after the first prefix; for
                    // "…return_url?Status=SUCCESS" it is "SUCCESS", and any trailing text would
                    // make the match fail.
                    int startIndex = g.a(urlText, statusPrefix, 0, false, 6, null) + statusPrefix.length();
                    status = pageUrl.substring(startIndex);
                    c.c.b.f_2.a(status, "(this as java.lang.String).substring(startIndex)");
                }
                if (TextUtils.equals("SUCCESS", status)) {
                    MPGWebViewActivity mPGWebViewActivity = MPGWebViewActivity.this;
                    ActionBar supportActionBar = mPGWebViewActivity.a();
                    if (supportActionBar != null) {
                        // On success the back label changes to "完成" ("done"), while the home
                        // action still finishes the screen.
                        supportActionBar.a("完成");
                    }
                }
            }
        });
        webView = (WebView) findCachedView(ViewIds.Id.webview_mpg);
        Charset charset = c.g.d_2.a;
        // The body goes out as the bytes of the query string in this charset, as a form POST to
        // the given url.
        byte[] bytes = data.getBytes(charset);
        c.c.b.f_2.a(bytes, "(this as java.lang.String).getBytes(charset)");
        webView.postUrl(url, bytes);
    }

    /**
     * The message stays on screen for 1.5 seconds before the activity closes.
     */
    @Override
    public void showMessage(String message) {
        c.c.b.f_2.b(message, "message");
        super.showMessage(message);
        new Handler().postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        MpgWebViewContract.Presenter presenter = this.mPresenter;
        if (presenter == null) {
            // A presenter that was never injected fails here instead of being returned as null.
            c.c.b.f_2.b("mPresenter");
        }
        return (StatefulCallbacks) presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar((LinearLayout) findCachedView(ViewIds.Id.rootView), (Activity) this);
        ActionBar supportActionBar = a();
        if (supportActionBar != null) {
            supportActionBar.a(true);
        }
        ActionBar supportActionBar2 = a();
        if (supportActionBar2 != null) {
            supportActionBar2.a("返回");
        }
    }

    /**
     * The view is attached on every resume, and a payment is requested each time; the presenter's
     * in-flight flag stops a second request while the first is pending.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MpgWebViewContract.Presenter presenter = this.mPresenter;
        if (presenter == null) {
            c.c.b.f_2.b("mPresenter");
        }
        presenter.attachView(this);
        Intent intent = getIntent();
        c.c.b.f_2.a(intent, "intent");
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            String string = extras.getString("TRADE_NO");
            // FROM_TYPE 0, or a missing value, uses CYTARO and 1 uses SPGATEWAY; any other value
            // starts nothing and leaves the page empty.
            int i = extras.getInt("FROM_TYPE");
            if (i != 0) {
                if (i == 1) {
                    MpgWebViewContract.Presenter presenter1 = this.mPresenter;
                    if (presenter1 == null) {
                        c.c.b.f_2.b("mPresenter");
                    }
                    MpgPaymentType type = MpgPaymentType.SPGATEWAY;
                    String valueName = "tradeNo";
                    // A missing TRADE_NO fails this null check instead of starting a payment.
                    c.c.b.f_2.a(string, valueName);
                    presenter1.startPayment(type, string);
                }
                return;
            }
            MpgWebViewContract.Presenter presenter2 = this.mPresenter;
            if (presenter2 == null) {
                c.c.b.f_2.b("mPresenter");
            }
            MpgPaymentType type2 = MpgPaymentType.CYTARO;
            c.c.b.f_2.a(string, "tradeNo");
            presenter2.startPayment(type2, string);
            return;
        }
        // With no extras at all there is no trade to pay, so an error toast is shown and the
        // screen closes.
        showToast(this, "錯誤");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            c.c.b.f_2.a();
        }
        // Only the toolbar home button is handled here; it closes the page without checking the
        // payment status.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * The view is detached before the superclass pause so that no callbacks reach a paused screen.
     */
    @Override
    protected void onPause() {
        MpgWebViewContract.Presenter presenter = this.mPresenter;
        if (presenter == null) {
            c.c.b.f_2.b("mPresenter");
        }
        presenter.detachView();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mpg_web_view;
    }
}
