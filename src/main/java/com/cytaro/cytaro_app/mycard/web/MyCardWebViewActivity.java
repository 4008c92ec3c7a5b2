/*
 * Shows a MyCard top-up page in a WebView and watches every resource request for a "Status" query
 * parameter. A match records the outcome in storedType and shows a self-dismissing dialog on the
 * UI thread. Dismissing that dialog opens MyCardListActivity with the outcome under "STOREDTYPE"
 * and finishes this screen. Leaving through the toolbar's up button reports outcome 0 instead. The
 * page URL comes from the "MYCARD_URL" extra, and without any extras the activity closes at once.
 */
package com.cytaro.cytaro_app.mycard.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytaro.module.util.Logger;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.BaseActivity;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.StatefulCallbacks;
import com.cytaro.cytaro_app.mycard.mycard_list.MyCardListActivity;

public class MyCardWebViewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Outcome passed to MyCardListActivity: 1 when Status was "SUCCESS", 0 for any other Status
     * value and when the user leaves through the up button.
     */
    private int storedType;
    /**
     * Built in onCreate after the extras check, so it stays null when the activity finishes early
     * for missing extras.
     */
    private AlertDialog resultDialog;

    @Override
    public StatefulCallbacks getBasePresenter() {
        return getPresenter();
    }

    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Does nothing while resultDialog is null, so a Status seen before the dialog exists shows
     * nothing.
     */
    private void showResultDialog() {
        if (resultDialog != null) {
            resultDialog.show();
        }
    }

    // A "Status" query parameter marks the end of the top-up; "SUCCESS" means it went through.
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // This client is only installed on API 21 and above; the check keeps getUrl(), which
            // needs API 21, behind a version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Logger.logDebug("MyCard WebView",request.getUrl().toString());
                boolean result=false;
                // Query names come back distinct, so "Status" is matched at most once per URL. For
                // example, "...?Status=FAIL&id=7" sets storedType 0 and result true, while a URL
                // without Status leaves storedType unchanged.
                for (String key:request.getUrl().getQueryParameterNames()){
                    if(key.equals("Status")) {
                        if(request.getUrl().getQueryParameter(key).equals("SUCCESS")){
                            storedType=1;
                        }else{
                            storedType=0;
                        }
                        result = true;
                    }
                    Logger.logDebug("MyCard WebView","Key:"+key+"  value:"+request.getUrl().getQueryParameter(key));
                }
                Logger.logDebug("MyCard WebView","result:"+result);
                if (result) {
                    // shouldInterceptRequest runs off the main thread, so showing the dialog has
                    // to be posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showResultDialog();
                        }
                    });
                }
            }
            // Returning the default response lets the WebView load every request normally; the
            // client only observes requests.
            return super.shouldInterceptRequest(view, request);
        }
    };

    /**
     * Same Status detection for devices below API 21, which only receive the request as a URL
     * string.
     */
    private WebViewClient legacyWebViewClient = new WebViewClient() {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            Uri uri= Uri.parse(url);
            boolean result=false;
            for (String key:uri.getQueryParameterNames()){
                if(key.equals("Status")) {
                    if(uri.getQueryParameter(key).equals("SUCCESS")){
                        storedType=1;
                    }else{
                        storedType=0;
                    }
                    result = true;
                }
                Logger.logDebug("MyCard WebView","Key:"+key+"  value:"+uri.getQueryParameter(key));
            }
            Logger.logDebug("MyCard WebView","result:"+result);
            if (result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showResultDialog();
                    }
                });
            }
            return super.shouldInterceptRequest(view, url);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card_web_view);
        ButterKnife.bind(this);
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        Bundle bundle = getIntent().getExtras();
        // Finishing before the dialog and WebView are set up means no page is loaded and
        // resultDialog stays null.
        if (bundle == null) {
            finish();
            return;
        }

        View dialogView=getLayoutInflater().inflate(R.layout.dialog_custom_success,null);
        ((TextView)dialogView.findViewById(R.id.tv_dialog_custom_success)).setText("儲值成功");
        // Not cancelable, so back presses and outside taps cannot close it; only the timer in
        // onShow dismisses it.
        resultDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        // A transparent window background lets only the custom layout's own shape show.
        resultDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        resultDialog.setOnShowListener(new DialogInterface.OnShowListener(){
            @Override
            public void onShow(DialogInterface dialog) {
                // The Handler is created on the UI thread inside onShow, so the dismiss runs there
                // 1500 ms after the dialog appears, and only if it is still showing.
                Handler handler=new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(resultDialog!=null && resultDialog.isShowing()){
                            resultDialog.dismiss();
                        }
                    }
                }, 1500);
            }
        });
        // Dismissal is the single exit after a detected Status: it forwards storedType, sets
        // RESULT_OK for any caller waiting on a result, and closes this screen.
        resultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                Bundle bundle = new Bundle();
                bundle.putInt("STOREDTYPE", storedType);
                Intent intent = new Intent(MyCardWebViewActivity.this, MyCardListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                setResult(RESULT_OK);
                finish();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setWebViewClient(webViewClient);
        }else{
            webView.setWebViewClient(legacyWebViewClient);
        }
        // JavaScript is enabled so the hosted payment page can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);

        String url=bundle.getString("MYCARD_URL");
        Logger.logDebug("MyCard WebView url",url);
        // Posting the load to the view's queue defers it until after onCreate has returned.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the toolbar's up button is handled here; other items fall through to the default
        // handling.
        if (id != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Up navigation reports outcome 0. CLEAR_TOP brings an existing MyCardListActivity forward
        // and clears activities above it. No result code is set on this path.
        Bundle bundle = new Bundle();
        bundle.putInt("STOREDTYPE", 0);
        Intent intent = new Intent(this, MyCardListActivity.class);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Switches to the right-hand slide animations when the screen goes to the background.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
