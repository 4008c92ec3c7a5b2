/*
 * Injects a DepositPresenter into a NewDepositMainActivity by assigning its presenter field
 * directly.
 */
package com.cytaro.cytaro_app.deposit;

@SuppressWarnings("unchecked")
public final class DepositViewBinder {
    public static void attachView(NewDepositMainActivity activity, DepositContract.DepositPresenter presenter) {
        activity.presenter = presenter;
    }
}
