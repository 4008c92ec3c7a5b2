/*
 * Creates a new BankAccountSettingFragment for Dagger each time get() or createFragment() is
 * called. It pulls one injector and one presenter from the two stored providers and writes them
 * into the fragment through AccountListDiInjector before returning it. The providers are read on
 * every creation, not when the factory is built, so their values can differ between fragments.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.account.view;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.Factory;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;

import javax.inject.Provider;

public final class AccountListDiFactory implements Factory {
    private final Provider<DispatchingAndroidInjector<Fragment>> injectorProvider;

    private final Provider<BankSettingContract.Presenter> presenterProvider;

    /**
     * Only stores the providers. Nothing is resolved until a fragment is requested.
     */
    public AccountListDiFactory(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<BankSettingContract.Presenter> presenterProvider) {
        this.injectorProvider = injectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public BankAccountSettingFragment createFragment() {
        return newInstance(this.injectorProvider, this.presenterProvider);
    }

    /**
     * Both fields are set right after the no-arg constructor, so the fragment already holds its
     * injector and presenter before any lifecycle callback can run. The injector is fetched first
     * and then the presenter, one provider call each.
     */
    public static BankAccountSettingFragment newInstance(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<BankSettingContract.Presenter> presenterProvider) {
        BankAccountSettingFragment instance = new BankAccountSettingFragment();
        AccountListDiInjector.injectChildFragmentInjector(instance, injectorProvider.get());
        AccountListDiInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }

    /**
     * Static entry point that matches the constructor. It lets callers build the factory without
     * naming the constructor.
     */
    public static AccountListDiFactory create(Provider<DispatchingAndroidInjector<Fragment>> injectorProvider, Provider<BankSettingContract.Presenter> presenterProvider) {
        return new AccountListDiFactory(injectorProvider, presenterProvider);
    }

    /**
     * Returns Object because Factory is used here without a type argument. Each call yields a
     * distinct fragment instance.
     */
    @Override
    public Object get() {
        return createFragment();
    }
}
