/*
 * Puts the presenter into the activity's mPresenter field, replacing whatever was there.
 */
package com.cytaro.cytaro_app.mycard.payment;

/**
 * 注入[PaymentPresenter]
 *
 */
public final class PresenterBinder {

    public static void injectPresenter(MyCardPaymentActivity activity, PaymentContract.PaymentPresenter presenter) {
        activity.mPresenter = presenter;
    }
}
