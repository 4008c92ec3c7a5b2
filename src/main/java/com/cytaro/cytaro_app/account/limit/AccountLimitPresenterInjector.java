/*
 * Sets the activity's presenter field, which onResume needs before it calls attachView.
 */
package com.cytaro.cytaro_app.account.limit;

public final class AccountLimitPresenterInjector {

    public static void injectPresenter(AccountLimitActivity activity, AccountLimitContract.AccountLimitPresenter presenter) {
        activity.presenter = presenter;
    }
}
