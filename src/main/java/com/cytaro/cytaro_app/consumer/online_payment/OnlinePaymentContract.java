/*
 * Contract between the online payment screen and its presenter. The view calls loadTradeInfo when
 * it starts, shows the selector and dialog components the presenter builds, passes on the card
 * check result through onCreditCardVerified, and asks for submitPayment. The presenter fills the
 * screen through View2's setters and visibility toggles. It ends the flow with a result,
 * return-to-store or leave call.
 */
package com.cytaro.cytaro_app.consumer.online_payment;

import com.cytaro.module.objects.BOQResult;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.widget.BOQDoubleCheckDialog;
import com.cytaro.cytaro_app.widget.CreditCardInstBonusSelector;
import com.cytaro.cytaro_app.widget.PaymentToolsSelector;

public interface OnlinePaymentContract {

  interface Presenter extends MvpPresenter<OnlinePaymentContract.View2> {

    /**
     * fromType comes from the FROM_TYPE extra, or is 1 when the screen opens without extras, in
     * which case brcode is the stored QR value.
     */
    void loadTradeInfo(int fromType, String brcode);

    CreditCardInstBonusSelector getInstBonusSelector();

    PaymentToolsSelector getPaymentToolsSelector();

    /**
     * response is the string extra that VerifyCreditCard2Activity returns with a successful
     * result.
     */
    void onCreditCardVerified(String response);

    void submitPayment();

    BOQDoubleCheckDialog getDoubleCheckDialog();
  }

  public interface View2 extends AsyncView {

    void setPaymentTypeIcon(int resId);

    void setInstallmentIcon(int resId);

    void setMerchantName(String shopName);

    void setItemName(String itemName);

    void setItemAmount(String amt);

    void setItemTax(String tax);

    void setTotal(String total);

    void setBuyerName(String buyerName);

    void setBuyerAccount(String buyerAcc);

    void setSellerName(String sellerName);

    void setSellerAccount(String sellerAcc);

    void setTransferTime(String transferTime);

    void showDoubleCheckDialog();

    void setTransferDate(String transferDate);

    void showInstallment();

    void setPaymentType(String paymentType);

    void hideInstallment();

    void setPaymentAccount(String paymentAccount);

    void hideTax();

    void setInstallment(String installment);

    void showTax();

    void finishWithMessage(String message);

    void navigateToVerifyCard();

    /**
     * In the activity, both result calls open the result screen and close the payment screen.
     */
    void showSuccessResult(BOQResult boqResult,
                           String key,
                           String packageName,
                           String returnActivity,
                           String tax);

    void showFailureResult(String status,
                           String message,
                           String packageName,
                           String returnActivity);

    void showReturnToStoreDialog(String packageName,
                                 String returnActivity,
                                 String toStoreApp,
                                 String message);

    void showLeaveDialog(String message);
  }
}
