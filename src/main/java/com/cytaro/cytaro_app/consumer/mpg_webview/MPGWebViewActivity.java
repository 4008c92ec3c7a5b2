/*
 * Hosts the payment web page. On resume it attaches itself to the presenter and asks it to start a
 * payment for the TRADE_NO extra. The presenter calls back postData with a URL and form body,
 * which this activity POSTs into the WebView. A WebViewClient watches the URL of each finished
 * page for a return status and relabels the home button on success. mPresenter must be injected
 * before onResume, or the lifecycle methods throw.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.library.Logger;

import java.nio.charset.Charset;
import java.util.HashMap;

public final class MPGWebViewActivity extends BaseToolbarActivity implements com.cytaro.cytaro_app.consumer.mpg_webview.MpgWebViewContract.View {
    /**
     * Views keyed by id, filled lazily by findCachedView.
     */
    private HashMap _$_findViewCache;
    public MpgWebViewContract.Presenter mPresenter;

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
        // Kotlin's Intrinsics checks throw at once if url, data or the looked-up views and
        // settings are null.
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(data, "data");
        WebView webView = (WebView) findCachedView(R.id.webview_mpg);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webview_mpg");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webview_mpg.settings");
        // JavaScript and DOM storage are switched on before the page is posted, so the first load
        // already runs with them.
        settings.setJavaScriptEnabled(true);
        webView = (WebView) findCachedView(R.id.webview_mpg);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webview_mpg");
        settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webview_mpg.settings");
        settings.setDomStorageEnabled(true);
        webView = (WebView) findCachedView(R.id.webview_mpg);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webview_mpg");
        webView.setWebChromeClient(new WebChromeClient());
        webView = (WebView) findCachedView(R.id.webview_mpg);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webview_mpg");
        // The client is installed before postUrl, so the first page load and every redirect after
        // it reach onPageFinished.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String pageUrl) {
                // Stays empty when the URL has no status prefix, and an empty status never equals
                // "SUCCESS".
                String status = "";
                Intrinsics.checkParameterIsNotNull(webView, "view");
                Intrinsics.checkParameterIsNotNull(pageUrl, "url");
                super.onPageFinished(webView, pageUrl);
                Logger.log("###river###", "url: " + pageUrl);
                CharSequence charSequence = pageUrl;
                String statusPrefix = "return_url?Status=";
                // The payment status is the text after the return URL's Status parameter
                if (StringsKt.contains(charSequence, (CharSequence) statusPrefix, false)) {
                    CharSequence urlText = charSequence;
                    // Example: for a page URL ending in return_url?Status=SUCCESS, the prefix is
                    // 18 characters long, so startIndex is the prefix position plus 18 and status
                    // becomes "SUCCESS". Any text after it, such as more parameters, stays in
                    // status and fails the comparison below.
                    int startIndex = StringsKt.indexOf(urlText, statusPrefix, 0, false) + statusPrefix.length();
                    status = pageUrl.substring(startIndex);
                    Intrinsics.checkExpressionValueIsNotNull(status, "(this as java.lang.String).substring(startIndex)");
                }
                // Only an exact, case-sensitive "SUCCESS" changes the home button's description to
                // done; any other status leaves it as back.
                if (TextUtils.equals("SUCCESS", status)) {
                    MPGWebViewActivity mPGWebViewActivity = MPGWebViewActivity.this;
                    ActionBar supportActionBar = mPGWebViewActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setHomeActionContentDescription("完成");
                    }
                }
            }
        });
        webView = (WebView) findCachedView(R.id.webview_mpg);
        // The form body is sent as UTF-8 bytes in a POST to url and replaces whatever the WebView
        // was showing.
        Charset charset = Charsets.UTF_8;
        byte[] bytes = data.getBytes(charset);
        Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        webView.postUrl(url, bytes);
    }

    /**
     * Shows the message through the base class, then closes the activity 1500 ms later.
     */
    @Override
    public void showMessage(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        super.showMessage(message);
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread.
        new Handler().postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                finish();
            }
        }, 1500);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // Throws UninitializedPropertyAccessException when no presenter has been injected.
        MpgWebViewContract.Presenter presenter = this.mPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        return (StatefulCallbacks) presenter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // rootView must be a LinearLayout in the layout from getLayoutId, or this cast fails.
        setupHideKeyboard((LinearLayout) findCachedView(R.id.rootView), (Activity) this);
        // Shows the up arrow and labels it as back; the label changes to done only after a
        // successful payment page.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeActionContentDescription("返回");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reattaching on every resume is needed because onPause detaches. A repeated startPayment
        // is ignored by the presenter once its requesting flag is set.
        MpgWebViewContract.Presenter presenter = this.mPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        presenter.attachView(this);
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        final Bundle extras = intent.getExtras();
        if (extras != null) {
            // TRADE_NO must be present, because a null value fails the not-null check before
            // startPayment.
            String string = extras.getString("TRADE_NO");
            // FROM_TYPE 0, or a missing value, uses CYTARO and 1 uses SPGATEWAY; any other value
            // starts nothing and leaves the page empty.
            int i = extras.getInt("FROM_TYPE");
            if (i != 0) {
                if (i == 1) {
                    MpgWebViewContract.Presenter presenter1 = this.mPresenter;
                    if (presenter1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    }
                    MpgPaymentType type = MpgPaymentType.SPGATEWAY;
                    String valueName = "tradeNo";
                    Intrinsics.checkExpressionValueIsNotNull(string, valueName);
                    presenter1.startPayment(type, string);
                }
                return;
            }
            MpgWebViewContract.Presenter presenter2 = this.mPresenter;
            if (presenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            }
            MpgPaymentType type2 = MpgPaymentType.CYTARO;
            Intrinsics.checkExpressionValueIsNotNull(string, "tradeNo");
            presenter2.startPayment(type2, string);
            return;
        }
        // With no extras there is no trade to pay, so the activity shows an error toast and
        // closes.
        showToast(this, "錯誤");
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem == null) {
            Intrinsics.throwNpe();
        }
        // Only the home/up item is handled here, by closing the page; every other item goes to the
        // base class.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        // Pairs with attachView in onResume.
        MpgWebViewContract.Presenter presenter = this.mPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        }
        presenter.detachView();
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mpg_web_view;
    }
}
