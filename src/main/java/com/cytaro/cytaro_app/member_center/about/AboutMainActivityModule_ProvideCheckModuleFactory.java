/*
 * Factory that produces a DeviceChecker by taking an AboutMainActivity from its provider and
 * passing it to AboutMainActivityModule.provideCheckModule. get goes through the provider overload
 * to the activity overload, which throws if the module returns null. create wraps the constructor.
 */
package com.cytaro.cytaro_app.member_center.about;

import com.cytaro.cytaro_app.model.DeviceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutMainActivityModule_ProvideCheckModuleFactory
    implements Factory<DeviceChecker> {
  private final Provider<AboutMainActivity> activityProvider;

  public AboutMainActivityModule_ProvideCheckModuleFactory(
      Provider<AboutMainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DeviceChecker get() {
    return provideCheckModule(activityProvider);
  }

  public static DeviceChecker provideCheckModule(Provider<AboutMainActivity> activityProvider) {
    // The activity is fetched again on each call, and the module builds a new checker each time.
    return provideCheckModule(activityProvider.get());
  }

  public static DeviceChecker provideCheckModule(AboutMainActivity activity) {
    DeviceChecker instance =
        Preconditions.checkNotNull(
            AboutMainActivityModule.provideCheckModule(activity),
            "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static AboutMainActivityModule_ProvideCheckModuleFactory create(
      Provider<AboutMainActivity> activityProvider) {
    return new AboutMainActivityModule_ProvideCheckModuleFactory(activityProvider);
  }
}
