/*
 * Handles the server's answer to a password login and routes each outcome to the login view held
 * by LoginPresenter. A successful answer is copied into the presenter's UserData, LoginValidity,
 * token and account by saveLoginData, then checked by LoginValidator. Failure codes branch:
 * MOTP10006 either generates a one-time password and retries through MotpCallback and
 * TokenCallback, or opens the change-device dialog through onTokenReceived. MOTP10010 rewraps its
 * result as a successful MEM_16 answer that LoginSuccessCallback continues, and the other codes
 * each map to a single view call. The account and password are kept so those follow-up calls can
 * send them again.
 */
package com.cytaro.cytaro_app.login;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cytaro.module.JsonParseUtil;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.MemberAccountLimits;
import com.cytaro.module.data.MemberAuth;
import com.cytaro.module.data.MemberProfile;
import com.cytaro.module.data.MemberTalk;
import com.cytaro.module.data.MemberVerification;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.AuthorityInfo;
import com.cytaro.module.objects.LoginValidity;
import com.cytaro.module.objects.TalkData;
import com.cytaro.module.objects.UserData;
import com.cytaro.module.objects.UserProfile;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.util.Arrays;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class LoginCallback extends ApiResponseHandler {
    /**
     * Shared presenter; every view lookup goes through LoginPresenter.getView, which returns null
     * once the view detaches, so each view call below is null-guarded.
     */
    final LoginPresenter presenter;
    /**
     * Credentials from checkLogin, kept so MotpCallback, MotpConfirmCallback and TokenCallback can
     * repeat the login with the same account and password.
     */
    final String acc;
    final String pwd;

    LoginCallback(LoginPresenter presenter, String acc, String pwd, AsyncView context) {
        super(context, 0, null, 6, null);
        this.presenter = presenter;
        this.acc = acc;
        this.pwd = pwd;
    }

    /**
     * Static bridge that lets MotpResultCallback run the private saveLoginData after its MOTP
     * login succeeds.
     */
    public static final void dispatchLoginData(LoginCallback loginCallback, MemberProfile data, MemberAccountLimits account,
                                               MemberVerification valid, MemberTalk talk, MemberAuth auth) {
        loginCallback.saveLoginData(data, account, valid, talk, auth);
    }

    /**
     * Static bridge that lets TokenCallback reach the private onTokenReceived when the MOTP login
     * fails.
     */
    public static final void dispatchToken(LoginCallback loginCallback, String token) {
        loginCallback.onTokenReceived(token);
    }

    // Wraps the returned member data as a successful MEM16 response and parses it.
    private final void sendJsonResult(String json) {
        // The envelope is built by text substitution, so json must already be serialized JSON; for
        // example {"Token":"t"} becomes the result member of a SUCCESS envelope with an empty
        // message. Arrays.copyOf only supplies the one-element varargs array.
        String format = String.format(" {\"status\":\"SUCCESS\",\"message\":\"\",\"result\":%s}", Arrays.copyOf(new Object[]{json}, 1));
        JsonParseUtil jsonParseUtil = JsonParseUtil.INSTANCE;
        Gson create = new GsonBuilder().create();
        // LoginSuccessCallback receives the parsed member parts and goes on with MOTP generation
        // instead of saving them here.
        jsonParseUtil.parseJson(create, PaymentApi.ResponseCode.MEM_16, format,
                new LoginSuccessCallback(this, (AsyncView) LoginPresenter.getView(presenter)));
    }

    /**
     * Passes the server message and the PostData value from a PWD10099 answer to the
     * must-change-password screen; PostData is an empty string when the result lacks it.
     */
    private final void showPostData(String message, String postData) {
        try {
            if (false) {
                throw (JSONException) null;
            }
            LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(presenter);
            if (loginViewContract != null) {
                loginViewContract.showMustChangePassword(message, postData);
            }
        } catch (JSONException e) {
            LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(presenter);
            if (loginViewContract2 != null) {
                loginViewContract2.showMessage("連線失敗#004");
            }
        }
    }

    /**
     * Stores the token so loginByMotp and resendMotp can use it, then opens the change-device
     * dialog. Reached from the MOTP10006 branch when no MOTP is generated, and from TokenCallback
     * when the MOTP login fails.
     */
    private final void onTokenReceived(String token) {
        try {
            if (false) {
                throw (JSONException) null;
            }
            LoginPresenter.setToken(presenter, token);
            LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(presenter);
            if (loginViewContract != null) {
                loginViewContract.refreshData();
            }
            // After five or more failures the captcha must be passed before a restore code is
            // accepted; the dialog is opened again with its captcha field.
            if (LoginPresenter.getFailedAttempts(presenter) >= 5) {
                LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(presenter);
                if (loginViewContract2 != null) {
                    loginViewContract2.showChangeDevice();
                    loginViewContract2.onChangeDeviceFailed();
                }
                // The new captcha gives verifyIdentity a captchaId; returning here skips the plain
                // dialog call below.
                LoginPresenter.reloadCaptcha(presenter);
                return;
            }
            LoginContract.LoginViewContract loginViewContract3 = LoginPresenter.getView(presenter);
            if (loginViewContract3 != null) {
                loginViewContract3.showChangeDevice();
            }
        } catch (JSONException e) {
            LoginContract.LoginViewContract loginViewContract4 = LoginPresenter.getView(presenter);
            if (loginViewContract4 != null) {
                loginViewContract4.showMessage("連線失敗#002");
            }
        }
    }

    /**
     * Copies the five response parts into the presenter: limits into AccountBalance, the talk
     * entry as the only UserProfile in TalkData, and the status plus three permission flags into
     * AuthorityInfo, all wrapped in UserData with the profile fields.
     */
    private final void saveLoginData(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {
        AccountBalance accountBalance = new AccountBalance(account.getStoreAmt(), account.getAccountAmt(), account.getUsedPay(),
                account.getLimitPay(), account.getUsedIncome(), account.getLimitIncome(), account.getUsedTransferPay(),
                account.getLimitTransferPay(), account.getUsedTransferIncome(), account.getLimitTransferIncome());
        UserProfile userProfile = new UserProfile(talk.getRegId(), talk.getNickName(), String.valueOf(talk.getType()), talk.getPictureUrl());
        TalkData talkData = new TalkData(data.getTalkKey(), data.getTalkIv(), CollectionsKt.arrayListOf(new UserProfile[]{userProfile}));
        AuthorityInfo authorityInfo = new AuthorityInfo();
        // Maps the one-character status code; any code outside these seven cases leaves setStatus
        // uncalled.
        switch (data.getStatus()) {
            case "Z":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.NULL);
                break;
            case "0":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.REVIEWING);
                break;
            case "1":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.NORMAL);
                break;
            case "8":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_8);
                break;
            case "9":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_9);
                break;
            case "S":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.SUSPENDED_S);
                break;
            case "C":
                authorityInfo.setStatus(AuthorityInfo.AccountStatus.CANCEL);
                break;
        }
        authorityInfo.setLogin(auth.isLogin());
        authorityInfo.setWithdraw(auth.isWithdraw());
        authorityInfo.setPayment(auth.isPayment());
        // The token and account are also written to the presenter's own fields below; saveState
        // persists those two and finishLogin reads the account.
        presenter.setUserData(new UserData(data.getToken(), data.getName(), data.getMemberId(), data.getEAccount(),
                data.getMobile(), data.getEmail(), data.getAccount(), data.getIdentity(), data.getZip(), data.getAddress(),
                data.getCity(), data.getTown(), data.getLevel(), data.getRestoreCode(), accountBalance, talkData, authorityInfo));
        // The CID check value is stored in its String.valueOf form.
        presenter.setLoginValid(new LoginValidity(valid.isStatementCheck(), valid.isPrivacyCheck(), valid.isMobileCheck(),
                valid.isEmailCheck(), valid.isAddressComplete(), valid.isTradePwdCheck(), String.valueOf(valid.getCidCheck())));
        LoginPresenter.setToken(presenter, data.getToken());
        LoginPresenter.setAccount(presenter, data.getAccount());
    }

    /**
     * Saves the data first so LoginValidator reads the fresh UserData and LoginValidity; with no
     * view attached nothing more happens. When validateLogin returns true the bind-MOTP screen
     * gets the saved token, otherwise only refreshData runs.
     */
    @Override
    public void onSuccess(MemberProfile data, MemberAccountLimits account, MemberVerification valid, MemberTalk talk, MemberAuth auth) {
        saveLoginData(data, account, valid, talk, auth);
        if (LoginPresenter.getView(presenter) != null) {
            if (LoginValidator.INSTANCE.validateLogin(presenter.getUserData(), presenter.getLoginValid(), (com.cytaro.cytaro_app.login.base.LoginContract.LoginView) LoginPresenter.getView(presenter))) {
                LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(presenter);
                if (loginViewContract != null) {
                    loginViewContract.showBindMotp(presenter.getUserData().getToken());
                    return;
                }
                return;
            }
            LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(presenter);
            if (loginViewContract2 != null) {
                loginViewContract2.refreshData();
            }
        }
    }

    /**
     * refreshData is skipped for MOTP10010 and MOTP10006 because those two branches start further
     * requests and leave refreshing to the callbacks they create.
     */
    @Override
    public void onFailure(ApiResponse response) {
        if (!"MOTP10010".equals(response.getStatus()) && !"MOTP10006".equals(response.getStatus())) {
            LoginContract.LoginViewContract loginViewContract = LoginPresenter.getView(presenter);
            if (loginViewContract != null) {
                loginViewContract.refreshData();
            }
        }
        switch (response.getStatus()) {
            case "MOTP10006": {
                // The device id is split on "/"; with at least two segments every occurrence of
                // the second segment's text in the id is replaced by "unknow" and the MOTP is
                // generated for that id, e.g. "abc/123" becomes "abc/unknow".
                List parts = StringsKt.split((CharSequence) presenter.getDeviceId(), new String[]{"/"}, false, 0);
                if (parts.size() >= 2) {
                    presenter.getMotpModel().generateFor(StringsKt.replace(presenter.getDeviceId(), (String) parts.get(1), "unknow", false), new MotpCallback(this, response));
                    return;
                }
                // Without a second segment no MOTP is made: the result's Token, or the stored
                // token when the result or its Token member is absent, goes straight to the
                // change-device dialog.
                JsonElement result = response.getResultOrEmpty();
                JsonObject resultObject;
                JsonElement tokenElement;
                String token;
                if (result == null || (resultObject = result.getAsJsonObject()) == null
                        || (tokenElement = resultObject.get("Token")) == null || (token = tokenElement.getAsString()) == null) {
                    token = LoginPresenter.getToken(presenter);
                }
                onTokenReceived(token);
                return;
            }
            case "MOTP10007": {
                LoginContract.LoginViewContract loginViewContract3 = LoginPresenter.getView(presenter);
                if (loginViewContract3 != null) {
                    loginViewContract3.showMessage("此裝置已被其他帳號綁定");
                }
                return;
            }
            case "MOTP10010": {
                // The whole result object is forwarded; an absent result yields an empty string.
                JsonElement result = response.getResultOrEmpty();
                JsonObject resultObject;
                String json;
                if (result == null || (resultObject = result.getAsJsonObject()) == null || (json = resultObject.toString()) == null) {
                    json = "";
                }
                sendJsonResult(json);
                return;
            }
            case "PWD10099": {
                String message = response.getMessage();
                JsonElement result = response.getResultOrEmpty();
                JsonObject resultObject;
                JsonElement postDataElement;
                String postData;
                if (result == null || (resultObject = result.getAsJsonObject()) == null
                        || (postDataElement = resultObject.get("PostData")) == null || (postData = postDataElement.getAsString()) == null) {
                    postData = "";
                }
                showPostData(message, postData);
                return;
            }
            case "SMS03099": {
                LoginContract.LoginViewContract loginViewContract4 = LoginPresenter.getView(presenter);
                if (loginViewContract4 != null) {
                    loginViewContract4.showVerifyPhone(response.getMessage());
                }
                return;
            }
            case "APP20034": {
                LoginContract.LoginViewContract loginViewContract5 = LoginPresenter.getView(presenter);
                if (loginViewContract5 != null) {
                    loginViewContract5.showAccountLocked();
                }
                return;
            }
            // These four codes share one handler that shows the server message as a login error.
            case "APP20036":
            case "APP20037":
            case "APP20038":
            case "APP20039": {
                LoginContract.LoginViewContract loginViewContract2 = LoginPresenter.getView(presenter);
                if (loginViewContract2 != null) {
                    loginViewContract2.showLoginError(response.getMessage());
                }
                return;
            }
            case "APP20041": {
                LoginContract.LoginViewContract loginViewContract6 = LoginPresenter.getView(presenter);
                if (loginViewContract6 != null) {
                    loginViewContract6.showDeviceLimit();
                }
                return;
            }
            // Any other status shows the server message as a plain message.
            default: {
                LoginContract.LoginViewContract loginViewContract7 = LoginPresenter.getView(presenter);
                if (loginViewContract7 != null) {
                    loginViewContract7.showMessage(response.getMessage());
                }
                return;
            }
        }
    }
}
