package com.cytaro.cytaro_app.paytax.complex;

import android.os.Bundle;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

public interface PaytaxComplexContract {
    public interface PaytaxComplexPresenter extends StatefulCallbacks {
        /**
         * True means the stored identity is used and the identity field is locked.
         */
        public void onIdentityToggled(Boolean z);

        /**
         * Amount and identity as typed; identity is "-" when the stored identity is used.
         */
        public void onConfirm(String str, String identity);
    }

    public interface PaytaxComplexView extends MessageView {
        void openCreditCard(Bundle bundle);

        void setIdentityField(String str, Boolean identity);

        void setYear(String str);

        void setMoney(String str);
    }
}
