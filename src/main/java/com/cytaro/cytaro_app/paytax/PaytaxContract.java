/*
 * Declares the tax payment screen's view and presenter roles. The presenter receives the chosen
 * category, while the view enables or disables each category button, shows progress and starts
 * scanning with a bundle of extras.
 */
package com.cytaro.cytaro_app.paytax;

import android.os.Bundle;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

public interface PaytaxContract {
    interface View2  extends AsyncView {
        void startScan(Bundle bundle);

        void setComplexEnabled(boolean enabled);

        void setLicenseEnabled(boolean enabled);

        void setHouseEnabled(boolean enabled);

        void setLandEnabled(boolean enabled);

        void setBackComplexEnabled(boolean enabled);


    }

    interface Presenter extends MvpPresenter<View2> {
        void selectCategory(PaytaxCategory paytaxCategory );
    }


    enum PaytaxCategory {
        Complex,
        License,
        House,
        Land,
        BackComplex
    }
}
