package com.cytaro.cytaro_app;

import android.widget.CompoundButton;

/** "Don't show the guide again" box. */
class DontShowGuideListener implements CompoundButton.OnCheckedChangeListener {
    private final GuideActivity activity;

    DontShowGuideListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only records the choice on the activity; nothing is saved at this point.
        activity.dontShowAgain = isChecked;
    }
}
