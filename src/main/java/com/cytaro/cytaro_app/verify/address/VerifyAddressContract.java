package com.cytaro.cytaro_app.verify.address;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/** The address step: pick a city and a town from the MEM29 list, type the street, save it with MEM23. */
public interface VerifyAddressContract {
    interface VerifyAddressView extends AsyncView {
        void showCityList(CharSequence[] cities);
        void showTownList(int cityIndex);
        void setCityText(String city);
        void setTownText(String town);
        void showToast3(String text);
        void showReloginDialog();
        /** The address is saved. */
        void showProgress();
    }

    interface VerifyAddressPresenter extends MvpPresenter<VerifyAddressView> {
        /**
         * Receives the typed street when the member confirms.
         */
        void showAddress(String address);
        /**
         * The view calls this each time the town list opens.
         */
        CharSequence[] getTownNames(int cityIndex);
        /**
         * The index is a position in the array last passed to showCityList.
         */
        void selectCity(int index);
        void selectTown(int index);
    }
}
