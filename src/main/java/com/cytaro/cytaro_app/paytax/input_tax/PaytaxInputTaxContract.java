/*
 * Defines the two sides of the tax-input screen: the presenter receives the user's choices and the
 * submit call, and the view receives field values, per-field errors and navigation requests.
 */
package com.cytaro.cytaro_app.paytax.input_tax;

import android.os.Bundle;

import com.cytaro.cytaro_app.MessageView;
import com.cytaro.cytaro_app.StatefulCallbacks;

public interface PaytaxInputTaxContract {

    interface Presenter extends StatefulCallbacks {
        /**
         * selectCreditCard and selectBankAccount only record the payment method; submit later uses
         * that choice to decide where to navigate.
         */
        void selectCreditCard();

        /**
         * The arguments arrive in the field order used by the activity's confirm click.
         */
        void submit(String paymentType,String noticeNumber,String payAmount,String deadline,String taxMonth);

        void selectBankAccount();
    }

    interface View2 extends MessageView {
        void navigateToCreditCard(Bundle bundle);
        void setPaymentType(String data);
        void setNoticeNumber(String data);
        void setAmount(String data);
        void setDeadline(String data);
        void setTaxMonth(String data);
        void navigateToBankAccount(Bundle bundle);
        void showProgress();
        void showPaymentTypeError();
        void showNoticeNumberError();
        void showAmountError();
        void showDeadlineError();
        void showTaxMonthError();
    }
}
