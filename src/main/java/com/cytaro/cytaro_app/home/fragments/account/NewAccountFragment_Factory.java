/*
 * Dagger factory that builds a NewAccountFragment and fills its presenter and child-fragment
 * injector from two providers. get delegates to the instance newFragment, which passes the stored
 * providers to the static newFragment. Each call makes a new fragment and calls get on both
 * providers, so the fragment receives whatever those providers return at that moment.
 */
package com.cytaro.cytaro_app.home.fragments.account;

import androidx.fragment.app.Fragment;

public final class NewAccountFragment_Factory implements dagger.internal.Factory
{

    private final javax.inject.Provider<NewAccountContract.Presenter> presenterProvider;

    private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public static NewAccountFragment newFragment(javax.inject.Provider<NewAccountContract.Presenter> presenterProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider)
    {
        NewAccountFragment fragment = new NewAccountFragment();
        // Fields are set through the members injector right after construction, before the
        // fragment reaches the caller.
        NewAccountFragment_MembersInjector.injectPresenter(fragment, presenterProvider.get());
        NewAccountFragment_MembersInjector.injectChildFragmentInjector(fragment, childFragmentInjectorProvider.get());
        return fragment;
    }

    /**
     * Only wraps the providers; nothing is resolved until get is called.
     */
    public static NewAccountFragment_Factory create(javax.inject.Provider<NewAccountContract.Presenter> presenterProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider)
    {
        return new NewAccountFragment_Factory(presenterProvider, childFragmentInjectorProvider);
    }

    public final NewAccountFragment newFragment()
    {
        return newFragment(this.presenterProvider, this.childFragmentInjectorProvider);
    }

    @Override
    public Object get()
    {
        return this.newFragment();
    }

    public NewAccountFragment_Factory(javax.inject.Provider<NewAccountContract.Presenter> presenterProvider, javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider)
    {
        this.presenterProvider = presenterProvider;
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    }

}
