/*
 * Builds a new VerifyFragment on each get() as a dagger Factory. It fills the fragment's presenter
 * and child fragment injector from two Providers through VerifyFragmentMembersInjector. Both
 * Providers are queried once per built fragment, so whether fragments share a presenter depends on
 * how that Provider is scoped. create and the constructor only store the Providers, and no
 * fragment exists until get() or getFragment() runs.
 */
package com.cytaro.cytaro_app.verify;

import androidx.fragment.app.Fragment;

import javax.inject.Provider;

public final class VerifyFragmentFactory implements dagger.internal.Factory {
    private final Provider<VerifyContract.VerifyPresenter> presenterProvider;

    private final Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public VerifyFragmentFactory(
            Provider<VerifyContract.VerifyPresenter> presenterProvider, Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    /**
     * The presenter is set before the child injector. Neither value is checked for null here, so a
     * null from a Provider only surfaces when the fragment later reads the field.
     */
    public static VerifyFragment newInstance(Provider<VerifyContract.VerifyPresenter> presenterProvider, Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        final VerifyFragment instance = new VerifyFragment();
        VerifyFragmentMembersInjector.injectPresenter(instance, presenterProvider.get());
        VerifyFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
        return instance;
    }

    public static VerifyFragmentFactory create(
            Provider<VerifyContract.VerifyPresenter> presenterProvider, Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
        return new VerifyFragmentFactory(presenterProvider, childFragmentInjectorProvider);
    }

    public VerifyFragment getFragment() {
        // Delegates to newInstance, so every call returns a distinct fragment rather than a cached
        // one.
        return newInstance(presenterProvider, childFragmentInjectorProvider);
    }

    @Override
    public Object get() {
        return getFragment();
    }
}
