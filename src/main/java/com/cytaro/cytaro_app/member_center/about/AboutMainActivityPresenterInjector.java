/*
 * Assigns the about presenter to the activity's public field; this must run before onResume.
 */
package com.cytaro.cytaro_app.member_center.about;

public final class AboutMainActivityPresenterInjector {

    public static void injectPresenter(AboutMainActivity target, AboutContract.AboutPresenterContract presenter) {
        target.presenter = presenter;
    }
}
