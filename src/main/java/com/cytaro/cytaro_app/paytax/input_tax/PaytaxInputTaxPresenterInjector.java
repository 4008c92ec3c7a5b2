/*
 * Assigns the presenter into the activity's package-private field, which the activity needs before
 * it resumes.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

public final class PaytaxInputTaxPresenterInjector {

    public static void injectPresenter(PaytaxInputTaxActivity activity, PaytaxInputTaxContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
