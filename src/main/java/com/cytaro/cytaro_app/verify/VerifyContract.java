package com.cytaro.cytaro_app.verify;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.register.RegisterField;

/**
 * Interactions:
 *
 * Presenter <-> Main View
 */

public interface VerifyContract {

    /**
     * Sub-view for a single step's form. It is attached and detached through attachSubView and
     * detachView2, apart from the main view.
     */
    public interface VerifyView extends AsyncView {

        void showTitle(String title);

        void setFieldVisible(RegisterField type, final boolean visible);

        /**
         * Gives the field its normal background when visible is true and its error
         * background otherwise; msg, when not null, is shown as a toast.
         */
        void showFieldError(RegisterField type, final boolean visible, final String msg);
    }

    /**
     * Main screen, which switches between steps by index: 0 is the main form, 1 e-mail, 2 SMS.
     */
    public interface VerifyMainView extends AsyncView {

        void navigateToStep(final int index);
    }

    public interface VerifyPresenter extends MvpPresenter<VerifyMainView> {

        void setStep(final int step);

        // for verify sub-view
        void attachSubView(VerifyView view);

        // for verify sub-view
        void detachView2();

        /**
         * Takes the raw text of both fields as typed.
         */
        void submitVerification(String phone, String email);
    }
}
