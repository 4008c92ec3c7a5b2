/*
 * Shows the feature tour as swipeable pages with a dot indicator, or skips it. On a normal launch
 * it honors the saved hide-guide flag and hands off to LoginActivity. When launched from the home
 * drawer with IS_DRAWER, it always shows the pages and simply closes when the user enters.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.cytaro.cytaro_app.adapter.GuidePagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * 功能導覽Activity
 */
public class GuideActivity extends Activity {

	private Bundle extras;
	private ViewPager pager;
	private CirclePageIndicator indicator;
	Button enterButton;
	CheckBox dontShowCheckBox;
	boolean fromDrawer;
	/**
	 * Starts false, is read by enter(), and is saved only on the normal launch path.
	 */
	boolean dontShowAgain = false;

	private void setupPager() {
		setContentView(R.layout.activity_guide);
		findViews();

		pager.setAdapter(new GuidePagerAdapter(this));
		indicator.setViewPager(pager);
		indicator.setOnPageChangeListener(new GuidePageChangeListener(this));

		final float density = getResources().getDisplayMetrics().density;
		// Converts a 6 dp radius to pixels: a density of 2.0 gives 12 px. The stroke width set
		// below, equal to density in pixels, is 1 dp.
		indicator.setRadius(6 * density);

		indicator.setPageColor(0xE5E5E5E5);
		indicator.setFillColor(0xFFFF9600);
		indicator.setStrokeColor(Color.TRANSPARENT);
		indicator.setStrokeWidth(density);
	}

	private void findViews() {
		pager = (ViewPager) findViewById(R.id.pager);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		enterButton = (Button) findViewById(R.id.btnEnter);
		dontShowCheckBox = (CheckBox) findViewById(R.id.ckbDontShowGuide);
		dontShowCheckBox.setOnCheckedChangeListener(new DontShowGuideListener(this));
	}

	public void enter(View v) {
		// From the drawer, the hide choice is not saved and login is not opened; the activity only
		// finishes.
		if (!fromDrawer) {
			AppPrefs.getInstance(this).setGuideHidden(dontShowAgain);
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		extras = getIntent().getExtras();
		if (null != extras) {
			fromDrawer = extras.getBoolean("IS_DRAWER", false);
		} else {
			fromDrawer = false;
		}

		if (!fromDrawer) {
			// Finishes without building any views, so the pager fields stay null on this path.
			if (AppPrefs.getInstance(this).isGuideHidden()) {
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				finish();
			} else {
				setupPager();
			}
		} else {
			setupPager();
		}

	}
}
