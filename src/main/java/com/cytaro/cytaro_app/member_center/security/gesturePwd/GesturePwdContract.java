/*
 * Pairs the gesture setup screen with its presenter: the presenter takes a drawn pattern to save,
 * and the view can be reset or told that setup succeeded.
 */
package com.cytaro.cytaro_app.member_center.security.gesturePwd;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface GesturePwdContract {
   public interface Presenter extends MvpPresenter<GesturePwdContract.View2> {
	      void savePattern(String graphicLock);

	   }

	   public interface View2 extends AsyncView {
		  void resetGesture();
	      void showSetupSuccess();
	   }
   
}
