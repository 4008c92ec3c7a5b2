/*
 * Lets dependency injection set a BaseBalanceFragment's child fragment injector by writing its
 * public field directly.
 */
package com.cytaro.cytaro_app.account.balance;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BalanceFragmentInjector {
    public static void setChildFragmentInjector(BaseBalanceFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
        instance.childFragmentInjector = childFragmentInjector;
    }

}
