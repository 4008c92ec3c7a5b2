package com.cytaro.cytaro_app.account.merchant_argue;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * Contract of the merchant's trade dispute screen (交易申訴).
 */
public interface TradeMerchantArgueContract {

    interface TradeMerchantArgueView extends AsyncView {
        /** Shows the progress with the given text ("交易申訴中..."). */
        void showError(String message);

        /**
         * Called once the dispute has gone through. The screen returns RESULT_OK when the dialog
         * closes.
         */
        void showSuccessDialog(String message);
    }

    interface TradeMerchantArguePresenter extends MvpPresenter<TradeMerchantArgueView> {
        /**
         * Either argument may be empty; the presenter checks both.
         */
        void submitArgue(String reason, String password);
    }
}
