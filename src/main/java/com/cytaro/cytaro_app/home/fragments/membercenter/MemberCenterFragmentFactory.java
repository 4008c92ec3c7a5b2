/*
 * Supplies MemberCenterFragment instances for dependency injection. Each get() creates a new
 * fragment and fills its presenter and child-fragment injector from the two providers, through
 * MemberCenterFragmentInjector.
 */
package com.cytaro.cytaro_app.home.fragments.membercenter;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MemberCenterFragmentFactory implements Factory<MemberCenterFragment> {

    private final Provider<MemberCenterContract.MemberCenterPresenter> presenterProvider;
    private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public MemberCenterFragmentFactory(Provider<MemberCenterContract.MemberCenterPresenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    /**
     * Each call asks both providers for a value, so whether fragments share a presenter depends on
     * how the providers are scoped.
     */
    public static MemberCenterFragment newInstance(Provider<MemberCenterContract.MemberCenterPresenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        MemberCenterFragment inst = new MemberCenterFragment();
        MemberCenterFragmentInjector.injectPresenter(inst, presenterProvider.get());
        MemberCenterFragmentInjector.injectChildFragmentInjector(inst, childFragmentInjectorProvider.get());
        return inst;
    }

    /**
     * Just wraps the two providers; no fragment is built until get() is called.
     */
    public static MemberCenterFragmentFactory create(Provider<MemberCenterContract.MemberCenterPresenter> presenterProvider, Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new MemberCenterFragmentFactory(presenterProvider, childFragmentInjectorProvider);
    }

    /**
     * Returns a fresh fragment on every call; instances are never cached.
     */
    public MemberCenterFragment get() {
        return newInstance(presenterProvider, childFragmentInjectorProvider);
    }
}
