/*
 * Assigns the presenter to the activity's package-visible field, and this must happen before
 * onCreate uses it.
 */
package com.cytaro.cytaro_app.account.info;

public final class TradeInfoInjector {
    public static void injectPresenter(TradeInfoActivity instance, TradeInfoContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
