/*
 * Assigns the injected child fragment injector and presenter straight to a
 * BankAccountSettingFragment's fields. AccountListDiFactory calls both methods after construction,
 * so those fields must be visible from this package.
 */
package com.cytaro.cytaro_app.member_center.settings.bank.account.view;

import dagger.android.DispatchingAndroidInjector;

import androidx.fragment.app.Fragment;

import com.cytaro.cytaro_app.member_center.settings.bank.BankSettingContract;

public final class AccountListDiInjector {

    public static void injectChildFragmentInjector(BankAccountSettingFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static void injectPresenter(BankAccountSettingFragment instance, BankSettingContract.Presenter presenter) {
        instance.mPresenter = presenter;
    }
}
