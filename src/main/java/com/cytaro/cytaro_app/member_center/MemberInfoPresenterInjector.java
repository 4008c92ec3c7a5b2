/*
 * Writes the member-info presenter into the activity's package-visible field; this must happen
 * before onStart.
 */
package com.cytaro.cytaro_app.member_center;

/**
 * Injects presenter
 */
public final class MemberInfoPresenterInjector {
    public static void injectPresenter(MemberInfoActivity target, MemberInfoContract.MemberInfoPresenterContract presenter) {
        target.presenter = presenter;
    }
}
