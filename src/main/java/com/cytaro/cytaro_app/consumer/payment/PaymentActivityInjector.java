/*
 * Sets the activity's public presenter field; it must run before PaymentActivity.onCreate calls
 * attachView.
 */
package com.cytaro.cytaro_app.consumer.payment;

public final class PaymentActivityInjector {

    public static void injectPresenter(PaymentActivity paymentActivity, PaymentContract.Presenter presenter) {
        paymentActivity.presenter = presenter;
    }
}
