/*
 * Drives a payment-choice screen. On attachView it pushes the product name and price, plus whether
 * each payment method is shown, all read from MPG02TradeInfo, to the view. The user's choice is
 * stored by setPaymentTool and turned by getPaymentToolValue into a Type string. That string is
 * empty when the choice is NOT_SUPPORT or the account cannot cover the amount. The view field is
 * shared state: attachView sets it, detachView clears it, and the low-balance message only appears
 * while a view is attached.
 */
package com.cytaro.cytaro_app.mycard.payment;

import com.cytaro.module.data.MPG02Credit;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.library.AmountFormatter;

/**
 * Holds the user's payment choice and turns it into the Type string sent onward, checking account
 * balance for CYTARO.
 */
public final class PaymentPresenterImpl extends BasePresenter implements
        PaymentContract.PaymentPresenter {
    private PaymentContract.PaymentView view;

    private final UserData userData;

    private final String itemName;

    private final MPG02MerInfo merInfo;

    private final MPG02TradeInfo tradeInfo;

    private final MPG02Credit[] creditArray;

    private PaymentTool paymentTool;

    public PaymentPresenterImpl(UserData mUserData, String mItemName, MPG02MerInfo mMerchantInfo, MPG02TradeInfo mTradeInfo, MPG02Credit[] mCrediArray) {
        super(mUserData);

        userData = mUserData;
        itemName = mItemName;
        merInfo = mMerchantInfo;
        tradeInfo = mTradeInfo;
        creditArray = mCrediArray;

        // 預設使用帳戶付款
        paymentTool = PaymentTool.CYTARO;
    }

    @Override
    public void setPaymentTool(PaymentTool tool) {
        paymentTool = tool;
    }

    @Override
    public String getPaymentToolValue() {
        String paymentToolValue = "";

        switch (paymentTool) {
            case CYTARO :
                // Example: an amount of 500 with receive balance 300 and deposit balance 100 gives
                // 500 > 400, so the message is shown and "" is returned. An amount of exactly 400
                // passes and yields "P2GEACC".
                if (tradeInfo.getTradeAmount() > tradeInfo.getReceiveBalance() + tradeInfo.getDepositBalance()) {
                    if (view != null) {
                        view.showMessage("餘額不足");
                    }
                } else {
                    paymentToolValue = paymentTool.getValue();
                }
                break;

            case NOT_SUPPORT :
                break;

            // Every other tool returns its own type string; for example, ATM gives "VACC".
            default :
                paymentToolValue = paymentTool.getValue();
                break;
        }

        return paymentToolValue;
    }

    @Override
    public void attachView(PaymentContract.PaymentView view) {
        this.view = view;

        if (this.view != null) {
            this.view.showProductInfo(itemName, "NT$" + AmountFormatter.formatAmount(tradeInfo.getTradeAmount()));
        }

        if (this.view != null) {
            this.view.showCreditCards(tradeInfo.isCredit(), creditArray);
        }

        if (this.view != null) {
            this.view.showOrderPayment(tradeInfo.isP2gEAccount(), String.valueOf(tradeInfo.getTradeAmount()),
                    tradeInfo.getReceiveBalance(), tradeInfo.getDepositBalance());
        }

        if (this.view != null) {
            // All four store flags are passed as false regardless of the trade info; only whether
            // the section is shown comes from isCvs.
            this.view.showStores(tradeInfo.isCvs(), new boolean[]{false,false,false,false});
        }

        if (this.view != null) {
            this.view.showAtm(tradeInfo.isVacc());
        }

        if (this.view != null) {
            this.view.showBank(tradeInfo.isAccountLink());
        }
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
