package com.cytaro.cytaro_app;

import android.content.Intent;
import android.view.View;

/** "Forgot password" link: opens the forgotten-password screen. */
class ForgotPwdClickListener2 implements View.OnClickListener {
    private final CompanyLoginActivity activity;

    ForgotPwdClickListener2(CompanyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Unlike the login handlers, this leaves the company login screen open underneath.
        activity.startActivity(new Intent(activity, CompanyForgotPwdActivity.class));
    }
}
