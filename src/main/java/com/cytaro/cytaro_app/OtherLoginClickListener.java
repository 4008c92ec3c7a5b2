package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.View;

/** "Log in with another account": forgets the saved account and shows the screen with the account field. */
class OtherLoginClickListener implements View.OnClickListener {
    private final MemberLoginActivity activity;

    OtherLoginClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Cleared before the restart so the new instance finds no saved account. finish() keeps
        // Back from returning here.
        AppPrefs.getInstance(activity).setSavedAccount("");
        activity.startActivity(new Intent(activity, MemberLoginActivity.class));
        activity.finish();
    }
}
