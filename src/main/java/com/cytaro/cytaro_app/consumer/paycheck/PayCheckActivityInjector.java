package com.cytaro.cytaro_app.consumer.paycheck;

/**
 * Sets PayCheckActivity's package-private presenter field to the supplied presenter.
 */
public final class PayCheckActivityInjector {
    public static void injectPresenter(PayCheckActivity instance, PayCheckContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
