/*
 * Injects the presenter into the activity's package-private field before onStart uses it.
 */
package com.cytaro.cytaro_app.payment;

public final class PaymentPresenterBinder {

    public static void setPresenter(PaymentMainActivity activity, PaymentContract.PaymentPresenter presenter) {
        activity.presenter = presenter;
    }
}
