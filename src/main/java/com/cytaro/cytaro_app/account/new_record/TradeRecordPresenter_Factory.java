/*
 * Builds a new presenter on every get call from fresh values of the user-data and view providers.
 * Nothing is cached, so two calls give two separate presenters.
 */
package com.cytaro.cytaro_app.account.new_record;

import com.cytaro.module.objects.UserData;

public final class TradeRecordPresenter_Factory implements dagger.internal.Factory {
  private final javax.inject.Provider<UserData> repositoryProvider;

  private final javax.inject.Provider<TradeRecordContract.View> viewProvider;

  public TradeRecordPresenter_Factory(javax.inject.Provider<UserData> repositoryProvider,
      javax.inject.Provider<TradeRecordContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public TradeRecordPresenter get() {
    return provideInstance(repositoryProvider, viewProvider);
  }

  public static TradeRecordPresenter_Factory create(
      javax.inject.Provider<UserData> repositoryProvider, javax.inject.Provider<TradeRecordContract.View> viewProvider) {
    return new TradeRecordPresenter_Factory(repositoryProvider, viewProvider);
  }

  public static TradeRecordPresenter provideInstance(javax.inject.Provider<UserData> repositoryProvider,
      javax.inject.Provider<TradeRecordContract.View> viewProvider) {
    // User data goes to the base presenter's constructor, and the view is kept for the release and
    // restoreState calls.
    return new TradeRecordPresenter(repositoryProvider.get(), viewProvider.get());
  }
}
