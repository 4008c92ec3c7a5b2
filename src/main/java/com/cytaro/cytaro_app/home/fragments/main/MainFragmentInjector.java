/*
 * Writes dependencies straight into HomeMainFragment's fields, so those fields must stay visible
 * from this package; each call overwrites any earlier value.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class MainFragmentInjector {
  public static void injectPresenter(HomeMainFragment mainFragment,
      MainContract.MainPresenter presenter) {
    mainFragment.mPresenter = presenter;
  }

  public static void injectChildFragmentInjector(HomeMainFragment mainFragment,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    mainFragment.childFragmentInjector = childFragmentInjector;
  }
}
