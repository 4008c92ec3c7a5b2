/*
 * Builds a new AboutMainPresenter on each get from four providers: user data, device checker,
 * SQLite database and payment API. get forwards to the static provideInstance, which reads each
 * provider once, in constructor order. create is a static shortcut for the constructor, and the
 * presenter's constructor rejects null from any provider.
 */
package com.cytaro.cytaro_app.member_center.about;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.model.DeviceChecker;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutMainPresenter_Factory implements Factory<AboutMainPresenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<DeviceChecker> checkModuleProvider;

  private final Provider<SQLite> sqliteProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  public AboutMainPresenter_Factory(
      Provider<UserData> userDataProvider,
      Provider<DeviceChecker> checkModuleProvider,
      Provider<SQLite> sqliteProvider,
      Provider<PaymentApi> apiModuleProvider) {
    this.userDataProvider = userDataProvider;
    this.checkModuleProvider = checkModuleProvider;
    this.sqliteProvider = sqliteProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  @Override
  public AboutMainPresenter get() {
    return provideInstance(
        userDataProvider,
        checkModuleProvider,
        sqliteProvider,
        apiModuleProvider);
  }

  public static AboutMainPresenter provideInstance(
      Provider<UserData> userDataProvider,
      Provider<DeviceChecker> checkModuleProvider,
      Provider<SQLite> sqliteProvider,
      Provider<PaymentApi> apiModuleProvider) {
    // Nothing is cached, so two gets give two instances, each with its own tap counter.
    return new AboutMainPresenter(
        userDataProvider.get(),
        checkModuleProvider.get(),
        sqliteProvider.get(),
        apiModuleProvider.get());
  }

  public static AboutMainPresenter_Factory create(
      Provider<UserData> userDataProvider,
      Provider<DeviceChecker> checkModuleProvider,
      Provider<SQLite> sqliteProvider,
      Provider<PaymentApi> apiModuleProvider) {
    return new AboutMainPresenter_Factory(
        userDataProvider, checkModuleProvider, sqliteProvider, apiModuleProvider);
  }
}
