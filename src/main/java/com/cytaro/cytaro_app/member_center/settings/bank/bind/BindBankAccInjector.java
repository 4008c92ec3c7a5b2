/*
 * Gives the activity its presenter by direct field assignment; this must happen before the
 * activity's onResume.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.bind;

public final class BindBankAccInjector {

    public static void injectPresenter(BindBankAccActivity target, BindBankAccContract.BindBankPresenter presenter) {
        target.presenter = presenter;
    }
}
