/*
 * Assigns the Dagger child-fragment injector to a TradeRecordFragment, which returns it from
 * supportFragmentInjector.
 */
package com.cytaro.cytaro_app.account.new_record.fragments;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

public final class FragmentInjection {
  public static void inject(TradeRecordFragment fragment, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    fragment.childFragmentInjector = childFragmentInjector;
  }
}
