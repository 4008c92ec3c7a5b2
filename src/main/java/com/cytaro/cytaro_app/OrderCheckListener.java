package com.cytaro.cytaro_app;

import android.widget.CompoundButton;

/** Keeps the 訂單推播 switch. */
class OrderCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final GcmSettingActivity activity;

    OrderCheckListener(GcmSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved on every change, including setChecked calls from code, since the listener fires
        // for both.
        AppPrefs.getInstance(activity).setOrderPushEnabled(isChecked);
    }
}
