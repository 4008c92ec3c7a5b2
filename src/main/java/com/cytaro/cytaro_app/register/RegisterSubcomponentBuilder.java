/*
 * Declares a dagger.android injector for RegisterPart1Fragment, with an abstract
 * AndroidInjector.Builder base for that fragment type.
 */
package com.cytaro.cytaro_app.register;

import com.cytaro.cytaro_app.register.part1.RegisterPart1Fragment;
import dagger.android.AndroidInjector;

public abstract class RegisterSubcomponentBuilder {
  public interface Builder extends AndroidInjector<RegisterPart1Fragment> {
    abstract class BuilderBase extends AndroidInjector.Builder<RegisterPart1Fragment> {
    }
  }
}
