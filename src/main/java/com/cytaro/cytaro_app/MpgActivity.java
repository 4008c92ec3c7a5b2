/*
 * Builds a payment request from the launching intent's extras and posts it into a WebView, which
 * then shows the payment pages through a PaymentWebViewClient. onCreate does this once. It copies
 * the extras into a map, derives an order number and a timestamp from the clock, hashes selected
 * fields into a check value and joins everything into a form body. While the activity is resumed
 * it is registered on the shared EventBus, so NewsEvent posts raise the news badge. The badge is
 * rebuilt shortly after each resume.
 */
package com.cytaro.cytaro_app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.readystatesoftware.viewbadger.BadgeView;
import com.squareup.otto.Subscribe;
import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;

import java.util.HashMap;

import org.apache.http.util.EncodingUtils;

public class MpgActivity extends Activity {

	private WebView webView;
	private Bundle extras;
	private BadgeView newsBadge;

	private void initWebView() {
		webView = (WebView) findViewById(R.id.webView);
	}

	/**
	 * The badge anchors to the action_news menu view, which exists only after the options menu is
	 * inflated; if the view is absent, nothing is created. It shows the stored news count and
	 * becomes visible only when that count is above zero.
	 */
	final void setupNewsBadge() {
		if (findViewById(R.id.action_news) != null) {
			newsBadge = new BadgeView(this, findViewById(R.id.action_news));
			newsBadge.setBadgePosition(4);
			newsBadge.setText(String.valueOf(AppPrefs.getInstance(this).getNewsCount()));
			newsBadge.setTextSize(12f);
			if (AppPrefs.getInstance(this).getNewsCount() > 0) {
				newsBadge.show();
			}
		}
	}

	public void back(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mpg);

		initWebView();

		ActionBar actionBar = getActionBar();

		// for backButton on actionBar ONLY
		actionBar.setDisplayHomeAsUpEnabled(true);

		// Initiate Bundle
		extras = getIntent().getExtras();

		webView.getSettings().setJavaScriptEnabled(true);

		// Raw map, so lookups return Object and ItemDesc must be cast before encoding. The intent
		// must carry HashKey, HashIV, MerchantID, Product and Amount.
		HashMap params = new HashMap();

		params.put("HashKey", extras.getString("HashKey"));
		params.put("HashIV", extras.getString("HashIV"));
		params.put("MerchantID", extras.getString("MerchantID"));
		params.put("ItemDesc", extras.getString("Product"));
		params.put("Amt", extras.getString("Amount"));

		// Two separate clock reads: milliseconds for the order number and whole seconds for
		// TimeStamp. For example, 1000123456 ms gives MerchantOrderNo "1000123456" and, within the
		// same second, TimeStamp "1000123".
		params.put("MerchantOrderNo", String.valueOf(System.currentTimeMillis()));
		params.put("TimeStamp", String.valueOf(System.currentTimeMillis() / 1000));
		params.put("Version", "1.1");
		params.put("RespondType", "JSON");

		params.put("ExpireDate", "");
		params.put("ReturnURL", "");
		params.put("NotifyURL", "");
		params.put("CustomerURL", "");
		params.put("ClientBackURL", "");
		params.put("Email", "");
		params.put("LoginType", "0");

		params.put("CREDIT", extras.getString("CreditStatus"));
		params.put("InstFlag", extras.getString("CreditInsStatus"));

		String CreditArg = "";
		
		// Payment must be present, since equals is called on it; CreditStatus is read only when
		// Payment matches the fixed label, and CreditInsStatus only when both hold. An installment
		// value other than the strings "null" or "999" adds InstFlag, so "3" yields
		// "&CREDIT=1&InstFlag=3"; otherwise only "&CREDIT=1" is appended.
		if (extras.getString("Payment").equals("信用卡支付") && extras.getString("CreditStatus").equals("1") ) {
			if (!extras.getString("CreditInsStatus").equals("null") && !extras.getString("CreditInsStatus").equals("999")) {
				CreditArg += "&CREDIT=1";
				CreditArg += "&InstFlag=" + extras.getString("CreditInsStatus");
			} else {
				CreditArg += "&CREDIT=1";
			}
		}

		// The field order is fixed, with HashKey first and HashIV last, and the hash is
		// upper-cased; reordering or changing any value changes CheckValue.
		String str = "HashKey=" + params.get("HashKey")
				+ "&" + "Amt=" + params.get("Amt")
				+ "&" + "MerchantID=" + params.get("MerchantID")
				+ "&" + "MerchantOrderNo=" + params.get("MerchantOrderNo")
				+ "&" + "TimeStamp=" + params.get("TimeStamp")
				+ "&" + "Version=" + params.get("Version")
				+ "&" + "HashIV=" + params.get("HashIV");
		String check_value = com.cytaro.cytaro_app.library.Base64Util.hash(str).toUpperCase();

		// Only ItemDesc is URL-encoded; the other values are joined as they are, and empty fields
		// still appear as bare "Name=" pairs.
		String postData = "MerchantID=" + params.get("MerchantID")
				+ "&" + "RespondType=" + params.get("RespondType")
				+ "&" + "CheckValue=" + check_value
				+ "&" + "TimeStamp=" + params.get("TimeStamp")
				+ "&" + "Version=" + params.get("Version")
				+ "&" + "MerchantOrderNo=" + params.get("MerchantOrderNo")
				+ "&" + "Amt=" + params.get("Amt")
				+ "&" + "ItemDesc=" + Uri.encode((String) params.get("ItemDesc"))
				+ "&" + "ExpireDate=" + params.get("ExpireDate")
				+ "&" + "ReturnURL=" + params.get("ReturnURL")
				+ "&" + "NotifyURL=" + params.get("NotifyURL")
				+ "&" + "CustomerURL=" + params.get("CustomerURL")
				+ "&" + "ClientBackURL=" + params.get("ClientBackURL")
				+ "&" + "Email=" + params.get("Email")
				+ "&" + "LoginType=" + params.get("LoginType")
				+ CreditArg;

		webView.setWebViewClient(new PaymentWebViewClient(this));
		webView.postUrl(App.getInstance().getPaymentUrl(), EncodingUtils.getBytes(postData, "BASE64"));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Runs only while the activity is registered; before setupNewsBadge has built the badge, the
	 * event is ignored here.
	 */
	@Subscribe
	public void onGcmNewsReceive(NewsEvent event) {
		if (newsBadge != null) {
			newsBadge.increment(1);
			newsBadge.show();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle presses on the action bar items
		boolean result = true;
		// Home closes this screen; action_news opens the news list on top of it.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.action_news:
			Intent intent = new Intent();
			intent.setClass(MpgActivity.this, NewsActivity.class);
			startActivity(intent);
			break;
		default:
			result = super.onOptionsItemSelected(item);
			break;
		}
		return result;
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
		// The badge is built 100 ms later so the menu redrawn by invalidateOptionsMenu has had
		// time to create the action_news view it anchors to.
		invalidateOptionsMenu();
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				setupNewsBadge();
			}
		}, 100);
	}
}
