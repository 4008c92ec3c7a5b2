/*
 * Writes the injector and presenter straight into AccountListFragment's public fields.
 * AccountListFragmentFactory calls both methods right after construction and before the fragment
 * is handed out.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.accountlist;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;

public final class AccountListFragmentInjector {

    public static void injectChildFragmentInjector(AccountListFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static void injectPresenter(AccountListFragment instance, BankSettingContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
