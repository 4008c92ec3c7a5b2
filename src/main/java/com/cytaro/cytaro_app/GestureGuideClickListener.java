package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.View;

/** "Set a gesture password": opens its creation, telling whether it came from the settings. */
class GestureGuideClickListener implements View.OnClickListener {
    private final GuideGesturePasswordActivity activity;

    GestureGuideClickListener(GuideGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // IS_FROM_SETTING tells the creation screen where the guide was opened from.
        activity.startActivity(new Intent(activity, CreateGesturePasswordActivity.class)
                .putExtra("IS_FROM_SETTING", activity.fromSetting));
        // Finishing removes the guide, so back from the creation screen doesn't return to it.
        activity.finish();
    }
}
