/*
 * Drives the login screen: it validates input, calls PaymentApi, and reports each outcome to an
 * attached view that may be null at any time, hence the guard before each view call. Password
 * login is handed to LoginCallback; the other flows cover a change-device restore code
 * (loginByMotp, resendMotp, verifyIdentity with a captcha), account recovery (resendLoginCode) and
 * a password reset by SMS (checkIdentity, resendSms, checkPassword). These flows share mutable
 * fields: token and account come from login responses, captchaId and pendingCode from loadCaptcha,
 * phone from checkIdentity, and failedAttempts from loginByMotp. finishLogin stores the account
 * and opens the next screen.
 */
package com.cytaro.cytaro_app.login;

import android.os.Bundle;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.SessionLink;
import com.cytaro.module.data.MemberSessionData;
import com.cytaro.module.data.OutputPayload;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.db.DbCallback2;
import com.cytaro.cytaro_app.db.SQLite;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.library.DeviceChecker;
import com.cytaro.cytaro_app.login.base.BaseLoginPresenter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.timer.CountdownController;

public final class LoginPresenter extends BaseLoginPresenter implements LoginContract.LoginPresenterContract {

    /**
     * Sent with every password login and, in altered form, used for MOTP generation in
     * LoginCallback.
     */
    private final String deviceId;
    private final PaymentApi apiModule;
    private final OtpGenerator motpModel;
    private final PrefsStore prefModel;
    private final SQLite localDatabase;
    /**
     * Countdown cancelled after a successful password reset and on detachView.
     */
    private final CountdownController reciprocalModel;

    /**
     * Set by attachView and cleared by detachView; responses that arrive after detaching find it
     * null and skip their view calls.
     */
    private LoginContract.LoginViewContract view;
    /**
     * Session id of the current captcha image from loadCaptcha; verifyIdentity refuses to check a
     * code while it is empty.
     */
    private String captchaId = "";
    /**
     * Login token set from login responses; loginByMotp and resendMotp stop early while it is
     * empty.
     */
    private String token = "";
    /**
     * Link of the current captcha image from loadCaptcha, returned by getCode.
     */
    private String pendingCode = "";
    /**
     * Counts failed restore-code checks; at 5 or more the flow switches to the captcha path.
     * A later login attempt keeps the count.
     */
    private int failedAttempts = 0;
    /**
     * Account from the last login response; finishLogin compares it with the stored logged-in
     * username.
     */
    private String account = "";
    /**
     * Holds the session id returned by sendResetSms; resendSms and checkPassword send it back, so
     * until checkIdentity succeeds they send an empty string.
     */
    private String phone = "";

    public LoginPresenter(String deviceId, PaymentApi mApiModule, OtpGenerator mMotpModel, PrefsStore mPrefModel,
                          SQLite mSQLite, CountdownController mReciprocalModel) {
        this.deviceId = deviceId;
        this.apiModule = mApiModule;
        this.motpModel = mMotpModel;
        this.prefModel = mPrefModel;
        this.localDatabase = mSQLite;
        this.reciprocalModel = mReciprocalModel;
    }

    // Accessors used by the login callback classes.
    public static final LoginContract.LoginViewContract getView(LoginPresenter presenter) {
        return presenter.view;
    }

    public static final void setFailedAttempts(LoginPresenter presenter, int failedAttempts) {
        presenter.failedAttempts = failedAttempts;
    }

    public static final void setToken(LoginPresenter presenter, String token) {
        presenter.token = token;
    }

    public static final int getFailedAttempts(LoginPresenter presenter) {
        return presenter.failedAttempts;
    }

    public static final void setAccount(LoginPresenter presenter, String account) {
        presenter.account = account;
    }

    public static final String getToken(LoginPresenter presenter) {
        return presenter.token;
    }

    public static final void setPendingCode(LoginPresenter presenter, String pendingCode) {
        presenter.pendingCode = pendingCode;
    }

    /**
     * Lets callbacks start a new captcha request through the private loadCaptcha.
     */
    public static final void reloadCaptcha(LoginPresenter presenter) {
        presenter.loadCaptcha();
    }

