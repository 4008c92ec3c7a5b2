package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.View;

/** "Skip": goes on to the home screen without a gesture password. */
class GestureSkipClickListener implements View.OnClickListener {
    private final GuideGesturePasswordActivity activity;

    GestureSkipClickListener(GuideGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is saved here, so the next login's enterApp check still leads back to this
        // guide.
        activity.startActivity(new Intent(activity, HomeActivity.class));
        activity.finish();
    }
}
