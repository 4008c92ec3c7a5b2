package com.cytaro.cytaro_app.verify.presenter;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.verify.VerifyType;

/** The e-mail check code step: EmailCheckFragment and EmailCheckPresenter. */
public interface VerifyContract {
    interface VerifyView extends AsyncView {
        /** The code is right on the register flow: go on to the phone step. */
        void showLoading();
        void showMessage10(String text);
        /** The masked e-mail the code went to. */
        void showSubtitle(String email);
        /** Too many tries: the dialog that closes the screen. */
        void hideLoading();
        /**
         * The argument is the number of resends left.
         */
        void showResult(int resendLeft);
        /**
         * Receives the time range in minutes and the count of wrong tries.
         */
        void updateRange(int minutes, int errorCount);
        /** The code is right outside registration: the check of this type is done. */
        void showData(VerifyType type);
        /** The code expired. */
        void finishView();
        void showTitle(String progressText);
    }

    interface VerifyPresenter extends MvpPresenter<VerifyView> {
        /**
         * Asks for a new code to be sent.
         */
        void resendCode();
        /**
         * The result is reported through the view methods above.
         */
        void verifyCode(String code);
    }
}
