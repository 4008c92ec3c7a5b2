/*
 * Dagger-style factory that builds a BalanceFragment and fills its two injected members. get and
 * createFragment both delegate to the static create. create builds a bare fragment, then sets its
 * child fragment injector and its presenter from the providers.
 */
package com.cytaro.cytaro_app.account.balance.injection;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.account.balance.BalanceFragmentInjector;
import com.cytaro.cytaro_app.account.balance.injection.BalanceViewContract.BalanceViewPresenterContract;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BalanceFragmentFactory implements Factory {

    /**
     * Assigned by the constructor and used by createFragment.
     */
    private Provider<DispatchingAndroidInjector<Fragment>> fragmentHolderProvider;

    private Provider<BalanceViewPresenterContract> presenterProvider;

    public BalanceFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> fragmentHolderProvider, Provider<BalanceViewPresenterContract> presenterProvider) {
        this.fragmentHolderProvider = fragmentHolderProvider;
        this.presenterProvider = presenterProvider;
    }

    public final BalanceFragment createFragment() {
        return create(this.fragmentHolderProvider, this.presenterProvider);
    }

    public static BalanceFragment newInstance() {
        return new BalanceFragment();
    }

    @Override
    public Object get() {
        return this.createFragment();
    }

    /**
     * Both providers are asked once per call, so whether fragments share a presenter depends on
     * what presenterProvider returns. The fragment keeps the provided values, not the providers.
     */
    public static BalanceFragment create(Provider<DispatchingAndroidInjector<Fragment>> fragmentHolderProvider, Provider<BalanceViewPresenterContract> presenterProvider) {
        BalanceFragment fragment = BalanceFragmentFactory.newInstance();
        BalanceFragmentInjector.setChildFragmentInjector(fragment, fragmentHolderProvider.get());
        BalanceFragmentModule.setPresenter(fragment, presenterProvider.get());
        return fragment;
    }


}
