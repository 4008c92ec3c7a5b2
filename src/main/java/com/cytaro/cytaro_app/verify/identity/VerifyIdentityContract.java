/*
 * Pairs the view and presenter for identity verification. The view reports success and relogin,
 * shows per-field error state and receives the place and type lists; the presenter takes the
 * submitted field texts and computes month lengths.
 */
package com.cytaro.cytaro_app.verify.identity;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface VerifyIdentityContract {

    interface VerifyIdentityView extends AsyncView {

        void onVerifySuccess();

        void showReloginDialog();

        void setBirthYearError();

        void clearBirthYearError();

        void setBirthMonthError();

        void clearBirthMonthError();

        void setBirthDateError();

        void clearBirthDateError();

        void setIdPlaceError();

        void clearIdPlaceError();

        /**
         * The activity builds, but does not show, its dialog from these items.
         */
        void showIdPlaceDialog(String[] places);

        void setIdTypeError();

        void clearIdTypeError();

        void showIdTypeDialog(String[] types);

        void setIdYearError();

        void clearIdYearError();

        void setIdMonthError();

        void clearIdMonthError();

        void setIdDateError();

        void clearIdDateError();
    }

    interface VerifyIdentityPresenter extends MvpPresenter<VerifyIdentityView> {

        void submitIdentity(String birthYear, String birthMonth, String birthDate, String idYear, String idMonth, String idDate, String idPlace, String idType, boolean hasPhoto);

        /**
         * The activity's callers pass a Gregorian year and a 1-based month, 1 to 12.
         */
        int getDaysInMonth(int year, int month);
    }
}
