/*
 * Sets the activity's presenter field, which scans and confirm clicks need.
 */
package com.cytaro.cytaro_app.paytax.scan;

public final class PaytaxScanActivityInjector {
  public static void injectPresenter(PaytaxScanActivity activity, PaytaxScanContract.Presenter presenter) {
    activity.presenter = presenter;
  }
}
