/*
 * Dagger factory that supplies a CountdownController from RegisterModule.provideRegisterModel().
 * Both get() and provideInstance() route through provideFragmentDependency(), and create() hands
 * out one shared, stateless instance.
 */
package com.cytaro.cytaro_app.register;

import static dagger.internal.Preconditions.checkNotNull;

import com.cytaro.cytaro_app.timer.CountdownController;
import dagger.internal.Factory;

public final class DependencyFactory implements Factory<CountdownController> {
  @Override
  public CountdownController get() {
    return provideInstance();
  }

  public static CountdownController provideInstance() {
    return provideFragmentDependency();
  }

  public static DependencyFactory create() {
    return INSTANCE;
  }

  public static CountdownController provideFragmentDependency() {
    // checkNotNull turns a null module result into a NullPointerException carrying this message,
    // so callers never receive null.
    return checkNotNull(RegisterModule.provideRegisterModel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final DependencyFactory INSTANCE = new DependencyFactory();
}
