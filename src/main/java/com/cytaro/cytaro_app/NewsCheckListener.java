package com.cytaro.cytaro_app;

import android.widget.CompoundButton;

/** Keeps the 最新消息推播 switch. */
class NewsCheckListener implements CompoundButton.OnCheckedChangeListener {
    private final GcmSettingActivity activity;

    NewsCheckListener(GcmSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved on every change, so the switch keeps its state without a save step.
        AppPrefs.getInstance(activity).setNewsPushEnabled(isChecked);
    }
}
