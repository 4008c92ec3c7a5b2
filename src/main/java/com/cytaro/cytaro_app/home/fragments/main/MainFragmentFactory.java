/*
 * Creates HomeMainFragment instances for dependency injection: get delegates to provideInstance,
 * which builds a new fragment and pushes a presenter and a child-fragment injector into it through
 * MainFragmentInjector. Each call asks both providers again, so whether the presenter is shared
 * between fragments depends on how that provider is scoped.
 */
package com.cytaro.cytaro_app.home.fragments.main;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds HomeMainFragment and sets its presenter and child injector by field assignment, since the
 * fragment has no constructor arguments.
 */
public final class MainFragmentFactory implements Factory<HomeMainFragment> {
    private final Provider<MainContract.MainPresenter> presenterProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

    public MainFragmentFactory(Provider<MainContract.MainPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.fragmentInjectorProvider = fragmentInjectorProvider;
    }

    @Override
    public HomeMainFragment get() {
        return provideInstance(presenterProvider, fragmentInjectorProvider);
    }

    /**
     * Both injections must happen before the fragment is used, because nothing else in this flow
     * sets those fields.
     */
    public static HomeMainFragment provideInstance(Provider<MainContract.MainPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        HomeMainFragment instance = new HomeMainFragment();
        MainFragmentInjector.injectPresenter(instance, presenterProvider.get());
        MainFragmentInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider.get());
        return instance;
    }

    /**
     * Static entry point for wiring code; it only stores the providers and resolves nothing until
     * get is called.
     */
    public static MainFragmentFactory create(Provider<MainContract.MainPresenter> presenterProvider,
            Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
        return new MainFragmentFactory(presenterProvider, fragmentInjectorProvider);
    }
}
