/*
 * Dagger factory for VerifyType that takes no inputs and delegates to
 * RegisterModule.provideClauseType(). create() returns one shared instance, while get() calls the
 * module method again each time and throws NullPointerException if it yields null.
 */
package com.cytaro.cytaro_app.register;

import static dagger.internal.Preconditions.checkNotNull;

import com.cytaro.cytaro_app.verify.VerifyType;
import dagger.internal.Factory;

public final class VerifyHelperFactory implements Factory<VerifyType> {
  @Override
  public VerifyType get() {
    return provideInstance();
  }

  public static VerifyType provideInstance() {
    return provideVerifyHelper();
  }

  public static VerifyHelperFactory create() {
    return INSTANCE;
  }

  public static VerifyType provideVerifyHelper() {
    return checkNotNull(RegisterModule.provideClauseType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final VerifyHelperFactory INSTANCE = new VerifyHelperFactory();
}
