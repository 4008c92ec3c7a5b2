/*
 * Sets WithdrawMainActivity's public presenter field, which getPresenter and the lifecycle methods
 * then read.
 */
package com.cytaro.cytaro_app.withdraw;

public final class WithdrawMainActivityMembersInjector {
    public static void injectPresenter(WithdrawMainActivity withdrawMainActivity, WithdrawContract.WithdrawPresenter presenter) {
        withdrawMainActivity.presenter = presenter;
    }
}
