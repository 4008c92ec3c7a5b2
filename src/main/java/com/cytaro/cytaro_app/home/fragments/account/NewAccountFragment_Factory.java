package com.cytaro.cytaro_app.home.fragments.account;

import androidx.fragment.app.Fragment;

public final class NewAccountFragment_Factory implements a.b.c_2
{

    private final javax.a.a_2<NewAccountContract.Presenter> presenterProvider;

    private final javax.a.a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider;

    /**
     * Builds a fragment and injects the presenter and child injector from their providers; each
     * call asks the providers again.
     */
    public static NewAccountFragment newFragment(javax.a.a_2<NewAccountContract.Presenter> presenterProvider, javax.a.a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider)
    {
        NewAccountFragment fragment = new NewAccountFragment();
        NewAccountFragment_MembersInjector.injectPresenter(fragment, presenterProvider.b());
        NewAccountFragment_MembersInjector.injectChildFragmentInjector(fragment, childFragmentInjectorProvider.b());
        return fragment;
    }

    public static NewAccountFragment_Factory create(javax.a.a_2<NewAccountContract.Presenter> presenterProvider, javax.a.a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider)
    {
        return new NewAccountFragment_Factory(presenterProvider, childFragmentInjectorProvider);
    }

    public final NewAccountFragment newFragment()
    {
        return newFragment(this.presenterProvider, this.childFragmentInjectorProvider);
    }

    /**
     * The provider entry point returns a new fragment on every call.
     */
    @Override
    public Object b()
    {
        return this.newFragment();
    }

    public NewAccountFragment_Factory(javax.a.a_2<NewAccountContract.Presenter> presenterProvider, javax.a.a_2<a.a.e_2<Fragment>> childFragmentInjectorProvider)
    {
        this.presenterProvider = presenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

}
