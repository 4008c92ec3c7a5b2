/*
 * Shows the payment web page in a WebView and links it to native features. Creation enables
 * JavaScript, turns page alerts and confirms into native dialogs, shows a spinner during page
 * loads, exposes JsBridge as JSAndroid and attaches the presenter, whose fetched bytes return
 * through showPaymentPage and are posted to the payment URL. Through the bridge the page can open
 * the scanner, whose result comes back via printResult, close the screen or show toasts; the back
 * key is passed to the page too.
 */
package com.cytaro.cytaro_app.payment_go;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cytaro.module.Environment;
import com.cytaro.cytaro_app.BaseActivity3;
import com.cytaro.cytaro_app.CytaroApplication;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.library.Logger;
import com.cytaro.cytaro_app.scan.ScanActivity;
import com.cytaro.cytaro_app.widget.ProgressCirecle;

import org.json.JSONObject;

import java.util.HashMap;

public final class PaymentGoWebViewActivity extends BaseActivity3 implements PaymentGoContract.View2 {

    /**
     * Request code for the scanner; JsBridge.openScanner passes the literal 99, so both must stay
     * equal for results to reach onActivityResult.
     */
    private static final int REQUEST_OPEN_SCANNER = 99;

    /**
     * Filled by PaymentGoPresenterInjector; must be set before onCreate, which calls attachView on
     * it.
     */
    public PaymentGoContract.Presenter presenter;

    /**
     * Maps view ids to found views for findCachedView; created lazily on first lookup.
     */
    private HashMap viewCache49;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_SCANNER) {
            if (resultCode == RESULT_OK && data != null) {
                // May be null; String.valueOf then yields the text null, so JSONObject.quote
                // produces "null" and the page receives that string rather than a JavaScript null.
                String barcode = data.getStringExtra("RESULT");
                WebView webView = (WebView) findCachedView(R.id.web_view);
                // the scanned text is passed as a quoted JavaScript string; '%' is escaped so URL decoding cannot alter it
                String quoted = JSONObject.quote(String.valueOf(barcode)).replace("%", "\\u0025");
                webView.loadUrl("javascript:printResult(" + quoted + ")");

            }
        }
    }

    @Override
    public void onBackPressed() {
        WebView webView = (WebView) findCachedView(R.id.web_view);
        // Back is handed to the page's previousPage script and super is not called, so the key
        // does not close the screen by itself; the page can close it through
        // JSAndroid.finishActivity.
        webView.loadUrl("javascript:previousPage()");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_go_web_view);
        WebView webView = (WebView) findCachedView(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        WebView webView2 = (WebView) findCachedView(R.id.web_view);
        webView2.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true marks the alert as handled, so WebView shows no dialog of its
                // own; the script waits until the dialog's button confirms the result.
                if (message != null && result != null) {
                    new MessageDialog.Builder(PaymentGoWebViewActivity.this).setMessage(message)
                            .setPositiveButton("確定", new ConfirmClickListener(result)).setCancelable(false).build().show();
                }
                return true;
            }


            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // The two buttons map to confirm and cancel, so confirm() in the page returns true
                // or false depending on the user's choice.
                if (message != null && result != null) {
                    new MessageDialog.Builder(PaymentGoWebViewActivity.this).
                            setMessage(message)
                            .setPositiveButton("確定", new ConfirmClickListener2(result))
                            .setNegativeButton("取消", new CancelClickListener(result)).setCancelable(false).build().show();
                }
                return true;
            }

        });
        WebView webView3 = (WebView) findCachedView(R.id.web_view);
        webView3.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger.log("##OCEAN##", "onPageFinished");
                // Pairs with showProgress in onPageStarted, so the spinner covers each page load.
                hideProgress();
                CytaroApplication.Companion.getIdleSeconds();

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.log("##OCEAN##", "onPageStarted");
                showProgress();
                CytaroApplication.Companion.getIdleSeconds();
            }
        });
        WebView webView4 = (WebView) findCachedView(R.id.web_view);
        // Registered before attachView starts the first load, since WebView exposes added objects
        // to pages loaded afterwards; page scripts reach it as JSAndroid.
        webView4.addJavascriptInterface(new JsBridge((Activity) this), "JSAndroid");
        presenter.attachView((PaymentGoContract.View2) this);
    }


    /**
     * Sends the fetched bytes as the POST body to the payment URL, then logs that body decoded as
     * UTF-8.
     */
    @Override
    public void showPaymentPage(byte[] bytes) {
        ((WebView) findCachedView(R.id.web_view)).postUrl(Environment.getPaymentGoUrl(), bytes);
        Logger.logData("##ocean##", new String(bytes, kotlin.text.Charsets.UTF_8));
    }

    @Override
    public View findCachedView(int id) {
        if (viewCache49 == null) viewCache49 = new HashMap();
        // A null entry triggers a fresh findViewById; a view that is not found is stored as null
        // and looked up again on the next call.
        View view = (View) viewCache49.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache49.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void showProgress() {
        ProgressCirecle progress = (ProgressCirecle) findCachedView(R.id.progress);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        ProgressCirecle progress = (ProgressCirecle) findCachedView(R.id.progress);
        progress.setVisibility(View.GONE);
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        // The cast throws ClassCastException if the injected presenter does not implement
        // StatefulCallbacks.
        PaymentGoContract.Presenter presenter = this.presenter;

        return (StatefulCallbacks) presenter;
    }

    public static final class JsBridge {
        private final Activity activity;
        /**
         * Keeps the last toast so the next message can cancel it instead of queueing behind it.
         */
        private Toast currentToast;

        public JsBridge(Activity activity) {
            super();
            this.activity = activity;
        }

        @android.webkit.JavascriptInterface
        public final void finishActivity() {
            Logger.log("##OCEAN##", "finishActivity");
            activity.finish();
        }

        @android.webkit.JavascriptInterface
        public final void openScanner() {
            Logger.log("##OCEAN##", "openScanner");
            activity.startActivityForResult(new Intent((Context) activity, ScanActivity.class), 99);
        }

        @android.webkit.JavascriptInterface
        public final void toast(String message) {
            // Cancels the earlier toast before creating the next one, so rapid calls show just the
            // latest message.
            if (currentToast != null) {
                Toast toast = currentToast;
                toast.cancel();
            }
            currentToast = Toast.makeText((Context) activity, (CharSequence) message, Toast.LENGTH_SHORT);
            Toast toast = currentToast;
            if (toast != null) toast.show();
        }
    }
}
