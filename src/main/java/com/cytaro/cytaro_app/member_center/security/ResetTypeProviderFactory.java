/*
 * Supplies the reset type to Dagger by asking ResetTypeExtractor for it, using the activity
 * obtained through the provider.
 */
package com.cytaro.cytaro_app.member_center.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResetTypeProviderFactory implements Factory {
  private final Provider<ResetPwdActivity> activityProvider;

  public ResetTypeProviderFactory(Provider<ResetPwdActivity> activityProvider) {  this.activityProvider = activityProvider; }

  public ResetTypeEnum provideResetType() {  return provideResetType(activityProvider); }

  public static ResetTypeEnum provideResetType(Provider<ResetPwdActivity> activityProvider) {  return provideResetType(activityProvider.get()); }

  /**
   * checkNotNull throws a NullPointerException with this message when the extra holds a code
   * fromInt does not know. An unrecognised reset kind therefore fails at injection instead of
   * reaching the presenter.
   */
  public static ResetTypeEnum provideResetType(ResetPwdActivity activity) {
    return Preconditions.checkNotNull(ResetTypeExtractor.getResetType(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ResetTypeProviderFactory create(Provider<ResetPwdActivity> activityProvider) {  return new ResetTypeProviderFactory(activityProvider); }

  @Override
  public Object get() {  return provideResetType(); }
}
