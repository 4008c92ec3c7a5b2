/*
 * Shows the site's Q&A page in a WebView with JavaScript and cookies enabled, handing page
 * navigation to QaWebViewClient. It adds the same news badge, news shortcut and up navigation as
 * the other screens. The badge exists only after the menu item's view is found, and bus events
 * arrive only while the screen is resumed.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.otto.Subscribe;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;
import com.readystatesoftware.viewbadger.BadgeView;

public class QaWebviewActivity extends Activity {

    private WebView webView;
    private BadgeView badge;
    // Web 控制
    WebViewClient webViewClient = new QaWebViewClient(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_webview);

        bindViews();

        // 加入 Home 圖示
        getActionBar().setDisplayHomeAsUpEnabled(true);

        // This setting applies to the process-wide cookie store, not only to this WebView.
        CookieManager.getInstance().setAcceptCookie(true);

        webView.getSettings().setJavaScriptEnabled(true);
        // Older platform versions register these named objects on WebViews; removing them keeps
        // page scripts, enabled just above, from calling into them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // The #qa_title fragment makes the page open scrolled to that anchor.
        webView.loadUrl(App.getInstance().getWebUrl()
                + "info/site_description/qa#qa_title");
    }

    private void bindViews() {

        webView = (WebView) findViewById(R.id.webView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Subscribe
    public void onGcmNewsReceive(NewsEvent event) {

        if (badge != null) {

            badge.increment(1);
            badge.show();
        }
    }

    //建立選單監聽
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_news:

                Intent newsIntent = new Intent();
                newsIntent.setClass(QaWebviewActivity.this, NewsActivity.class);
                startActivity(newsIntent);
                return true;

            case android.R.id.home:

                finish();
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {

        super.onPause();

        // Pairs with register in onResume, so news events stop while the screen is paused.
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {

        super.onResume();

        EventBus.getInstance().register(this);

        invalidateOptionsMenu();

        // QaResumeTask runs on the main thread 100 ms after invalidateOptionsMenu has queued the
        // menu rebuild.
        new Handler().postDelayed(new QaResumeTask(this), 100);
    }

    /**
     * Creates nothing until action_news has a view; the count text is set even at zero but shown
     * only above zero.
     */
    final void setupBadge() {

        if (findViewById(R.id.action_news) != null) {

            badge = new BadgeView(this, findViewById(R.id.action_news));
            badge.setBadgePosition(4);
            badge.setText(String.valueOf(AppPrefs.getInstance(QaWebviewActivity.this).getNewsCount()));
            badge.setTextSize(12);

            if (AppPrefs.getInstance(this).getNewsCount() > 0) {

                badge.show();
            }
        }
    }

}
