package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.View;

/** "Forgot password" link: opens the forgotten-password screen. */
class ForgotPwdClickListener implements View.OnClickListener {
    private final MemberLoginActivity activity;

    ForgotPwdClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The member login screen isn't finished, so back returns to it.
        activity.startActivity(new Intent(activity, MemberForgotPwdActivity.class));
    }
}
