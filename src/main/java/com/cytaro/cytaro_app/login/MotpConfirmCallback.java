/*
 * Holds the five member parts from the MEM_16 parse until the OTP generator answers. A generated
 * code is sent with the presenter's token and the original account and password through
 * loginWithMotp, and MotpResultCallback then saves the held parts. The value "ERROR" instead
 * refreshes the view and reports onMotpFailed without sending any request.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.otp.OtpCallbacks;

public final class MotpConfirmCallback implements OtpCallbacks.OtpCallback {
    final LoginSuccessCallback loginSuccessCallback;
    /**
     * Kept unchanged so MotpResultCallback can pass them to saveLoginData after the MOTP login.
     */
    final MemberProfile profile;
    final MemberAccountLimits account;
    final MemberVerification valid;
    final MemberTalk talk;
    final MemberAuth auth;

    MotpConfirmCallback(LoginSuccessCallback loginSuccessCallback, MemberProfile profile, MemberAccountLimits account,
                        MemberVerification valid, MemberTalk talk, MemberAuth auth) {
        this.loginSuccessCallback = loginSuccessCallback;
        this.profile = profile;
        this.account = account;
        this.valid = valid;
        this.talk = talk;
        this.auth = auth;
    }

    @Override
    public void onOtp(String motp, int motpFail) {
        if (!"ERROR".equals(motp)) {
            // Uses the token LoginSuccessCallback stored just before the code was generated.
            loginSuccessCallback.loginCallback.presenter.getApiModule().loginWithMotp(
                    LoginPresenter.getToken(loginSuccessCallback.loginCallback.presenter), motp,
                    loginSuccessCallback.loginCallback.acc, loginSuccessCallback.loginCallback.pwd,
                    new MotpResultCallback(this, (AsyncView) LoginPresenter.getView(loginSuccessCallback.loginCallback.presenter)));
            return;
        }
        LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(loginSuccessCallback.loginCallback.presenter);
        if (loginViewContract != null) {
            loginViewContract.refreshData();
        }
        LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(loginSuccessCallback.loginCallback.presenter);
        if (loginViewContract2 != null) {
            loginViewContract2.onMotpFailed();
        }
    }
}
