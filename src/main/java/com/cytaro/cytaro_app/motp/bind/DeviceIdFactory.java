package com.cytaro.cytaro_app.motp.bind;

import a.b.i;

/**
 * Device Id
 */

public final class DeviceIdFactory implements a.b.c_2 {

  /**
   * Looked up on each provide() call, not once at construction.
   */
  private final javax.a.a_2<BindMotpActivity> activityProvider;

  public DeviceIdFactory(javax.a.a_2<BindMotpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public String provide() {
    return provideDeviceId(activityProvider);
  }

  @Override
  public Object b() {
    return provide();
  }

  /**
   * Throws with this message if the value is null; getDeviceId already maps null to an empty
   * string.
   */
  public static String provideDeviceId(final javax.a.a_2<BindMotpActivity> activityProvider) {
    return i.a(BindMotpArgs.getDeviceId(activityProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as above but for an activity already at hand.
   */
  public static String provideDeviceId(final BindMotpActivity activity) {
    return i.a(BindMotpArgs.getDeviceId(activity),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DeviceIdFactory create(javax.a.a_2<BindMotpActivity> activityProvider) {
    return new DeviceIdFactory(activityProvider);
  }
}
