/*
 * Builds a new MemberInfoPresenter on each get by asking the user-data and view providers for
 * their current values. The static provideInstance does the construction, so callers without a
 * factory instance can use it. create wraps the constructor.
 */
package com.cytaro.cytaro_app.member_center;

import com.cytaro.module.objects.UserData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemberInfoPresenter_Factory implements Factory<MemberInfoPresenter> {
  private final Provider<UserData> userDataProvider;

  private final Provider<MemberInfoContract.MemberInfoViewContract> viewProvider;

  public MemberInfoPresenter_Factory(
      Provider<UserData> userDataProvider,
      Provider<MemberInfoContract.MemberInfoViewContract> viewProvider) {
    this.userDataProvider = userDataProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public MemberInfoPresenter get() {
    return provideInstance(userDataProvider, viewProvider);
  }

  public static MemberInfoPresenter provideInstance(
      Provider<UserData> userDataProvider,
      Provider<MemberInfoContract.MemberInfoViewContract> viewProvider) {
    // Nothing is cached: every call constructs a fresh presenter.
    return new MemberInfoPresenter(userDataProvider.get(), viewProvider.get());
  }

  public static MemberInfoPresenter_Factory create(
      Provider<UserData> userDataProvider,
      Provider<MemberInfoContract.MemberInfoViewContract> viewProvider) {
    return new MemberInfoPresenter_Factory(userDataProvider, viewProvider);
  }
}
