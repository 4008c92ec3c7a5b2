/*
 * Injects a presenter by assigning it straight to the activity's presenter field.
 */
package com.cytaro.cytaro_app.account.detail;

public final class NewTradeDetailActivityInjector {
  public static void injectPresenter(NewTradeDetailActivity instance,
      TradeDetailContract.ContractPresenter presenter) {
    instance.presenter = presenter;
  }
}
