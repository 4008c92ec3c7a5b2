/*
 * Sets the activity's presenter field; this must happen before TradeHistoryActivity.onCreate reads
 * the presenter.
 */
package com.cytaro.cytaro_app.account.history;

public final class TradeHistoryInjector {

  public static void injectPresenter(TradeHistoryActivity tradeHistoryActivity, TradeDetailPresenter presenter) {
    tradeHistoryActivity.presenter = presenter;
  }
}
