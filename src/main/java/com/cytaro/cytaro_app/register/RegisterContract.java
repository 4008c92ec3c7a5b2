/*
 * Declares the contract between the registration screen and its presenter. The view moves between
 * numbered steps, opens the terms and pay-password screens, and shows the submitted and failed
 * dialogs. The presenter validates and submits fields, and it serves the lookup lists the form
 * pickers need. Results and checks come back per RegisterField through two separate callbacks,
 * which a caller must set before they can be notified.
 */
package com.cytaro.cytaro_app.register;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface RegisterContract {

    interface RegisterView extends AsyncView {

        void showStep(int position);

        /**
         * 開啟條款確認頁
         */
        void showProgress();

        /**
         * 直接開啟付款密碼
         */
        void openPayPassword(String sesssionId);

        void showSubmittedDialog();
        void showRegisterFailedDialog();
    }

    interface RegisterPresenter extends MvpPresenter<RegisterView> {

        int resolveStep(int currentStep, int newStep);
        void init();
        void goToStep(int position);

        void setResultCallback(RegisterResultCallback callback);
        void setCheckCallback(RegisterCheckCallback callback);

        void submitRegister(RegisterField type, String account, String psw, String psw2, String name, String phone, String email);
        void saveMemberData(String account, boolean hasIdPic, String pid, String name, String year, String month, String day, String idPlace, String idYear, String idMonth, String idDay, String type, String email, String mobile);

        /**
         * Checks the given values for the field type.
         */
        boolean checkFields(RegisterField type, String... strings);

        String[] getCountryNames();
        String[] getCardTypes();
        String[] getCityNames();
        String[] getPlaceNames();
        String[] getDistrictNames(String cityName);
        void clearData();
    }

    /**
     * Receives the outcome of an operation for one RegisterField, with a success flag and a
     * message.
     */
    interface RegisterResultCallback extends AsyncView {
        void onResult(RegisterField field, boolean success, String msg);
    }

    /**
     * Receives field check outcomes, kept apart from RegisterResultCallback so checks and final
     * results can go to different listeners.
     */
    interface RegisterCheckCallback extends AsyncView {
        void onCheck(RegisterField field, boolean success, String msg);
    }
}
