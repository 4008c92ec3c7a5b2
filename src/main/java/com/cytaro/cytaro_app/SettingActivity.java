package com.cytaro.cytaro_app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/** The old home screen's settings page (drawer item 1): the notification setting and the gesture password. */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legacy_setting);
    }

    /**
     * Starts the notification settings above this screen, which stays in the back stack for Back
     * to return to.
     */
    public void openGcmSetting(View view) {
        startActivity(new Intent(this, GcmSettingActivity.class));
    }

    /** The gesture screens opened from the settings skip no step and return here when done. */
    public void openGesturePassword(View view) {
        startActivity(new Intent(this, GuideGesturePasswordActivity.class).putExtra("IS_FROM_SETTING", true));
    }
}
