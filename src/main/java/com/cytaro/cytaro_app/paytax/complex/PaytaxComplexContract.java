/*
 * Defines the two sides of the complex tax payment screen: the presenter receives checkbox toggles
 * and confirm input, and the view exposes field setters, credit card navigation and, through
 * MessageView, messages.
 */
package com.cytaro.cytaro_app.paytax.complex;

import android.os.Bundle;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

public interface PaytaxComplexContract {
    public interface PaytaxComplexPresenter extends StatefulCallbacks {
        public void onIdentityToggled(Boolean checked);

        public void onConfirm(String amount, String identity);
    }

    public interface PaytaxComplexView extends MessageView {
        void openCreditCard(Bundle bundle);

        void setIdentityField(String identity, Boolean enabled);

        void setYear(String year);

        void setMoney(String money);
    }
}
