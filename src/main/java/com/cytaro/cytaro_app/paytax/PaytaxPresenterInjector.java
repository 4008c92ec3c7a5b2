/*
 * Assigns the tax screen's presenter; this is needed before onResume calls attachView.
 */
package com.cytaro.cytaro_app.paytax;

public final class PaytaxPresenterInjector {
    public static void inject(PaytaxMainActivity activity, PaytaxContract.Presenter mPresenter) {
        activity.presenter =mPresenter;
    }
}
