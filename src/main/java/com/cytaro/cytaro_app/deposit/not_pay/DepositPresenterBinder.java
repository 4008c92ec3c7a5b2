/*
 * Injects a presenter by assigning it straight to the activity's public presenter field.
 */
package com.cytaro.cytaro_app.deposit.not_pay;

public final class DepositPresenterBinder {
    public static void bindPresenter(NewDepositNotPayActivity activity, DepositNotPayContract.DepositPresenter depositPresenter) {
        activity.presenter = depositPresenter;
    }
}
