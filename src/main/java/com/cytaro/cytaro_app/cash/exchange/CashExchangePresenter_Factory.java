/*
 * Builds a new CashExchangePresenter from three providers. get() and newInstance read every
 * provider at the moment of the call, so each get() returns a fresh presenter built from the
 * providers' current values. create only wraps the providers and builds nothing yet.
 */
package com.cytaro.cytaro_app.cash.exchange;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CashExchangePresenter_Factory implements Factory<CashExchangePresenter> {
  private final Provider<PaymentApi> apiModuleProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<SQLite> sqliteProvider;

  public CashExchangePresenter_Factory(Provider<PaymentApi> apiModuleProvider,
      Provider<UserData> userDataProvider, Provider<SQLite> sqliteProvider) {
    this.apiModuleProvider = apiModuleProvider;
    this.userDataProvider = userDataProvider;
    this.sqliteProvider = sqliteProvider;
  }

  @Override
  public CashExchangePresenter get() {
    // Calling get() twice gives two separate presenters.
    return newInstance(apiModuleProvider, userDataProvider, sqliteProvider);
  }

  public static CashExchangePresenter_Factory create(Provider<PaymentApi> apiModuleProvider,
      Provider<UserData> userDataProvider, Provider<SQLite> sqliteProvider) {
    return new CashExchangePresenter_Factory(apiModuleProvider, userDataProvider, sqliteProvider);
  }

  public static CashExchangePresenter newInstance(Provider<PaymentApi> apiModuleProvider,
      Provider<UserData> userDataProvider, Provider<SQLite> sqliteProvider) {
    // Each provider is asked exactly once per presenter, in constructor-argument order.
    return new CashExchangePresenter(apiModuleProvider.get(), userDataProvider.get(), sqliteProvider.get());
  }
}
