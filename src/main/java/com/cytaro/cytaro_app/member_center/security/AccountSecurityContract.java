/*
 * Defines the MVP pair for the account-security screen: the view methods the presenter calls to
 * update that screen, and the three user actions the activity forwards to the presenter.
 */
package com.cytaro.cytaro_app.member_center.security;

import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.AsyncView;

public interface AccountSecurityContract {

    interface AccountSecurityView extends AsyncView {

        void showMessage7(String msg);

        void showNoFingerprintDialog();

        void setGestureSwitch(int idTypeE);

        void setFingerprintLayoutVisible(boolean visible);

        void showPasswordVerifyFailed();

        void openGesturePwd();

        void showAccountLocked();

        void showPayLoginDialog();

        void selectLoginMode(int idTypeE);

        void showChangeDeviceCode(String uniqueGuid);
    }

    interface AccountSecurityPresenter extends MvpPresenter<AccountSecurityView> {
        /**
         * The activity passes 2 when fingerprint is selected, 1 for gesture, and 0 otherwise.
         */
        void verifyPayPassword(String code, int loginTypeE);
        void switchFingerprint(boolean check);
        void switchGesture(boolean check);
    }
}
