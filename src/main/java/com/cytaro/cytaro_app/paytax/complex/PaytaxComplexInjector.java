/*
 * Sets the activity's public mPresenter field, which onResume and getBasePresenter later read.
 */
package com.cytaro.cytaro_app.paytax.complex;

public final class PaytaxComplexInjector {

    public static void injectPresenter(PaytaxComplexActivity paytaxComplexActivity, PaytaxComplexContract.PaytaxComplexPresenter paytaxComplexPresenter) {
        paytaxComplexActivity.mPresenter = paytaxComplexPresenter;
    }
}
