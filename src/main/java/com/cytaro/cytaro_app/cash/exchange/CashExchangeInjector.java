package com.cytaro.cytaro_app.cash.exchange;

/**
 * Static setter that puts the presenter into CashExchangeActivity; it must run before that
 * activity's onCreate.
 */
public final class CashExchangeInjector {
    public static void setPresenter(CashExchangeActivity activity, CashExchangeContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
