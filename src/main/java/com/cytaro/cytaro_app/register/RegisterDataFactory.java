/*
 * Dagger factory that builds RegisterData from a RegisterMemberActivity. get() pulls the activity
 * from the held provider and passes it to RegisterModule.provideRegisterData, which must not
 * return null.
 */
package com.cytaro.cytaro_app.register;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterDataFactory implements Factory<RegisterData> {
  private final Provider<RegisterMemberActivity> activityProvider;

  public RegisterDataFactory(Provider<RegisterMemberActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RegisterData get() {
    return provideInstance(activityProvider);
  }

  public static RegisterData provideInstance(Provider<RegisterMemberActivity> activityProvider) {
    // The activity is fetched here on each call, so every get() asks the provider again instead of
    // reusing an earlier activity.
    return provideRegisterData(activityProvider.get());
  }

  public static RegisterDataFactory create(Provider<RegisterMemberActivity> activityProvider) {
    return new RegisterDataFactory(activityProvider);
  }

  /**
   * A null result from the module throws NullPointerException with the message given.
   */
  public static RegisterData provideRegisterData(RegisterMemberActivity activity) {
    return checkNotNull(RegisterModule.provideRegisterData(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
