package com.cytaro.cytaro_app;

import android.app.ProgressDialog;
import android.view.View;

/** Login button: checks the fields, then logs in on a worker thread behind a progress dialog. */
class LoginClickListener implements View.OnClickListener {
    private final MemberLoginActivity activity;

    LoginClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validateInputs()) {
            // Indeterminate and not cancelable, so the user waits until the result handler
            // dismisses it.
            activity.progressDialog = ProgressDialog.show(activity, null, "請稍候...", true, false);
            // Network work stays off the UI thread.
            new Thread(activity::requestLogin).start();
        }
    }
}
