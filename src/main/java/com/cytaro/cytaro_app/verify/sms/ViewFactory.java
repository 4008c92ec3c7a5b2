/*
 * Creates VerifySmsFragment instances for Dagger. get() calls injectView, which builds a new
 * fragment and then fills in its presenter and child-fragment injector through
 * ViewMembersInjector.
 */
package com.cytaro.cytaro_app.verify.sms;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

public final class ViewFactory implements Factory {
   private final Provider<VerifyContract.Presenter> presenterProvider;
   private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

   public VerifySmsFragment createView() {
      return injectView(this.presenterProvider, this.fragmentInjectorProvider);
   }

   /**
    * Only stores the providers; nothing is resolved until get() is called.
    */
   public ViewFactory(Provider<VerifyContract.Presenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
      super();
      this.presenterProvider = presenterProvider;
      this.fragmentInjectorProvider = fragmentInjectorProvider;
   }

   @Override
   public Object get() {
      return this.createView();
   }

   public static ViewFactory create(Provider<VerifyContract.Presenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
      return new ViewFactory(presenterProvider, fragmentInjectorProvider);
   }

   public static VerifySmsFragment injectView(Provider<VerifyContract.Presenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
      // Each call makes a new fragment and asks each provider once. Injection finishes before the
      // fragment is returned, so callers receive it fully wired.
      VerifySmsFragment instance = new VerifySmsFragment();
      ViewMembersInjector.injectPresenter(instance, presenterProvider.get());
      ViewMembersInjector.injectFragment(instance, fragmentInjectorProvider.get());
      return instance;
   }
}
