package com.cytaro.cytaro_app.home.fragments.main;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Field setters used by MainFragmentFactory; they assign values as given and do not check for
 * null.
 */
public final class MainFragmentInjector {
  public static void injectPresenter(MainFragment mainFragment,
      MainContract.MainPresenter presenter) {
    mainFragment.presenter = presenter;
  }

  public static void injectChildFragmentInjector(MainFragment mainFragment,
      DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    mainFragment.childFragmentInjector = childFragmentInjector;
  }
}
