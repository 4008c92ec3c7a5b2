/*
 * Writes the presenter into the activity's field; needed before onResume uses it.
 */
package com.cytaro.cytaro_app.paytax.check;

public final class PaytaxCheckInjector {
    public static void injectPresenter(PaytaxCheckActivity activity, PaytaxCheckContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
