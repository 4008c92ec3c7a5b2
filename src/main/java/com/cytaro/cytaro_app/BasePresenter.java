package com.cytaro.cytaro_app;

import android.os.Bundle;

import com.cytaro.module.objects.UserData;

/**
 * Base of the screens' presenters: by default a presenter keeps no state across recreation and
 * holds nothing to release. A presenter that takes the signed-in member keeps its own reference.
 */
public abstract class BasePresenter implements StatefulCallbacks {
    protected BasePresenter() {
    }

    /**
     * The argument is not kept here.
     */
    protected BasePresenter(UserData userData) {
    }

    /** A member is signed in when the session token is set. */
    protected boolean isUserValid(UserData userData) {
        // Signed out when userData or its token is null, or the token is "".
        return userData != null && userData.getToken() != null && userData.getToken().length() > 0;
    }

    @Override
    public Bundle saveState(Bundle outState) {
        // Returns outState unchanged; BaseActivity2 saves whichever bundle comes back.
        return outState;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void release() {
    }

    /** The amount with thousands separators, for display. */
    public String formatAmount(String amount) {
        return com.cytaro.cytaro_app.library.AmountFormatter.formatAmount(amount);
    }

    /** The current time in the given SimpleDateFormat pattern. */
    public String formatNow(String pattern) {
        // A new formatter on every call, so calls from several threads share none; Locale.TAIWAN
        // fixes the language of month and weekday names.
        return new java.text.SimpleDateFormat(pattern, java.util.Locale.TAIWAN).format(new java.util.Date());
    }
}
