/*
 * Continues the MOTP10010 branch of LoginCallback once its rewrapped result is parsed as a MEM_16
 * answer: it stores the validity flags, token and account, then asks the OTP generator for a code.
 * The five member parts are handed to MotpConfirmCallback, and the full UserData is saved only
 * later, when MotpResultCallback sees the MOTP login succeed.
 */
package com.cytaro.cytaro_app.login;

import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.objects.LoginValidity;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

public final class LoginSuccessCallback extends ApiResponseHandler {
    final LoginCallback loginCallback;

    LoginSuccessCallback(LoginCallback loginCallback, AsyncView context) {
        super(context, 0, null, 6, null);
        this.loginCallback = loginCallback;
    }

    @Override
    public void onSuccess(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {
        loginCallback.presenter.setLoginValid(new LoginValidity(valid.isStatementCheck(), valid.isPrivacyCheck(), valid.isMobileCheck(),
                valid.isEmailCheck(), valid.isAddressComplete(), valid.isTradePwdCheck(), String.valueOf(valid.getCidCheck())));
        // The token set here is the one MotpConfirmCallback sends with the generated MOTP.
        LoginPresenter.setToken(loginCallback.presenter, data.getToken());
        LoginPresenter.setAccount(loginCallback.presenter, data.getAccount());
        loginCallback.presenter.getMotpModel().generate(new MotpConfirmCallback(this, data, account, valid, talk, auth));
    }
}
