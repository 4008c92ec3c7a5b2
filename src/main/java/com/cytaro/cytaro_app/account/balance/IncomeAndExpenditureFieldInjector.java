/*
 * Static setters that put injected dependencies into IncomeAndExpenditureActivity fields: the
 * fragment injector, the user data, and the deposit and receive fragments. Each setter only
 * assigns, so calling it again replaces the earlier value.
 */
package com.cytaro.cytaro_app.account.balance;

import androidx.fragment.app.Fragment;

import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.account.balance.injection.BalanceFragment;
import com.cytaro.cytaro_app.account.balance.receive.ReceiveFragment;

import dagger.android.DispatchingAndroidInjector;

public final class IncomeAndExpenditureFieldInjector {
    public static void setFragmentHolder(IncomeAndExpenditureActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }

    public static void setUserData(IncomeAndExpenditureActivity instance, UserData accountInfo) {
        instance.accountInfo = accountInfo;
    }

    /**
     * The deposit slot is typed as the generic BalanceFragment, while the receive slot uses
     * ReceiveFragment.
     */
    public static void setDepositFragment(IncomeAndExpenditureActivity instance, BalanceFragment depositFragment) {
        instance.depositFragment = depositFragment;
    }

    public static void setReceiveFragment(IncomeAndExpenditureActivity instance, ReceiveFragment holder) {
        instance.receiveFragment = holder;
    }
}
