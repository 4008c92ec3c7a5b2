/*
 * Sets the presenter field directly, which works only because the field is package-private.
 */
package com.cytaro.cytaro_app.motp;

public final class MotpActivityInjector {

    public static void injectPresenter(MotpActivity instance, MotpContract.MotpPresenter presenter) {
        instance.presenter = presenter;
    }
}
