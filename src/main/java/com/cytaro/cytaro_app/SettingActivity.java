package com.cytaro.cytaro_app;

import android.app.Activity;
import android.os.Bundle;

/** The old home screen's settings page (drawer item 1). */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
