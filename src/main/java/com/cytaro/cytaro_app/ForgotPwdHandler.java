package com.cytaro.cytaro_app;

import android.app.ProgressDialog;
import android.os.Message;

import com.cytaro.cytaro_app.library.Base64Util;

/** Company forgotten-password result: the new password is on its way by e-mail. */
class ForgotPwdHandler extends LegacyResultHandler {
    private final CompanyForgotPwdActivity activity;

    ForgotPwdHandler(CompanyForgotPwdActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    ProgressDialog dialog() {
        return activity.progressDialog;
    }

    @Override
    void onSuccess(Message msg) {
        // The application context keeps the toast showing after finish() below closes the screen.
        Base64Util.showToast(activity.getApplicationContext(), "新密碼已寄至您的電子信箱");
        activity.finish();
    }

    @Override
    String failMessage() {
        // Read only when FAIL arrives, so it returns the activity's latest message.
        return activity.message;
    }
}
