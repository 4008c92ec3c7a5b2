/*
 * Builds FriendListPresenterImpl instances for Dagger from three providers: a user data provider,
 * a database provider and a payment API provider. Each get() call goes through createPresenter to
 * newInstance, which calls get() on every provider and constructs a new presenter, so the factory
 * itself never caches one. create is the static entry point that wraps the providers.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_list;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.db.SQLite;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FriendListPresenterFactory implements Factory<FriendListPresenterImpl> {
  private final Provider<UserData> apiClientProvider;

  private final Provider<SQLite> databaseProvider;

  private final Provider<PaymentApi> apiModuleProvider;

  public FriendListPresenterFactory(Provider<UserData> apiClientProvider,
      Provider<SQLite> databaseProvider, Provider<PaymentApi> apiModuleProvider) {
    this.apiClientProvider = apiClientProvider;
    this.databaseProvider = databaseProvider;
    this.apiModuleProvider = apiModuleProvider;
  }

  public static FriendListPresenterImpl newInstance(Provider<UserData> apiClientProvider,
      Provider<SQLite> databaseProvider, Provider<PaymentApi> apiModuleProvider) {
    // Argument order must match the presenter constructor: user data, then database, then payment
    // API.
    FriendListPresenterImpl friendListPresenterImpl = new FriendListPresenterImpl(apiClientProvider.get(), databaseProvider.get(), apiModuleProvider.get());

    return friendListPresenterImpl;
  }

  public static FriendListPresenterFactory create(Provider<UserData> apiClientProvider,
      Provider<SQLite> databaseProvider, Provider<PaymentApi> apiModuleProvider) {
    return new FriendListPresenterFactory(apiClientProvider, databaseProvider, apiModuleProvider);
  }

  public FriendListPresenterImpl createPresenter() {
    return newInstance(apiClientProvider, databaseProvider, apiModuleProvider);
  }

  @Override
  public FriendListPresenterImpl get() {
    return createPresenter();
  }
}
