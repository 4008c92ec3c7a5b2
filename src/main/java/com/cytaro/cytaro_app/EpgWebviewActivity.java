/*
 * Shows a web page in a WebView whose address comes from the launching intent, and keeps the
 * action bar's news shortcut and unread badge up to date. onCreate sets up the WebView and starts
 * loading the page. onResume registers with the shared EventBus so onGcmNewsReceive can bump the
 * badge, then schedules EpgRefreshTask. onPause unregisters, so news events reach this screen only
 * while it is resumed.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;

public class EpgWebviewActivity extends Activity {

	private WebView webView;
	private Bundle extras;
	private com.readystatesoftware.viewbadger.BadgeView badge;
	WebViewClient webViewClient = new EpgWebViewClient(this);

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
	}

	/**
	 * The badge is attached only if the news action view exists. It shows the stored unread count
	 * and stays hidden at zero, so a later increment is what first reveals it.
	 */
	final void initNewsBadge() {
		if (null != findViewById(R.id.action_news)) {
			badge = new com.readystatesoftware.viewbadger.BadgeView(this, findViewById(R.id.action_news));
			badge.setBadgePosition(4);
			badge.setText(String.valueOf(AppPrefs.getInstance(this).getUnreadNewsCount()));
			badge.setTextSize(12);
			if (AppPrefs.getInstance(this).getUnreadNewsCount() > 0) {
				badge.show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_epg_webview);
		initWebView();
		getActionBar().setDisplayHomeAsUpEnabled(true);
		extras = getIntent().getExtras();

		CookieManager.getInstance().setAcceptCookie(true);
		webView.getSettings().setJavaScriptEnabled(true);
		// These named JavaScript interfaces are removed after JavaScript is enabled, so pages
		// loaded here do not see them.
		webView.removeJavascriptInterface("searchBoxJavaBridge_");
		webView.removeJavascriptInterface("accessibility");
		webView.removeJavascriptInterface("accessibilityTraversal");
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(new WebChromeClient());
		// The EPG_URL extra is required. A value U is loaded as U#webview, which adds that
		// fragment to whatever the extra holds.
		webView.loadUrl(extras.getString("EPG_URL") + "#webview");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Subscribe
	public void onGcmNewsReceive(NewsEvent event) {
		// If no badge was created (no news action view), incoming events are dropped rather than
		// counted.
		if (badge != null) {
			badge.increment(1);
			badge.show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isOverwrite = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.action_news:
			Intent intent = new Intent();
			intent.setClass(this, NewsActivity.class);
			startActivity(intent);
			break;
		default:
			isOverwrite = super.onOptionsItemSelected(item);
			break;
		}
		return isOverwrite;
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getInstance().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		EventBus.getInstance().register(this);
		invalidateOptionsMenu();
		// The refresh task runs 100 ms after resuming, after registration and after
		// invalidateOptionsMenu has asked for the menu to be rebuilt.
		new Handler().postDelayed(new EpgRefreshTask(this), 100L);

	}

}
