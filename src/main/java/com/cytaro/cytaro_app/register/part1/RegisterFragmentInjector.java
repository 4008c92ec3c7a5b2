/*
 * Static setters that fill a RegisterPart1Fragment's presenter and child-fragment injector by
 * assigning the fields directly. They rely on package access to those fields and overwrite any
 * value already there.
 */
package com.cytaro.cytaro_app.register.part1;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.register.RegisterContract;
import dagger.android.DispatchingAndroidInjector;

public final class RegisterFragmentInjector {
  public static void injectRegisterDataField(RegisterPart1Fragment instance,
      RegisterContract.RegisterPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectFragmentField(RegisterPart1Fragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
