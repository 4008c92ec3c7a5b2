/*
 * Assigns the presenter field of a ReceiveFragment, which that fragment's getPresenter() later
 * requires to be non-null.
 */
package com.cytaro.cytaro_app.account.balance.receive;

public final class ReceiveFragmentInjector {
    public static void injectPresenter(ReceiveFragment instance, ReceiveContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
