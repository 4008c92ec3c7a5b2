/*
 * Writes the presenter into the activity's public field, which every presenter accessor there
 * requires to be non-null.
 */
package com.cytaro.cytaro_app.member_center.security.gesturePwd;

public final class GesturePwdPresenterInjector {

	public static void injectPresenter(GesturePwdActivity instance, GesturePwdContract.Presenter presenter) {
      instance.presenter = presenter;
   }

}
