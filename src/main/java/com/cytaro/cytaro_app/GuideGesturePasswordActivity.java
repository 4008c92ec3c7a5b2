/*
 * Shows a gesture-password guide screen with a guide button and a skip button, each wired to its
 * own click listener. The skip button is hidden when the screen is opened with IS_FROM_SETTING set
 * to true.
 */
package com.cytaro.cytaro_app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 手勢密碼導覽 Activity
 */
public class GuideGesturePasswordActivity extends Activity {

	private Button skipButton;
	private Button guideButton;
	boolean fromSetting = false;
	private Bundle extras;

	private void initViews() {
		guideButton = (Button) findViewById(R.id.gesturepwd_guide_btn);
		guideButton.setOnClickListener(new GestureGuideClickListener(this));

		// skipButton is looked up in onCreate, and that lookup must run before this method.
		skipButton.setOnClickListener(new GestureSkipClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gesturepassword_guide);

		skipButton = (Button) findViewById(R.id.gesturepwd_skip_btn);

		// 確認是否從設定頁開啟
		extras = getIntent().getExtras();
		if (null != extras) {
			fromSetting = extras.getBoolean("IS_FROM_SETTING", false);
			if (fromSetting) {
				skipButton.setVisibility(View.GONE);
			}
		}

		initViews();
	}
}
