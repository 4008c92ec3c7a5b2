/*
 * Pairs the unbind screen with its presenter. The presenter receives the typed account and
 * password, and the view adds progress and success display to AsyncView.
 */
package com.cytaro.cytaro_app.motp.unbind;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface UnbindContract {
   public interface UnbindPresenter extends MvpPresenter<UnbindContract.UnbindView> {
      void unbind(String account, String password);
   }

   public interface UnbindView extends AsyncView {
      void showUnbindSuccess();

      void showProgress();
   }
}
