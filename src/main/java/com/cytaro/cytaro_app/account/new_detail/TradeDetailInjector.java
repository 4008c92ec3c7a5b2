/*
 * Sets the activity's presenter field to the given presenter.
 */
package com.cytaro.cytaro_app.account.new_detail;

public final class TradeDetailInjector {

    public static void injectView(TradeDetailActivity target, TradeDetailContract.Presenter presenter) {
        target.presenter = presenter;
    }
}
