package com.cytaro.cytaro_app.account.detail;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;

/**
 * Contract between NewTradeDetailActivity and NewTradeDetailPresenter.
 */
public interface TradeDetailContract {

    interface ContractView extends AsyncView {
        /**
         * The sixteen arguments are positional and all Strings, so two swapped values still
         * compile. Callers and implementations must keep this exact order.
         */
        void showTradeInfo(String tradeNo, String status, String name, String itemAmt, String orderAmt, String channelAmt, String tradeTime, String payTypeString, String merchantName, String shopNo, String posNo, String orderNo, String cashTradeNumber, String icon, String currency, String buyerFee);

        /**
         * The same holds for these eleven positional String arguments.
         */
        void showCreditCardInfo(String billAmt, String payNo, String payBankName, String acquirerBankName, String authStatus, String closeDays, String isPay3D, String installmentIn, String installmentFirst, String installment, String redeem);

        void showPaymentStatusDialog(String status, String amtStatus);

        /**
         * amt and currency arrive as Strings. Any parsing is left to the implementation.
         */
        void showAmountInputDialog(String amt, String currency);

        void showError(String message);

        void showSuccessDialog(String msg);

        void showOtherTradeButton();

        void showRefundButton();

        void showMerchantRefundButton();

        void showCreditCardCancelAuthButton();

        void showCreditCardCloseButton();

        void showMerchantTradeArgueButton();
    }

    interface ContractPresenter extends MvpPresenter<ContractView> {
        void showTradeStatus();

        void onArgueTypeSelected(RecordFlag flag);

        /**
         * amount is passed as a String, so any parsing or range check happens in the
         * implementation.
         */
        void submitArgue(String amount);

        void renderDetail();

        String getOrderNumber();

        TradeRecord getTradeRecord();

        TradeDetail getTradeDetail();

        TradeFrom getTradeType();
    }
}
