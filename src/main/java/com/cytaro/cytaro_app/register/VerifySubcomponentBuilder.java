/*
 * Declares a dagger.android injector for RegisterPart2Fragment, with an abstract
 * AndroidInjector.Builder base for that fragment type.
 */
package com.cytaro.cytaro_app.register;

import com.cytaro.cytaro_app.register.part1.RegisterPart2Fragment;
import dagger.android.AndroidInjector;

public abstract class VerifySubcomponentBuilder {
  public interface Builder extends AndroidInjector<RegisterPart2Fragment> {
    abstract class BuilderBase extends AndroidInjector.Builder<RegisterPart2Fragment> {
    }
  }
}
