package com.cytaro.cytaro_app.login.login2;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.fingerprint.FingerprintAuthenticator;

/**
 * Contract between the re-login screen (NLogin2Activity) and its presenter (LoginPresenter): the
 * member logs in again with the payment password, the gesture or the fingerprint (through the MOTP).
 */
public interface LoginContract {

    /**
     * Extends the base login presenter, so one presenter serves both the base login contract and
     * this re-login screen.
     */
    interface LoginPresenterView extends com.cytaro.cytaro_app.login.base.LoginContract.LoginPresenter {

        /**
         * Pair every attachView with a detachView when the view goes away.
         */
        void attachView(LoginView view);

        void detachView();

        void loginWithPassword(String password);

        void loginWithGesture(String gesture);

        void startMotpVerification();

        void verifyIdentity(String account, String identity);

        void resetPassword(String login, String password, String confirm);

        void refreshUserData();

        void disableFingerprint();

        void setNotificationToken(String token);

        boolean isRequestInFlight();

        FingerprintAuthenticator getFingerprintModel();
    }

    /**
     * Implementers must also provide the base login view's methods and AsyncView's, since this
     * extends both.
     */
    interface LoginView extends com.cytaro.cytaro_app.login.base.LoginContract.LoginView, AsyncView {

        void showMaskedAccount(String account);

        void showLoginFailure(String message);

        void showBiometricPrompt();

        void showExitDialog();

        void showAppNotice();

        void hideAppNotice();

        void showNewLoginSetupDialog();

        void onLoginSuccess2();

        void openLoginPage();

        void showAccountLocked();

        void showAccountAbnormal();

        void showAccountUnbound();

        void showDeviceChanged();

        void showLoginFailed();

        void handleLoginError();

        void showServiceError(String message);

        void showLoginError(String message);

        void showDialogMessage(String message);

        void showRootWarning();

        void startLoginFlow();

        void showLoginProgress();

        void onFingerprintError(String error);

        void onLoginFailed(String error);

        void cancelLogin();

        void showPasswordResetSuccess();

        void onDialogDismissed();
    }
}
