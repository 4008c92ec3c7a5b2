/*
 * Handles the answer to the MOTP login started by MotpCallback. Success refreshes the view and
 * runs checkLogin again with the same account and password, so a new password login goes through
 * LoginCallback. Failure falls back to the change-device dialog through
 * LoginCallback.dispatchToken, and an expired session reports onMotpFailed.
 */
package com.cytaro.cytaro_app.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class TokenCallback extends ApiResponseHandler {
    final MotpCallback motpCallback;

    TokenCallback(MotpCallback motpCallback, AsyncView context) {
        super(context, 0, null, 6, null);
        this.motpCallback = motpCallback;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        super.onSuccess(response);
        // The repeated login runs only while a view is attached.
        if (LoginPresenter.getView(motpCallback.loginCallback.presenter) != null) {
            LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(motpCallback.loginCallback.presenter);
            if (loginViewContract != null) {
                loginViewContract.refreshData();
            }
            motpCallback.loginCallback.presenter.checkLogin(motpCallback.loginCallback.acc, motpCallback.loginCallback.pwd);
        }
    }

    @Override
    public void onFailure(ApiResponse response2) {
        LoginCallback loginCallback = motpCallback.loginCallback;
        // The token is read from the original MOTP10006 response kept by MotpCallback, not from
        // this failure response, with the stored token as fallback.
        JsonElement result = motpCallback.response.getResultOrEmpty();
        JsonObject resultObject;
        JsonElement tokenElement;
        String token;
        if (result == null || (resultObject = result.getAsJsonObject()) == null
                || (tokenElement = resultObject.get("Token")) == null || (token = tokenElement.getAsString()) == null) {
            token = LoginPresenter.getToken(motpCallback.loginCallback.presenter);
        }
        LoginCallback.dispatchToken(loginCallback, token);
    }

    @Override
    public void onSessionExpired(ApiResponse response) {
        LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(motpCallback.loginCallback.presenter);
        if (loginViewContract != null) {
            loginViewContract.refreshData();
        }
        LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(motpCallback.loginCallback.presenter);
        if (loginViewContract2 != null) {
            loginViewContract2.onMotpFailed();
        }
    }
}
