/*
 * Points the given login activity at its presenter by assigning it directly to the activity's
 * mPresenter field.
 */
package com.cytaro.cytaro_app.login;

public final class LoginDialogBinder {

    public static void bindPresenter(
            NLoginActivity login,
            LoginContract.LoginPresenterContract presenter
    ) {
        login.mPresenter = presenter;
    }
}
