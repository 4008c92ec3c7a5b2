/*
 * Declares the reset-password screen's contract: the presenter takes the old, new and confirmation
 * passwords, and the view reports success for either kind of reset.
 */
package com.cytaro.cytaro_app.member_center.security;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface ResetPwdContract {

    interface Presenter extends MvpPresenter<View> {
        void resetPassword(String oldPwd, String newPwd, String confirmNewPwd);
    }

    interface View extends AsyncView {
        void showResetSuccess();
        void showPayResetSuccess();
    }

}
