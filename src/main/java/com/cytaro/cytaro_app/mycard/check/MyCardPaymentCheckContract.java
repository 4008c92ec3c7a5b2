package com.cytaro.cytaro_app.mycard.check;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/** The MyCard order check screen (MPG99 pays the trade, MPG3 gives the card's top-up page) and its presenter. */
public interface MyCardPaymentCheckContract {
    interface MyCardPaymentCheckView extends AsyncView {
        void showOrderDetails(String itemName, String amount, String merchantName, String merchantAccount, String exportTime,
                              String buyerName, String paymentTool, String buyerAccount, String custodyDesc);

        /** The purchase went through: the screen offers the top-up of the bought card. */
        void showProgress();

        /** MPG99 got no answer, so whether the payment went through is unknown. */
        void showNoResponseDialog();

        /**
         * Opens the given page in place of this screen.
         */
        void openWebPage(String url);
    }

    interface MyCardPaymentCheckPresenter extends MvpPresenter<MyCardPaymentCheckView> {
        /**
         * confirmPayment pays the trade, and onStoreClicked asks for the bought card's top-up
         * page.
         */
        void confirmPayment();

        void onStoreClicked();
    }
}
