package com.cytaro.cytaro_app.login;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * Contract between the login screen and its presenter, covering login, code verification, account
 * restore and password reset.
 */
public interface LoginContract {

    interface LoginPresenterContract extends com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter, MvpPresenter<LoginViewContract> {

        void resendMessage();

        void login(String account, String password);

        /**
         * type is the identity type number chosen on the forgot-account page.
         */
        void sendRestoreCode(String account, int type);

        void verifyRestoreCode(String code);

        void resendRestoreCode();

        void verifyCheckCode(String account, String code);

        String getCode();

        /**
         * The password and its confirmation are both sent so the presenter can check that they
         * match.
         */
        void resetPassword(String account, String password, String confirm);

        void verifyIdentity(String identity, String account);

        void finishLogin();
    }

    interface LoginViewContract extends com.cytaro.cytaro_app.login.base.LoginContract.LoginView, AsyncView {

        void showCodeSent(String code);

        void showTooManyRetriesError();

        void showConnectionError();

        void showCheckError(String message);

        void showVerifyMain();

        void showPayPasswordForm();

        void showSuspended();

        void showVerifyError(String bindId, String message);

        void showRestoreForm();

        void showRestoreCaptcha(String code);

        void showRestorePhone(String phone);

        void onCodeVerified();

        void onCodeSent();

        void onRestoreFinished();

        void showMessage(String message);

        void hideProgress();

        void onPasswordReset();

        void onRestoreSuccess();

        /**
         * The argument is the verification code the restore error refers to.
         */
        void showRestoreError(String vrify_code);

        void showAccountError(String message);

        void onResetSuccess();

        void onAccountVerified();

        void showIdentityError(String message);
    }
}