    public static final void setCaptchaId(LoginPresenter presenter, String captchaId) {
        presenter.captchaId = captchaId;
    }

    public static final String getAccount(LoginPresenter presenter) {
        return presenter.account;
    }

    public static final void setPhone(LoginPresenter presenter, String phone) {
        presenter.phone = phone;
    }

    public static final String getPendingCode(LoginPresenter presenter) {
        return presenter.pendingCode;
    }

    @Override
    public void release() {

    }

    @Override
    public Bundle saveState(Bundle bundle) {
        // Only token and account are written; captchaId, pendingCode, phone and failedAttempts are
        // not kept across save and restore.
        bundle.putString("TOKEN", token);
        bundle.putString("ACCOUNT", account);
        return bundle;
    }

    @Override
    public void restoreState(Bundle bundle) {
        token = bundle.getString("TOKEN");
        account = bundle.getString("ACCOUNT");
    }

    @Override
    public String getCode() {
        return pendingCode;
    }

    @Override
    public void attachView(LoginContract.LoginViewContract view) {
        // Attaching re-runs the device check, so the warning appears again each time a view
        // attaches.
        this.view = view;
        refreshIfOnline();
    }

    public void refreshIfOnline() {
        // Shows the root warning whenever DeviceChecker.check returns true; nothing else is
        // refreshed here.
        if (view != null && DeviceChecker.check()) {
            view.showRootWarning();
        }
    }

