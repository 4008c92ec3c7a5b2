/*
 * Declares the Dagger AndroidInjector type and its abstract builder base for injecting
 * BalanceFragment.
 */
package com.cytaro.cytaro_app.account.balance.injection;

import dagger.android.AndroidInjector;

abstract public class BalanceComponentBase {
    public interface BalanceComponentBuilder extends AndroidInjector<BalanceFragment> {
        abstract public static class Base extends AndroidInjector.Builder<BalanceFragment> {

        }
    }
}
