/*
 * Sets WithdrawSetActivity's public presenter field, which getPresenter and the lifecycle methods
 * then read.
 */
package com.cytaro.cytaro_app.withdraw.setting;

public final class WithdrawSetActivityMembersInjector {
    public static void injectPresenter(WithdrawSetActivity withdrawSetActivity, WithdrawSetContract.WithdrawSetPresenter presenter) {
        withdrawSetActivity.presenter = presenter;
    }
}