    @Override
    public void loginByMotp(String restoreCode) {
        // The token is set only by a login response, so a restore code can't be checked before a
        // login attempt has returned one.
        if (token.isEmpty()) {
            if (view != null) {
                view.showMessage("請重新登入");
            }
            return;
        }
        if (restoreCode.isEmpty()) {
            if (view != null) {
                view.showMessage("換機碼不得空白");
            }
            return;
        }

        if (view != null) {
            view.showProgress("驗證中...");
        }
        apiModule.verifyRestoreCode(token, restoreCode, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
            @Override
            public void onSuccess(ApiResponse response) {
                super.onSuccess(response);
                if (view != null) {
                    view.refreshData();
                }
                if (view != null) {
                    view.onChangeDeviceSuccess();
                }
            }

            @Override
            public void onFailure(ApiResponse response) {
                // APP20025 is handled like success and completes the change-device step.
                if ("APP20025".equals(response.getStatus())) {
                    if (view != null) {
                        view.refreshData();
                    }
                    if (view != null) {
                        view.onChangeDeviceSuccess();
                    }
                } else {
                    if (view != null) {
                        view.showMessage(response.getMessage());
                    }
                    if (view != null) {
                        view.refreshChangeDevice();
                    }
                    // From the fifth failure on, each failure also calls onChangeDeviceFailed and
                    // loads a new captcha; e.g. failures one to four only show the message and
                    // refresh the dialog, while the fifth and sixth each fetch a captcha.
                    failedAttempts++;
                    if (failedAttempts >= 5) {
                        if (view != null) {
                            view.onChangeDeviceFailed();
                        }
                        loadCaptcha();
                    }
                }
            }
        });
    }

    @Override
    public void resendMotp() {
        // With no token it reports the failure and still calls onChangeDeviceSuccess.
        if (token.isEmpty()) {
            if (view != null) {
                view.showMessage("寄送失敗，請重新嘗試。");
            }
            if (view != null) {
                view.onChangeDeviceSuccess();
            }
        } else {
            if (view != null) {
                view.showProgress("發信中...");
            }
            apiModule.sendRestoreCode(token, "", 2, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);
                    if (view != null) {
                        view.refreshData();
                    }
                    if (view != null) {
                        view.showMessage("已重發換機碼至電子信箱。");
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    if (view != null) {
                        view.refreshData();
                    }
                    if (view != null) {
                        view.onMotpFailed();
                    }
                }
            });
        }
    }

    /**
     * An empty account fails step two at once; otherwise step two is marked passed before the ID
     * number is checked for step three. Only a non-empty ID accepted by
     * AmountFormatter.isValidIdNumber sends the reset SMS.
     */
    @Override
    public void checkIdentity(String account, String idNumber) {
        if (account.isEmpty()) {
            if (view != null) {
                view.onStepTwoFailed("請輸入帳號");
            }
            return;
        }

        if (view != null) {
            view.onStepTwoSuccess();
        }

        if (idNumber.isEmpty()) {
            if (view != null) {
                view.onStepThreeFailed("請輸入身分證字號");
            }
        } else if (!AmountFormatter.isValidIdNumber(idNumber)) {
            if (view != null) {
                view.onStepThreeFailed("身分證字號錯誤");
            }
        } else {
            if (view != null) {
                view.onStepThreeSuccess();
            }
            if (view != null) {
                view.showProgress("請稍候...");
            }
            apiModule.sendResetSms(idNumber, account, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onSuccess(MemberSessionData data) {
                    if (view != null) {
                        view.refreshData();
                    }
                    if (view != null) {
                        view.showMessage("已寄驗證碼至\n手機" + data.getMemberMobile());
                    }
                    if (view != null) {
                        view.onMotpNext();
                    }
                    // The session id saved here is what resendSms and checkPassword send back.
                    phone = data.getSessionId();
                }
            });
        }

    }

    /**
     * Checks run in the order restore code, check code, captcha session; a missing captchaId loads
     * a new captcha before the message, so the next try has one. The captcha is verified before
     * the restore code, and loginByMotp then applies its own token check and failure counting.
     */
    @Override
    public void verifyIdentity(String restoreCode, String checkCode) {
        if (restoreCode.isEmpty()) {
            if (view != null) {
                view.showMessage("換機回復碼不得空白");
            }
        } else if (checkCode.isEmpty()) {
            if (view != null) {
                view.showMessage("驗證碼不得空白");
            }
        } else if (captchaId.isEmpty()) {
            loadCaptcha();
            if (view != null) {
                view.showMessage("驗證圖片失效，請重新嘗試。");
            }
        } else {
            if (view != null) {
                view.showProgress("驗證中...");
            }
            apiModule.verifyCaptcha(checkCode, captchaId, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);
                    loginByMotp(restoreCode);
                }

                @Override
                public void onFailure(ApiResponse response) {
                    // The base failure handling runs before the change-device dialog is updated.
                    super.onFailure(response);
                    if (view != null) {
                        view.updateChangeDevice();
                    }
                }
            });
        }
    }

    @Override
    public void resendSms() {
        if (view != null) {
            view.showProgress("重發中...");
        }
        apiModule.resendResetSms(phone, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
            @Override
            public void onSuccess(ApiResponse response) {
                if (view != null) {
                    view.refreshData();
                }
                if (view != null) {
                    view.showMessage("已重發簡訊至註冊登記手機。");
                }
            }
        });
    }

    @Override
    public void finishLogin() {
        if (view != null) {
            view.refreshData();
        }
        if (account.isEmpty()) {
            if (view != null) {
                view.showMessage("登入失敗，請重新嘗試。");
            }
        } else if (!account.equals(prefModel.getLoggedUsername())) {
            localDatabase.dropAllTables(new DbCallback2() {
                @Override
                public void onComplete() {
                    prefModel.setLoggedUsername(account);
                    prefModel.setMemberUsername(account);
                    if (view != null) {
                        view.openLogin2();
                    }
                }
            });
        } else {
            prefModel.setLoggedUsername(account);
            prefModel.setMemberUsername(account);
            if (view != null) {
                view.openLogin2();
            }
        }
    }

    @Override
    public void checkLogin(String acc, String pwd) {
        if (acc.isEmpty()) {
            if (view != null) {
                view.showMessage("帳號不得空白");
            }
            return;
        }
        if (pwd.isEmpty()) {
            if (view != null) {
                view.showMessage("密碼不得空白");
            }
            return;
        }

        if (view != null) {
            view.showProgress("登入中...");
        }

        // LoginCallback keeps acc and pwd so MOTP retries can send them again; TokenCallback calls
        // back into this method after a successful MOTP login.
        apiModule.login(acc, pwd, deviceId, new LoginCallback(this, acc, pwd, (AsyncView) view));
    }

    @Override
    public void resendLoginCode(String id, int channel) {
        if (id.isEmpty()) {
            if (view != null) {
                view.onStepOneFailed("請輸入身分證字號");
            }
        } else if (channel != 1 && channel != 2) {
            if (view != null) {
                view.showMessage("請選擇寄送位置");
            }
        } else {
            if (view != null) {
                view.onStepOneSuccess();
            }

            if (view != null) {
                view.showProgress("請稍候...");
            }
            apiModule.sendAccount(id, channel, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);
                    if (view != null) {
                        view.refreshData();
                    }
                    switch (channel) {
                        case 1:
                            if (view != null) {
                                view.showMessage("帳號已寄到註冊登記信箱");
                            }
                            break;
                        case 2:
                            if (view != null) {
                                view.showMessage("帳號已寄到註冊登記手機");
                            }
                            break;
                    }

                    if (view != null) {
                        view.closeMotpFlow();
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    if (view != null) {
                        view.refreshData();
                    }
                    if (view != null) {
                        view.onStepOneFailed(response.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void checkPassword(String checkCode, String pwd, String pwd2) {
        // All three inputs must be non-empty and the two passwords equal before the SMS code is
        // checked.
        if (pwd.isEmpty() || pwd2.isEmpty() || checkCode.isEmpty()) {
            if (view != null) {
                view.showMessage("請確實填寫");
            }
        } else if (!pwd.equals(pwd2)) {
            if (view != null) {
                view.showMessage("密碼不同");
            }
        } else {
            if (view != null) {
                view.showProgress("重設密碼中...");
            }
            // The SMS code is verified against the session id in phone first; the returned
            // OutputData then goes with both passwords to runMEM26, whose success cancels the
            // countdown and closes the flow.
            apiModule.verifyResetSms(phone, checkCode, new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                @Override
                public void onSuccess(OutputPayload data) {
                    PaymentApi.DefaultImpls.runMEM26$default(apiModule, 1, data.getOutputData(), pwd, pwd2, null,
                            new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
                                @Override
                                public void onSuccess(ApiResponse response) {
                                    reciprocalModel.cancel();
                                    if (view != null) {
                                        view.refreshData();
                                    }
                                    if (view != null) {
                                        view.closeMotpFlow();
                                    }
                                    if (view != null) {
                                        view.onPasswordReset();
                                    }
                                }
                            }, 16, null);
                }
            });
        }
    }

    /**
     * Fetches a new captcha: the link becomes pendingCode, shown through onChangeDeviceUrl and
     * returned by getCode, and the session id becomes captchaId for verifyCaptcha. Called when
     * captchaId is missing, after five or more failed restore codes, and from LoginCallback
     * through reloadCaptcha.
     */
    private final void loadCaptcha() {
        apiModule.getCaptcha(new ApiResponseHandler((AsyncView) view, 0, null, 6, null) {
            @Override
            public void onSuccess(SessionLink data) {
                pendingCode = data.getLink();
                captchaId = data.getSessionId();
                if (view != null) {
                    view.onChangeDeviceUrl(pendingCode);
                }
            }
        });
    }

    @Override
    public void detachView() {
        this.view = null;
        // The countdown is cancelled with the view so it does not keep running after detaching.
        reciprocalModel.cancel();
    }

    /**
     * Returns the same view cast to the base package's LoginView type; the cast fails if the
     * attached view does not implement it.
     */
    @Override
    public com.cytaro.cytaro_app.login.base.LoginContract.LoginView getView() {
        return (com.cytaro.cytaro_app.login.base.LoginContract.LoginView) view;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final PaymentApi getApiModule() {
        return apiModule;
    }

    public final OtpGenerator getMotpModel() {
        return motpModel;
    }

    public final PrefsStore getPrefModel() {
        return prefModel;
    }

    public final CountdownController getReciprocalModel() {
        return reciprocalModel;
    }

}
