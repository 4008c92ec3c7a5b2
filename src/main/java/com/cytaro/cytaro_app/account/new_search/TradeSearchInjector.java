/*
 * Hands a presenter to NewTradeSearchActivity by setting its presenter field directly.
 */
package com.cytaro.cytaro_app.account.new_search;

public final class TradeSearchInjector {
    public static void injectPresenter(NewTradeSearchActivity activity, TradeSearchContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
