/*
 * Assigns the presenter into the activity's package-private field, which must happen before the
 * activity's onResume.
 */
package com.cytaro.cytaro_app.paytax.result;

public final class PaytaxResultPresenterInjector {

    public static void setPresenter(PaytaxResultActivity activity, PaytaxResultContract.PaytaxResultPresenter presenter){
        activity.presenter = presenter;
    }
}
