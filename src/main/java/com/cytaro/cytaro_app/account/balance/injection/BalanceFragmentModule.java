/*
 * Static setter that stores the injected presenter in BalanceFragment's public presenter field.
 */
package com.cytaro.cytaro_app.account.balance.injection;

public final class BalanceFragmentModule {
    public static void setPresenter(BalanceFragment fragment, BalanceViewContract.BalanceViewPresenterContract presenter) {
        fragment.presenter = presenter;
    }
}
