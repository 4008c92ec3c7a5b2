/*
 * Second step of the MOTP10006 branch: after the one-time password is generated for the altered
 * device id, it calls loginWithMotp with the response's token and the original credentials, and
 * TokenCallback handles that answer.
 */
package com.cytaro.cytaro_app.login;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.otp.OtpCallbacks;

/**
 * Receives the MOTP made for MOTP10006 and retries the login with it, using the token from that
 * response; "ERROR" from the generator ends the login with onMotpFailed.
 */
public final class MotpCallback implements OtpCallbacks.OtpCallback {
    final LoginCallback loginCallback;
    final ApiResponse response;

    MotpCallback(LoginCallback loginCallback, ApiResponse response) {
        this.loginCallback = loginCallback;
        this.response = response;
    }

    @Override
    public void onOtp(String motp, int motpFail) {
        // "ERROR" is the generator's failure value; motpFail is not consulted.
        if ("ERROR".equals(motp)) {
            LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(loginCallback.presenter);
            if (loginViewContract != null) {
                loginViewContract.refreshData();
            }
            LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(loginCallback.presenter);
            if (loginViewContract2 != null) {
                loginViewContract2.onMotpFailed();
            }
            return;
        }
        PaymentApi paymentApi = loginCallback.presenter.getApiModule();
        JsonElement result = response.getResultOrEmpty();
        JsonObject resultObject;
        JsonElement tokenElement;
        String token;
        // The token comes from the Token member of the MOTP10006 result, falling back to the
        // presenter's stored token when the result or that member is absent.
        if (result == null || (resultObject = result.getAsJsonObject()) == null
                || (tokenElement = resultObject.get("Token")) == null || (token = tokenElement.getAsString()) == null) {
            token = LoginPresenter.getToken(loginCallback.presenter);
        }
        paymentApi.loginWithMotp(token, motp, loginCallback.acc, loginCallback.pwd,
                new TokenCallback(this, (AsyncView) LoginPresenter.getView(loginCallback.presenter)));
    }
}
