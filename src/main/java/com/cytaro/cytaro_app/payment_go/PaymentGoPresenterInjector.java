/*
 * Sets the payment screen's presenter field; must run before that activity's onCreate, which calls
 * attachView.
 */
package com.cytaro.cytaro_app.payment_go;

public final class PaymentGoPresenterInjector {
    public static void inject(PaymentGoWebViewActivity activity, PaymentGoContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
