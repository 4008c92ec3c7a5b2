/*
 * Assigns a presenter to the activity's public presenter field, overwriting any earlier value.
 */
package com.cytaro.cytaro_app.register.registered_result;

public final class PresenterInjector {

    public static void injectPresenter(RegisterFinishedActivity instance, RegisterFinishedContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
