package com.cytaro.cytaro_app.consumer.o2oWebView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytaro.cytaro_app.BaseToolbarActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.checkserver.CheckServerActivity;
import com.cytaro.cytaro_app.dialog.MessageDialog;
import com.cytaro.cytaro_app.pref.PrefStore;

/**
 * Opens the https address a scan left behind (pendingUrl), once the server has allowed its host.
 */
public final class O2OWebViewActivity extends BaseToolbarActivity implements O2OWebViewContract.View2 {

    /**
     * getBasePresenter hands this to the base class, and onResume attaches to it, so it must be
     * set before the activity starts.
     */
    public O2OWebViewContract.Presenter presenter;

    /** The address allowed by the server, opened by showWebSite. */
    private String address = "";

    /** The address a scan stored for this screen; "" when there is none. */
    public static String pendingUrl() {
        return PrefStore.INSTANCE.getO2oUrl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_o2o_web_view;
    }

    @Override
    public StatefulCallbacks getBasePresenter() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter took the address when it was injected; it is opened once only.
        PrefStore.INSTANCE.clearO2oUrl();
        WebView webView = (WebView) findCachedView(R.id.webview_o2o);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links that the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached only while resumed, so presenter callbacks that arrive while paused
        // do not reach this screen.
        presenter.attachView(this);
    }

    @Override
    protected void onPause() {
        presenter.detachView();
        super.onPause();
    }

    @Override
    public void openCheckServer() {
        startActivity(new Intent(this, CheckServerActivity.class));
        // Finishing keeps Back from returning to this screen once the server check has taken over.
        finish();
    }

    @Override
    public void showUnavailableDialog(String address) {
        // The dialog cannot be cancelled, so the button is the only way out, and it always closes
        // the screen.
        new MessageDialog.Builder(this)
                .setMessage("無法開啟此網址：" + address)
                .setCancelable(false)
                .setPositiveButton("確定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build().show();
    }

    @Override
    public void showRedirectDialog(String host, String address) {
        // showWebSite loads whatever is stored here, so it relies on this call having come first.
        this.address = address;
        new MessageDialog.Builder(this)
                .setMessage("即將前往 " + host)
                .setPositiveButton("確定", null)
                .build().show();
    }

    @Override
    public void showWebSite(String host) {
        // The toolbar shows only the host, not the full address.
        setToolbarTitle(host);
        ((WebView) findCachedView(R.id.webview_o2o)).loadUrl(address);
    }
}
