/*
 * Sets the activity's public presenter field; it must run before the activity's onStart.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

public final class PresenterInjector {
    public static void injectPresenter(OnlinePaymentActivity activity, OnlinePaymentContract.Presenter presenter) {
        activity.presenter = presenter;
    }

}
