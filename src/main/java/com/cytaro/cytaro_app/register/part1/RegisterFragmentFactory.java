/*
 * Dagger factory that creates a new RegisterPart1Fragment on each get() and immediately fills its
 * presenter and child-fragment injector through RegisterFragmentInjector. The two providers are
 * stored at construction and resolved only when a fragment is built. Each fragment therefore
 * receives whatever those providers return at that moment.
 */
package com.cytaro.cytaro_app.register.part1;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.register.RegisterContract;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RegisterFragmentFactory implements Factory<RegisterPart1Fragment> {
  private final Provider<RegisterContract.RegisterPresenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public RegisterFragmentFactory(Provider<RegisterContract.RegisterPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public RegisterPart1Fragment get() {
    return provideFragment(presenterProvider, childFragmentInjectorProvider);
  }

  public static RegisterFragmentFactory create(
      Provider<RegisterContract.RegisterPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new RegisterFragmentFactory(presenterProvider, childFragmentInjectorProvider);
  }

  public static RegisterPart1Fragment provideFragment(
      Provider<RegisterContract.RegisterPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // Created with the no-argument constructor and populated afterwards, so both fields are still
    // unset until the two inject calls below have run.
    RegisterPart1Fragment instance = new RegisterPart1Fragment();
    // The presenter is set before the child injector. If either provider throws, the half-filled
    // fragment is dropped and never returned.
    RegisterFragmentInjector.injectRegisterDataField(instance, presenterProvider.get());
    RegisterFragmentInjector.injectFragmentField(instance, childFragmentInjectorProvider.get());
    return instance;
  }
}
