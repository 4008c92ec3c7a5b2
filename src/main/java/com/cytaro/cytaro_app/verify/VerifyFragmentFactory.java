package com.cytaro.cytaro_app.verify;

import androidx.fragment.app.Fragment;

import javax.a.a_2;

/**
 * Each call to b builds a new fragment and pulls a fresh presenter and injector from the
 * providers.
 */
public final class VerifyFragmentFactory implements a.b.c_2 {
    private final a_2<VerifyContract.VerifyPresenter> presenterProvider;

    private final a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider;

    public VerifyFragmentFactory(
            a_2<VerifyContract.VerifyPresenter> presenterProvider, a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider) {
        this.presenterProvider = presenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

    public static VerifyFragment newInstance(a_2<VerifyContract.VerifyPresenter> presenterProvider, a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider) {
        final VerifyFragment instance = new VerifyFragment();
        VerifyFragmentMembersInjector.injectPresenter(instance, presenterProvider.b());
        VerifyFragmentMembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.b());
        return instance;
    }

    public static VerifyFragmentFactory create(
            a_2<VerifyContract.VerifyPresenter> presenterProvider, a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider) {
        return new VerifyFragmentFactory(presenterProvider, childFragmentInjectorProvider);
    }

    public VerifyFragment getFragment() {
        return newInstance(presenterProvider, childFragmentInjectorProvider);
    }

    @Override
    public Object b() {
        return getFragment();
    }
}
