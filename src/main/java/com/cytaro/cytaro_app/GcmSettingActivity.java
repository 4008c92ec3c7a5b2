/*
 * Lets the user switch push notifications on or off overall and separately for news and orders.
 * initViews copies the current choices from AppPrefs into the switch and check boxes. Three
 * listener objects, each built with this activity, handle later changes. The news action and its
 * unread badge follow EventBus events while the activity is resumed, and GcmSettingRefreshTask
 * runs shortly after each resume.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.cytaro.cytaro_app.library.EventBus;
import com.cytaro.cytaro_app.library.NewsEvent;

/**
 * 通知設定Activity
 */
public class GcmSettingActivity extends Activity {

	private Switch pushSwitch;
	private CheckBox newsCheckBox;
	private CheckBox orderCheckBox;
	/**
	 * Holds the per-kind check boxes. Here it is made visible only when push is on; otherwise it
	 * keeps the visibility set by its layout.
	 */
	LinearLayout container;
	private com.readystatesoftware.viewbadger.BadgeView badge;

	private CompoundButton.OnCheckedChangeListener pushListener = new PushSwitchListener(this);
	private CompoundButton.OnCheckedChangeListener newsListener = new NewsCheckListener(this);
	private CompoundButton.OnCheckedChangeListener orderListener = new OrderCheckListener(this);

	/**
	 * 初始化畫面設定
	 */
	private void initViews() {
		container = (LinearLayout) findViewById(R.id.llGcmSetting);
		pushSwitch = (Switch) findViewById(R.id.swGcm);
		newsCheckBox = (CheckBox) findViewById(R.id.ckbGcmNews);
		orderCheckBox = (CheckBox) findViewById(R.id.ckbGcmOrder);
		// The stored flags are applied before the listeners are attached, so restoring the saved
		// state does not fire them.
		if (AppPrefs.getInstance(this).isPushEnabled()) {
			pushSwitch.setChecked(true);
			container.setVisibility(View.VISIBLE);
		}
		if (AppPrefs.getInstance(this).isNewsPushEnabled()) {
			newsCheckBox.setChecked(true);
		}
		if (AppPrefs.getInstance(this).isOrderPushEnabled()) {
			orderCheckBox.setChecked(true);
		}

		pushSwitch.setOnCheckedChangeListener(pushListener);
		newsCheckBox.setOnCheckedChangeListener(newsListener);
		orderCheckBox.setOnCheckedChangeListener(orderListener);
	}

	/**
	 * Does nothing when the menu has no news action view. Otherwise the badge shows the unread
	 * count from AppPrefs and stays hidden while that count is zero.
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
		getActionBar().setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_gcm_setting);

		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Subscribe
	public void onGcmNewsReceive(NewsEvent event) {
		// The badge is null when none was created, and events are then ignored.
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
		// Opens the news list on top of this screen, while the home button finishes this screen
		// instead.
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
		// Runs 100 ms after the bus registration and the menu invalidation above.
		new Handler().postDelayed(new GcmSettingRefreshTask(this), 100L);

	}
}
