/*
 * Declares the view and presenter sides of the pay-password screen, each extending the login
 * contract so the same objects also serve the base login flow. The view reports outcomes and field
 * errors. The presenter receives the confirm, focus-loss and retry events.
 */
package com.cytaro.cytaro_app.verify.paypwd;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.login.base.LoginContract;

public interface PayPasswordSettingContract {

   interface PayPasswordSettingView extends LoginContract.LoginView , MessageView {

    void finishWithToken(String token, String memId);

    void showPasswordError(String errorMessage);

    void showConfirmPasswordError(String errorMessage);

    void resetPasswordBackground();

    void showDeviceBoundError();

    void showAbnormalError();

    void showSetupComplete();
  }

   interface PayPasswordSettingPresenter extends LoginContract.LoginPresenter ,MvpPresenter< PayPasswordSettingView> {

    void onConfirm(String password, String passwordConfirm);

    void onRetry();

    void onPasswordFocusLost(String password);
  }
}
