/*
 * Supplies the token string to Dagger from the activity's TOKEN extra via BindMotpArgs. It
 * resolves the activity from its provider on each call and null-checks the result.
 */
package com.cytaro.cytaro_app.motp.bind;

import dagger.internal.Preconditions;

/**
 * Bind Motp Token
 */

public final class TokenFactory implements dagger.internal.Factory<String> {
  /** Activity */
  private final javax.inject.Provider<BindMotpActivity> activityProvider;

  public TokenFactory(javax.inject.Provider<BindMotpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public String provide() {
    return provideToken(activityProvider);
  }

  @Override
  public String get() {
    return provide();
  }

  public static String provideToken(final javax.inject.Provider<BindMotpActivity> activityProvider) {
    // A missing extra yields an empty string rather than null, so this check never throws for it;
    // the empty token then triggers the relogin dialog when the view attaches.
    return Preconditions.checkNotNull(
            BindMotpArgs.getToken(activityProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same lookup, for callers that already hold the activity.
   */
  public static String provideToken(final BindMotpActivity activity) {
    return Preconditions.checkNotNull(
            BindMotpArgs.getToken(activity),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TokenFactory create(javax.inject.Provider<BindMotpActivity> activityProvider) {
    return new TokenFactory(activityProvider);
  }
}
