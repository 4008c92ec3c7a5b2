/*
 * Sets the presenter into MemberSearchResultActivity's public field; until this runs, the activity
 * throws on any presenter use.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search.result;

public final class MemberSearchResultInjector {
    public static void injectPresenter(MemberSearchResultActivity memberSearchResultActivity, MemberSearchResultContract.Presenter presenter) {
        memberSearchResultActivity.presenter = presenter;
    }
}
