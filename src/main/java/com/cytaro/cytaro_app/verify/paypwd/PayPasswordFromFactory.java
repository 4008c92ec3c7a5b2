/*
 * Dagger factory that supplies the int read by PayPasswordSettingExtras.getFrom from the
 * activity's intent, boxed to Integer for the Factory type.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayPasswordFromFactory implements Factory<Integer> {

  private final Provider<PayPasswordSettingActivity> provider;

  public PayPasswordFromFactory(Provider<PayPasswordSettingActivity> provider) {
    this.provider = provider;
  }

  public static int provideFrom(PayPasswordSettingActivity instance) {
    // No null check is needed because the value is a primitive. With no extras or no entry it is
    // 0.
    return PayPasswordSettingExtras.getFrom(instance);
  }

  public static Integer provideFrom(Provider<PayPasswordSettingActivity> provider) {
    return provideFrom(provider.get());
  }

  public static PayPasswordFromFactory create(Provider<PayPasswordSettingActivity> provider) {
    return new PayPasswordFromFactory(provider);
  }

  @Override
  public Integer get() {
    return provideFrom(provider);
  }
}
