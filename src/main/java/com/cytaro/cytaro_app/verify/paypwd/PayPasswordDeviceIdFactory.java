/*
 * Dagger factory for the pay-password screen's device id String. get() resolves the activity from
 * its provider and passes it to PayPasswordSettingExtras.getDeviceId, which reads
 * Helper.getDeviceUniqueId for that activity.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PayPasswordDeviceIdFactory implements Factory<String> {

  private final Provider<PayPasswordSettingActivity> provider;

  public PayPasswordDeviceIdFactory(
      Provider<PayPasswordSettingActivity> provider) {
    this.provider = provider;
  }


  public static String provideDeviceId(PayPasswordSettingActivity instance) {
    // Throws NullPointerException with this message if the device id comes back null, so no null
    // reaches the injected presenter.
    return Preconditions.checkNotNull(PayPasswordSettingExtras.getDeviceId(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideDeviceId(Provider<PayPasswordSettingActivity> provider) {
    return provideDeviceId(provider.get());
  }

  public static PayPasswordDeviceIdFactory create(
      Provider<PayPasswordSettingActivity> provider) {
    return new PayPasswordDeviceIdFactory(provider);
  }

  @Override
  public String get() {
    return provideDeviceId(provider);
  }
}
