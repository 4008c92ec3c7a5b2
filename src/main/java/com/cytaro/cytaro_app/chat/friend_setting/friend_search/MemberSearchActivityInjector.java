/*
 * Sets the activity's presenter field; this must happen before onResume, which uses it.
 */
package com.cytaro.cytaro_app.chat.friend_setting.friend_search;

public final class MemberSearchActivityInjector {
  public static void injectPresenter(MemberSearchActivity memberSearchActivity,
      MemberSearchContract.MemberSearchPresenter presenter) {
    memberSearchActivity.presenter = presenter;
  }
}
