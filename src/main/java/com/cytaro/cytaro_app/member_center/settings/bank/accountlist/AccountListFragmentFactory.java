/*
 * Supplies AccountListFragment instances to Dagger, a fresh one on every get() or createFragment()
 * call. Each instance receives the child fragment injector and the presenter from the stored
 * providers, written through AccountListFragmentInjector. The providers are queried per creation,
 * so the factory holds no fragment state of its own.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.accountlist;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;

import javax.inject.Provider;

public final class AccountListFragmentFactory implements Factory {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    private final Provider<BankSettingContract.Presenter> presenterProvider;

    public AccountListFragmentFactory(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<BankSettingContract.Presenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public AccountListFragment createFragment() {
        return newInstance(this.injectorProvider, this.presenterProvider);
    }

    /**
     * Both fields are assigned before the fragment is returned. onAttach and
     * supportFragmentInjector can therefore rely on them without null checks.
     */
    public static AccountListFragment newInstance(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<BankSettingContract.Presenter> presenterProvider) {
        AccountListFragment instance = new AccountListFragment();
        AccountListFragmentInjector.injectChildFragmentInjector(instance, injectorProvider.get());
        AccountListFragmentInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    public static AccountListFragmentFactory create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<BankSettingContract.Presenter> presenterProvider) {
        return new AccountListFragmentFactory(injectorProvider, presenterProvider);
    }

    /**
     * Declared as Object because Factory is implemented without a type argument. Each call returns
     * a new fragment.
     */
    @Override
    public Object get() {
        return createFragment();
    }
}
