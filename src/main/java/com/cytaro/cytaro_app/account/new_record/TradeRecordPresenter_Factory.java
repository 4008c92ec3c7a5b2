package com.cytaro.cytaro_app.account.new_record;

import com.cytaro.module.objects.UserData;

/**
 * Builds a new presenter on every request from the user data and view providers.
 */
public final class TradeRecordPresenter_Factory implements a.b.c_2 {
  private final javax.a.a_2<UserData> repositoryProvider;

  private final javax.a.a_2<TradeRecordContract.View> viewProvider;

  public TradeRecordPresenter_Factory(javax.a.a_2<UserData> repositoryProvider,
      javax.a.a_2<TradeRecordContract.View> viewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.viewProvider = viewProvider;
  }

  public TradeRecordPresenter get() {
    return provideInstance(repositoryProvider, viewProvider);
  }

  @Override
  public Object b() {
    return get();
  }

  public static TradeRecordPresenter_Factory create(
      javax.a.a_2<UserData> repositoryProvider, javax.a.a_2<TradeRecordContract.View> viewProvider) {
    return new TradeRecordPresenter_Factory(repositoryProvider, viewProvider);
  }

  public static TradeRecordPresenter provideInstance(javax.a.a_2<UserData> repositoryProvider,
      javax.a.a_2<TradeRecordContract.View> viewProvider) {
    // The user data is passed first and the view second, matching the order of the presenter's
    // constructor.
    return new TradeRecordPresenter(repositoryProvider.b(), viewProvider.b());
  }
}
