/*
 * Writes the presenter into TradeOtherActivity's package-private field, which must happen before
 * onCreate.
 */
package com.cytaro.cytaro_app.account.other;

public final class TradeOtherPresenterInjector {
  public static void injectPresenter(TradeOtherActivity target, TradeOtherContract.TradeOtherPresenter presenter) {
    target.presenter = presenter;
  }
}
