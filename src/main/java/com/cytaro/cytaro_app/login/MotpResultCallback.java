/*
 * Handles the answer to the MOTP login started by MotpConfirmCallback. On success it saves the
 * held member parts into the presenter through LoginCallback.dispatchLoginData and runs
 * LoginValidator on them; a true result opens the bind-MOTP screen with the saved token, a false
 * one reports onMotpFailed. A failed request refreshes the view and reports onMotpFailed.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.module.data.ApiResponse;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class MotpResultCallback extends ApiResponseHandler {
    final MotpConfirmCallback motpConfirmCallback;

    MotpResultCallback(MotpConfirmCallback motpConfirmCallback, AsyncView context) {
        super(context, 0, null, 6, null);
        this.motpConfirmCallback = motpConfirmCallback;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        // With no view attached the held data is not saved and nothing else happens.
        if (LoginPresenter.getView(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter) != null) {
            LoginCallback.dispatchLoginData(motpConfirmCallback.loginSuccessCallback.loginCallback, motpConfirmCallback.profile, motpConfirmCallback.account, motpConfirmCallback.valid, motpConfirmCallback.talk, motpConfirmCallback.auth);
            if (LoginValidator.INSTANCE.validateLogin(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter.getUserData(), motpConfirmCallback.loginSuccessCallback.loginCallback.presenter.getLoginValid(), (com.cytaro.cytaro_app.login.base.LoginContract.LoginView) LoginPresenter.getView(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter))) {
                LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter);
                if (loginViewContract != null) {
                    loginViewContract.showBindMotp(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter.getUserData().getToken());
                    return;
                }
                return;
            }
            // Unlike LoginCallback.onSuccess, which only refreshes at this point, a false
            // validation is reported as an MOTP failure.
            LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter);
            if (loginViewContract2 != null) {
                loginViewContract2.onMotpFailed();
            }
        }
    }

    @Override
    public void onFailure(ApiResponse response) {
        LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter);
        if (loginViewContract != null) {
            loginViewContract.refreshData();
        }
        LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(motpConfirmCallback.loginSuccessCallback.loginCallback.presenter);
        if (loginViewContract2 != null) {
            loginViewContract2.onMotpFailed();
        }
    }
}
