package com.cytaro.cytaro_app;

import android.view.View;
import android.widget.CompoundButton;

/** The push switch: keeps it and shows the news/order choices only while push is on. */
class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final GcmSettingActivity activity;

    PushSwitchListener(GcmSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.getInstance(activity).setPushEnabled(isChecked);
        // GONE rather than INVISIBLE, so the hidden news and order choices take no space in the
        // layout.
        activity.container.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
