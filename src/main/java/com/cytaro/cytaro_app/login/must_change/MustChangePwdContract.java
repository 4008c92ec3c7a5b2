package com.cytaro.cytaro_app.login.must_change;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * The forced password change that a login answered with PWD10099 leads to: the new login password
 * is sent with the PostData of that answer.
 */
public interface MustChangePwdContract {

    interface View extends AsyncView {
        /**
         * Carries the text to show while the change is sent.
         */
        void showProgress(String message);

        void onPasswordChanged();
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * Both must be non-empty and equal before anything is sent.
         */
        void changePassword(String password, String confirm);
    }
}
