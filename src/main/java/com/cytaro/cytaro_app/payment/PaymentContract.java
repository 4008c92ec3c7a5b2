/*
 * Defines the two sides of the payment screen. The view shows product info and enables or disables
 * each payment method along with the data its pages need. The presenter receives method choices,
 * card details and payment requests. PaymentMainActivity implements the view and reads
 * getPaymentType to decide what its confirm button does.
 */
package com.cytaro.cytaro_app.payment;

import com.cytaro.module.objects.TradePush;
import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

import java.util.List;

public interface PaymentContract {

    interface PaymentView extends MessageView {

        void showProductInfo(String productName, String productPrice);

        void showCytaroPayment(boolean enabled, String tradeNo, int tradeMin, int tradeMax);

        void showCreditCardPayment(boolean enabled, List<TradePush.PushItem> cards);

        /**
         * The activity's convenience store adapter reads the first four flags, so callers pass at
         * least four.
         */
        void showConvenienceStorePayment(boolean enabled, boolean... settings);

        void showAtmPayment(boolean enabled);

        void showBankPayment(boolean enabled);

        void showProgress();
    }

    interface PaymentPresenter extends StatefulCallbacks {

        void selectPaymentType(PaymentMethod paymentMethod);

        void selectAmount(String bankCode, int amount);

        void setPaymentDetails(String issuerName,
                               String cardName,
                               String cardNumber,
                               String expiryDate);

        void submitPayment();

        /**
         * Read when the credit card adapter is built, so it must be available before
         * showCreditCardPayment runs.
         */
        TradePush.PaymentType getTradePushType();

        PaymentMethod getPaymentType();

        void refreshPayment();
    }
}
