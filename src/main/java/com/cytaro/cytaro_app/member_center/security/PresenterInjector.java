/*
 * Assigns the presenter to AccountSecurityActivity's public field; this must run before that
 * activity's onResume.
 */
package com.cytaro.cytaro_app.member_center.security;

public final class PresenterInjector {
    /**
     * @see AccountSecurityActivity
     */
    public static void setPresenter(AccountSecurityActivity activity, AccountSecurityContract.AccountSecurityPresenter presenter) {
        activity.mPresenter = presenter;
    }
}
