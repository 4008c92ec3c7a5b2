/*
 * Builds the FileModel dependency for the registration screen. get takes the activity from its
 * provider and passes it to RegisterModule.provideApiClient, which creates a new ApiClientImpl on
 * every call. A null return is rejected at once instead of reaching the code that receives the
 * dependency.
 */
package com.cytaro.cytaro_app.register;

import com.cytaro.storage.FileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings({"WeakerAccess", "unchecked", "rawtypes"})
public final class RegisterMemberProvidesFactory implements Factory<FileModel> {
  private final Provider<RegisterMemberActivity> activityProvider;

  public RegisterMemberProvidesFactory(Provider<RegisterMemberActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FileModel get() {
    return provideInstance(activityProvider);
  }

  public static FileModel provideInstance(Provider<RegisterMemberActivity> activityProvider) {
    return provideApiClient(activityProvider.get());
  }

  public static FileModel provideApiClient(RegisterMemberActivity activity) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null.
    return Preconditions.checkNotNull(RegisterModule.provideApiClient(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterMemberProvidesFactory create(Provider<RegisterMemberActivity> activityProvider) {
    return new RegisterMemberProvidesFactory(activityProvider);
  }
}
