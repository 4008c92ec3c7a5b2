package com.cytaro.cytaro_app.transfer.payment;

/**
 * Static helper that assigns the presenter field directly, so the activity receives whatever
 * instance the caller passes, including null.
 */
public final class PaymentViewBinder {

  /**
   * Sets the presenter on the activity.
   *
   * @param target the activity to inject into
   * @param component the presenter to inject
   */
  public static void injectPresenter(TransferPaymentActivity target, PaymentContract.Presenter component) {
    target.mPresenter = component;
  }
}
