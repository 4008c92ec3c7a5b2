/*
 * Pairs the presenter and view interfaces of the payment screen. PaymentActivity implements View2
 * and holds a Presenter, which it drives through attachView, start, resume, validateAmount and the
 * two dialog getters. View2 is what the presenter calls back to fill the fields, read the entered
 * amount, open card verification, and send the user to a success, failure or error screen.
 */
package com.cytaro.cytaro_app.consumer.payment;

import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.widget.O2ODoubleCheckDialog;
import com.cytaro.cytaro_app.widget.PaymentToolsSelector;

public interface PaymentContract {

    public interface Presenter extends MvpPresenter<View2> {

        O2ODoubleCheckDialog getDoubleCheckDialog();

        PaymentToolsSelector getPaymentToolsSelector();

        void resume();

        void start();

        /**
         * PaymentActivity shows the double-check dialog only when this returns true, and shows a
         * fixed message otherwise.
         */
        boolean validateAmount(String amount);
    }

    public interface View2 extends AsyncView {

        String getInputAmount();

        void openVerifyCreditCard();

        void setAmount(String amount);

        void setMerchantName(String shopName);

        void setPaymentAccount(String paymentAccount);

        void setPaymentIcon(int iconRes);

        void setPaymentType(String paymentType);

        void setTransferDate(String transferDate);

        void showErrorDialog(String message);

        void showFailResult(String error);

        void showMerchantResult(O2OMerchant o2OMerchant, String paymentType);

        void showNewTaipeiResult(NewTaipeiO2O newTaipei, String paymentType);
    }
}
