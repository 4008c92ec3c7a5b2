package com.cytaro.cytaro_app.motp.bind;

import a.b.i;

/**
 * Bind Motp Token
 */

public final class TokenFactory implements a.b.c_2 {
  /** Activity */
  private final javax.a.a_2<BindMotpActivity> activityProvider;

  /**
   * Holds the provider only; the intent is read when a token is provided.
   */
  public TokenFactory(javax.a.a_2<BindMotpActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public String provide() {
    return provideToken(activityProvider);
  }

  @Override
  public Object b() {
    return provide();
  }

  /**
   * Throws with this message if the value is null; getToken already maps a missing extra to an
   * empty string.
   */
  public static String provideToken(final javax.a.a_2<BindMotpActivity> activityProvider) {
    return i.a(
            BindMotpArgs.getToken(activityProvider.b()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as above but for an activity already at hand.
   */
  public static String provideToken(final BindMotpActivity activity) {
    return i.a(
            BindMotpArgs.getToken(activity),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TokenFactory create(javax.a.a_2<BindMotpActivity> activityProvider) {
    return new TokenFactory(activityProvider);
  }
}
