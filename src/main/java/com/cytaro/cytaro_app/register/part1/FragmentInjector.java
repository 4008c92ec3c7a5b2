/*
 * Static setters that fill a RegisterPart2Fragment's presenter and child-fragment injector by
 * assigning the fields directly. They rely on package access to those fields and overwrite any
 * value already there.
 */
package com.cytaro.cytaro_app.register.part1;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.register.RegisterContract;
import dagger.android.DispatchingAndroidInjector;

public final class FragmentInjector {
  public static void injectRegisterDataValue(RegisterPart2Fragment instance,
      RegisterContract.RegisterPresenter presenter) {
    instance.mPresenter = presenter;
  }

  public static void injectFragmentValue(RegisterPart2Fragment instance,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
