/*
 * Presents a MyCard payment confirmation screen from injected trade data. On attach it pushes
 * order, merchant and payer details to the view. confirmPayment creates the payment through
 * PaymentApi and records the returned trade number and first MyCard id. onStoreClicked queries the
 * payment with those two values and has the view open the returned URL. The two ids are the only
 * mutable state besides the view: they start empty, are carried across recreation by
 * saveState/restoreState, and hold real values only after a successful confirmPayment.
 */
package com.cytaro.cytaro_app.mycard.check;

import android.os.Bundle;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.Invoice;
import com.cytaro.module.data.MPG02MerInfo;
import com.cytaro.module.data.MPG02TradeInfo;
import com.cytaro.module.data.MerchantTradeInfo;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.mycard.payment.PaymentTool;

public final class CheckPresenter extends BasePresenter implements MyCardPaymentCheckContract.MyCardPaymentCheckPresenter {

    private final PaymentApi apiModule;
    private final UserData userData;
    private final String paymentTool;
    private final String itemName;
    private final MPG02MerInfo merchantInfo;
    private final MPG02TradeInfo tradeInfo;
    private final Invoice invoice;


    /**
     * Null between detachView and the next attachView; every use below checks it first because a
     * request can complete after the view is gone.
     */
    private MyCardPaymentCheckContract.MyCardPaymentCheckView view;

    /**
     * Set by a successful createPayment and sent by onStoreClicked; an empty string until then.
     */
    private String tradeNumber;
    private String mycardId;


    public CheckPresenter(
            PaymentApi apiModule,
            UserData userData,
            String paymentTool,
            String itemName,
            MPG02MerInfo merchantInfo,
            MPG02TradeInfo tradeInfo,
            Invoice invoice) {
        super(userData);
        this.apiModule = apiModule;
        this.userData = userData;
        this.paymentTool = paymentTool;
        this.itemName = itemName;
        this.merchantInfo = merchantInfo;
        this.tradeInfo = tradeInfo;
        this.invoice = invoice;
        // Empty strings rather than null, so saveState and queryPayment never receive null before
        // a payment exists.
        tradeNumber = "";
        mycardId = "";
    }

    /**
     * Maps the raw tool value through PaymentTool.fromValue to a fixed display label; a value
     * fromValue does not recognise (null) or a constant with no case gives an empty string.
     */
    private String getPaymentToolLabel(String paymentTool) {
        PaymentTool payTool = PaymentTool.fromValue(paymentTool);
        if (payTool != null) {
            switch (payTool) {
                case CONVENIENCE_STORE:
                    return "\u8d85\u5546\u4ee3\u78bc";
                case CYTARO:
                    return "ezPay\u96fb\u5b50\u9322\u5305";
                case ATM:
                    return "ATM";
                case BANK:
                    return "\u91d1\u878d\u5e33\u6236";
                case CREDIT_CARD:
                    return "\u4fe1\u7528\u5361";
            }
        }
        return "";
    }

    @Override
    public Bundle saveState(Bundle bundle) {
        // These keys must match the ones read in restoreState; a mismatch would silently fall back
        // to the empty defaults there.
        bundle.putString("P2G_TRADE_NUMBER", tradeNumber);
        bundle.putString("MYCARD_ID", mycardId);
        return super.saveState(bundle);
    }

    @Override
    public void attachView(MyCardPaymentCheckContract.MyCardPaymentCheckView view) {
        this.view = view;
        if (this.view != null) {
            // The amount is "NT$" followed by whatever formatWithCommas returns. The export field
            // joins the day count, a fixed suffix, a tab and the export datetime.
            view.showOrderDetails(
                    itemName,
                    String.format("NT$%s", AmountFormatter.formatWithCommas(tradeInfo.getTradeAmount())),
                    merchantInfo.getMemberName(),
                    merchantInfo.getEaccount(),
                    merchantInfo.getExportDays() + "\u5929\u5f8c\t" + merchantInfo.getExportDatetime(),
                    tradeInfo.getMemberName(),
                    getPaymentToolLabel(paymentTool),
                    tradeInfo.getEAccount(),
                    tradeInfo.getCustodyDesc());
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        // The empty-string defaults keep both fields non-null when the bundle lacks the keys,
        // matching the constructor's initial values.
        String p2gTradeNumber = bundle.getString("P2G_TRADE_NUMBER", "");
        tradeNumber = p2gTradeNumber;
        String mycardCode = bundle.getString("MYCARD_ID", "");
        mycardId = mycardCode;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void confirmPayment() {
        if (view != null) {
            view.hideProgress();
        }
        // The member id comes from the logged-in user data, while the trade number comes from the
        // trade info.
        apiModule.createPayment(
                "Store",
                userData.getMemId(),
                tradeInfo.getTradeNo(),
                paymentTool,
                invoice,
                new ApiResponseHandler(view) {
                    @Override
                    public void onSuccess(MerchantTradeInfo data) {
                        tradeNumber = data.getP2gTradeNo();
                        // The MyCard id is taken from the first returned entry, if any
                        mycardId = data.getMyCards().length == 0 ? "" : data.getMyCards()[0].getId();
                        if (view != null) {
                            view.refreshData();
                        }
                        if (view != null) {
                            view.showProgress();
                        }
                    }

                    @Override
                    public void onRetry(String api, Runnable task) {
                        if (view != null) {
                            view.showNoResponseDialog();
                        }
                    }
                }
        );
    }

    @Override
    public void onStoreClicked() {
        if (view != null) {
            view.showProgress();
        }
        // Sends the trade number and MyCard id stored by confirmPayment or restored from state;
        // before that both are empty strings.
        apiModule.queryPayment(
                "Store",
                tradeInfo.getMemberId(),
                tradeNumber,
                mycardId,
                new ApiResponseHandler(view) {
                    @Override
                    public void onUrl(String url) {
                        if (view != null) {
                            view.refreshData();
                        }
                        if (view != null) {
                            view.openWebPage(url);
                        }
                    }
                }
        );
    }


}
