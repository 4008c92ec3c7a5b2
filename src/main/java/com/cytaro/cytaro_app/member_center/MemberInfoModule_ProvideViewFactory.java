/*
 * Factory that yields the member-info view by pulling a MemberInfoActivity from a provider and
 * passing it to MemberInfoModule.provideView. get delegates to the provider overload, which
 * delegates to the activity overload, where a null result is rejected. create is a static shortcut
 * for the constructor.
 */
package com.cytaro.cytaro_app.member_center;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MemberInfoModule_ProvideViewFactory implements Factory<MemberInfoContract.MemberInfoViewContract> {
  private final Provider<MemberInfoActivity> viewProvider;

  public MemberInfoModule_ProvideViewFactory(
      Provider<MemberInfoActivity> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public MemberInfoContract.MemberInfoViewContract get() {
    return provideView(viewProvider);
  }

  public static MemberInfoContract.MemberInfoViewContract provideView(Provider<MemberInfoActivity> viewProvider) {
    return provideView(viewProvider.get());
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if the module returns null.
   */
  public static MemberInfoContract.MemberInfoViewContract provideView(MemberInfoActivity view) {
    MemberInfoContract.MemberInfoViewContract instance =
        Preconditions.checkNotNull(
            MemberInfoModule.provideView(view),
            "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }

  public static MemberInfoModule_ProvideViewFactory create(
      Provider<MemberInfoActivity> viewProvider) {
    return new MemberInfoModule_ProvideViewFactory(viewProvider);
  }
}
