/*
 * Assigns injected dependencies straight into VerifySmsFragment fields, which must stay visible to
 * this package for these assignments to compile.
 */
package com.cytaro.cytaro_app.verify.sms;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class ViewMembersInjector {
   public static void injectPresenter(VerifySmsFragment instance, VerifyContract.Presenter presenter) {
      instance.mPresenter = presenter;
   }

   public static void injectFragment(VerifySmsFragment instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
      instance.childFragmentInjector = fragmentInjector;
   }
}
