/*
 * Supplies the device id string to Dagger by reading it from the activity through BindMotpArgs.
 * The provider overload resolves the activity on each call, and both overloads wrap the result in
 * a null check that throws with a fixed message.
 */
package com.cytaro.cytaro_app.motp.bind;

import dagger.internal.Preconditions;

/**
 * Device Id
 */

public final class DeviceIdFactory implements dagger.internal.Factory<String> {

  private final javax.inject.Provider<BindMotpActivity> activityProvider;

  public DeviceIdFactory(javax.inject.Provider<BindMotpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public String provide() {
    return provideDeviceId(activityProvider);
  }

  @Override
  public String get() {
    return provide();
  }

  public static String provideDeviceId(final javax.inject.Provider<BindMotpActivity> activityProvider) {
    // BindMotpArgs already turns null into an empty string, so this check passes with "" when no
    // id is available.
    return Preconditions.checkNotNull(BindMotpArgs.getDeviceId(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static String provideDeviceId(final BindMotpActivity activity) {
    return Preconditions.checkNotNull(BindMotpArgs.getDeviceId(activity),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceIdFactory create(javax.inject.Provider<BindMotpActivity> activityProvider) {
    return new DeviceIdFactory(activityProvider);
  }
}
