/*
 * Assigns the presenter field of a ToMerchant2Activity; it must run before that field is read.
 */
package com.cytaro.cytaro_app.consumer.to_merchant;

public final class ToMerchant2ActivityInjector {

  public static void injectPresenter(ToMerchant2Activity injectTarget, ToMerchantContract.ToMerchantPresenter presenter) {
    injectTarget.presenter = presenter;
  }
}
