/*
 * Assigns the activity's package-private presenter field from outside the activity, for injection.
 */
package com.cytaro.cytaro_app.paytax.card;

public final class CreditCardActivityBinder {
    public static void setPresenter(PaytaxCreditCardActivity activity, PaytaxCreditCardContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
