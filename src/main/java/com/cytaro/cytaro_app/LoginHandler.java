package com.cytaro.cytaro_app;

import android.app.ProgressDialog;
import android.os.Message;

/** Company login result: keeps the token, UBN and admin account, then enters the app. */
class LoginHandler extends LegacyResultHandler {
    private final CompanyLoginActivity activity;

    LoginHandler(CompanyLoginActivity activity) {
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
        // "2" marks a company login; the member login stores "1".
        prefs.setMemComType("2");
        // The UBN entered is kept as the member account, and the admin account is kept separately.
        prefs.setMemberAccount(activity.ubnInput.getText().toString());
        prefs.setAdminAccount(activity.accountInput.getText().toString());
        enterApp(activity);
    }

    @Override
    String failMessage() {
        return activity.message;
    }
}
