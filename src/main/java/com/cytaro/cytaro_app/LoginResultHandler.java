package com.cytaro.cytaro_app;

import android.app.ProgressDialog;
import android.os.Message;

/** Member login result: keeps the token and account, then enters the app. */
class LoginResultHandler extends LegacyResultHandler {
    private final MemberLoginActivity activity;

    LoginResultHandler(MemberLoginActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    ProgressDialog dialog() {
        return activity.progressDialog;
    }

    @Override
    void onSuccess(Message msg) {
        AppPrefs prefs = AppPrefs.getInstance(activity);
        prefs.setToken(activity.token);
        // "1" marks a member login; company logins store "2".
        prefs.setMemComType("1");
        // Read from the field now; the non-cancelable dialog kept it from being changed meanwhile.
        prefs.setSavedAccount(activity.accountInput.getText().toString());
        enterApp(activity);
    }

    @Override
    String failMessage() {
        return activity.errorMessage;
    }
}
