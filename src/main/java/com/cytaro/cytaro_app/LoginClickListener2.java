package com.cytaro.cytaro_app;

import android.app.ProgressDialog;
import android.view.View;

/** Login button: checks the fields, then logs in on a worker thread behind a progress dialog. */
class LoginClickListener2 implements View.OnClickListener {
    private final CompanyLoginActivity activity;

    LoginClickListener2(CompanyLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInput()) {
            // Not cancelable, so it stays until the result handler dismisses it.
            activity.progressDialog = ProgressDialog.show(activity, null, "請稍候...", true, false);
            // Logging in off the UI thread keeps the screen responsive.
            new Thread(activity::login).start();
        }
    }
}
