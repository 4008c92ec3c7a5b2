/*
 * Supplies the registration's starting step to the dependency graph as a boxed Integer, delegating
 * each call to RegisterModule.provideDefaultStep, which returns 0. A single stateless instance is
 * shared by every caller of create.
 */
package com.cytaro.cytaro_app.register;

import dagger.internal.Factory;

@SuppressWarnings({"WeakerAccess", "unchecked", "rawtypes"})
public final class RegisterDefaultStepFactory implements Factory<Integer> {
  private static final RegisterDefaultStepFactory INSTANCE = new RegisterDefaultStepFactory();

  @Override
  public Integer get() {
    return provideDefaultStepBoxed();
  }

  public static int provideDefaultStep() {
    return RegisterModule.provideDefaultStep();
  }

  public static Integer provideDefaultStepBoxed() {
    return Integer.valueOf(provideDefaultStep());
  }

  public static RegisterDefaultStepFactory create() {
    return INSTANCE;
  }
}
