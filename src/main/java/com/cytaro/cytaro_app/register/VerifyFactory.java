/*
 * Dagger factory for VerifyData that takes no inputs. Every path ends in
 * RegisterModule.provideVerifyData(), and a null result throws NullPointerException with the
 * message shown instead of reaching callers.
 */
package com.cytaro.cytaro_app.register;

import static dagger.internal.Preconditions.checkNotNull;

import com.cytaro.cytaro_app.verify.VerifyData;
import dagger.internal.Factory;

public final class VerifyFactory implements Factory<VerifyData> {
  @Override
  public VerifyData get() {
    return provideInstance();
  }

  public static VerifyData provideInstance() {
    return provideVerify();
  }

  public static VerifyFactory create() {
    return INSTANCE;
  }

  public static VerifyData provideVerify() {
    return checkNotNull(RegisterModule.provideVerifyData(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final VerifyFactory INSTANCE = new VerifyFactory();
}
