/*
 * Assigns a presenter straight to the activity's public mPresenter field, without going through
 * AndroidInjection.
 */
package com.cytaro.cytaro_app.verify.paypwd;

public final class PayPasswordSettingInjector {

  public static void injectPresenter(PayPasswordSettingActivity instance, PayPasswordSettingContract.PayPasswordSettingPresenter presenter) {
    instance.mPresenter = presenter;
  }
}
