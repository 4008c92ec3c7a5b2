/*
 * Dagger factory whose get() resolves the activity from its provider on every call and passes it
 * to the static activity overload. Nothing is cached, so each injection reads the string again.
 */
package com.cytaro.cytaro_app.verify.identity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the device id string for the identity screen, taken from VerifyIdentityHelper.getToken on
 * the activity.
 */
public final class IdentityDeviceIdFactory implements Factory<String> {
  private final Provider<VerifyIdentityActivity> provider;

  public IdentityDeviceIdFactory(Provider<VerifyIdentityActivity> provider) {
    this.provider = provider;
  }

  public static String provideDeviceId(VerifyIdentityActivity activity) {
    // If the helper returns null, Preconditions.checkNotNull throws a NullPointerException with
    // this message, so injection fails at once instead of passing null on.
    return Preconditions.checkNotNull(VerifyIdentityHelper.getToken(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideDeviceId(Provider<VerifyIdentityActivity> provider) {
    return provideDeviceId(provider.get());
  }

  public static IdentityDeviceIdFactory create(Provider<VerifyIdentityActivity> provider) {
    return new IdentityDeviceIdFactory(provider);
  }

  @Override
  public String get() {
    return provideDeviceId(provider);
  }
}
