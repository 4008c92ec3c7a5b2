/*
 * Dagger factory that creates a new RegisterPart2Fragment on each get() and immediately fills its
 * presenter and child-fragment injector through FragmentInjector. The two providers are stored at
 * construction and resolved only when a fragment is built. Each fragment therefore receives
 * whatever those providers return at that moment.
 */
package com.cytaro.cytaro_app.register.part1;

import androidx.fragment.app.Fragment;
import com.cytaro.cytaro_app.register.RegisterContract;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FragmentProviderFactory implements Factory<RegisterPart2Fragment> {
  private final Provider<RegisterContract.RegisterPresenter> presenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public FragmentProviderFactory(Provider<RegisterContract.RegisterPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.presenterProvider = presenterProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  @Override
  public RegisterPart2Fragment get() {
    return provideFragmentProvider(presenterProvider, childFragmentInjectorProvider);
  }

  public static FragmentProviderFactory create(
      Provider<RegisterContract.RegisterPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new FragmentProviderFactory(presenterProvider, childFragmentInjectorProvider);
  }

  public static RegisterPart2Fragment provideFragmentProvider(
      Provider<RegisterContract.RegisterPresenter> presenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    // Created with the no-argument constructor and populated afterwards, so both fields are still
    // unset until the two inject calls below have run.
    RegisterPart2Fragment instance = new RegisterPart2Fragment();
    // The presenter is set before the child injector. If either provider throws, the half-filled
    // fragment is dropped and never returned.
    FragmentInjector.injectRegisterDataValue(instance, presenterProvider.get());
    FragmentInjector.injectFragmentValue(instance, childFragmentInjectorProvider.get());
    return instance;
  }
}
