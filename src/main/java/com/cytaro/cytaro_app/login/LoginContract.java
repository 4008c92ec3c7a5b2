package com.cytaro.cytaro_app.login;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * Contract between the login screen and its presenter, covering login, code verification, account
 * restore and password reset.
 */
public interface LoginContract {

    interface LoginPresenterContract extends com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter, MvpPresenter<LoginViewContract> {

        void checkLogin(String account, String password);

        /**
         * The restore code moves the MOTP to this device; after five failures verifyIdentity takes
         * it together with the captcha.
         */
        void loginByMotp(String restoreCode);

        void verifyIdentity(String restoreCode, String checkCode);

        void resendMotp();

        /**
         * The captcha picture's address.
         */
        String getCode();

        /**
         * channel 1 sends the account to the e-mail, 2 to the mobile.
         */
        void resendLoginCode(String identity, int channel);

        void checkIdentity(String account, String identity);

        void resendSms();

        /**
         * The SMS code, the password and its confirmation are all sent so the presenter can check
         * that they match.
         */
        void checkPassword(String checkCode, String password, String confirm);

        void finishLogin();
    }

    interface LoginViewContract extends com.cytaro.cytaro_app.login.base.LoginContract.LoginView, AsyncView {

        void showProgress(String message);

        void showBindMotp(String token);

        void showMustChangePassword(String message, String data);

        void showAccountLocked();

        void showLoginError(String message);

        void showVerifyPhone(String message);

        void showDeviceLimit();

        void showRootWarning();

        void openLogin2();

        void onMotpFailed();

        void showChangeDevice();

        void onChangeDeviceFailed();

        void onChangeDeviceUrl(String url);

        void refreshChangeDevice();

        void updateChangeDevice();

        void onChangeDeviceSuccess();

        void onStepOneFailed(String error);

        void onStepOneSuccess();

        void onStepTwoFailed(String error);

        void onStepTwoSuccess();

        void onStepThreeFailed(String error);

        void onStepThreeSuccess();

        void onMotpNext();

        void closeMotpFlow();

        void onPasswordReset();
    }
}
