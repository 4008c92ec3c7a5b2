package com.cytaro.cytaro_app.account.merchant_refund;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;

/**
 * Contract of the merchant refund screen, where a seller refunds all or part of a trade.
 */
public interface TradeMerchantRefundContract {

    interface TradeMerchantRefundView extends AsyncView {
        /** Shows the progress with the given text ("執行退款中..."). */
        void showError(String message);

        /**
         * Both values are display strings: the amount that can still be refunded, and the trade's
         * amount.
         */
        void showRefundAmount(String refundableAmount, String amount);

        void showResult(String status, String message, String amount, String tradeNo);
    }

    interface TradeMerchantRefundPresenter extends MvpPresenter<TradeMerchantRefundView> {
        void submitRefund();

        /**
         * The view calls this and setRefundNote before every submitRefund.
         */
        void setRefundAmount(String amount);

        void setRefundNote(String note);

        /**
         * The view fills its amount field itself after this call.
         */
        void selectAllRefund();
    }
}
