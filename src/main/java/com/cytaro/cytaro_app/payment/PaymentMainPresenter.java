package com.cytaro.cytaro_app.payment;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cytaro.cytaro_app.AppModule;
import com.cytaro.cytaro_app.consumer.mpg_webview.MPGWebViewActivity;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.CardBankInfo;
import com.cytaro.module.data.PaymentRequest;
import com.cytaro.module.objects.AccountBalance;
import com.cytaro.module.objects.TradePush;
import com.cytaro.module.objects.UserData;

import java.util.ArrayList;

/**
 * Offers the ways a pushed trade can be paid and sends the chosen one to the server.
 */
public final class PaymentMainPresenter implements PaymentContract.PaymentPresenter {
    private final TradePush tradePush;
    private final UserData userData;
    private final PaymentContract.PaymentView view;
    private final PaymentApi apiModule;
    private final Context context;
    /**
     * The wallet is selected until selectPaymentType changes it.
     */
    private PaymentMethod paymentType = PaymentMethod.CYTARO;

    public PaymentMainPresenter(TradePush tradePush, UserData userData, Context context) {
        this.tradePush = tradePush;
        this.userData = userData;
        this.context = context;
        // The context must itself implement PaymentView, or this cast throws.
        this.view = (PaymentContract.PaymentView) context;
        // The API is taken from the application context, not from the activity.
        this.apiModule = AppModule.providePaymentApi((Application) context.getApplicationContext());
    }

    @Override
    public Bundle saveState(Bundle outState) {
        return outState;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void release() {
        refreshPayment();
    }

    /** Shows the trade and its payment ways: the wallet always, cards when the push offers them. */
    @Override
    public void refreshPayment() {
        TradePush.TradeInfo info = tradePush.getTradeInfo();
        view.showProductInfo(info.getRemark(), info.getAmount());
        AccountBalance balance = userData.getManager();
        // With no balance object, both balances show as 0.
        view.showCytaroPayment(true, info.getAmount(), balance == null ? 0 : balance.getDepositBalance(),
                balance == null ? 0 : balance.getReceiveBalance());
        ArrayList<TradePush.PushItem> cards = tradePush.getItems();
        // Cards are offered only when the push carries a payment type, and a missing item list
        // becomes an empty one.
        view.showCreditCardPayment(tradePush.getPaymentType() != null, cards == null ? new ArrayList<>() : cards);
        // Store, ATM and bank payment are always hidden here.
        view.showConvenienceStorePayment(false);
        view.showAtmPayment(false);
        view.showBankPayment(false);
    }

    @Override
    public void selectPaymentType(PaymentMethod paymentMethod) {
        paymentType = paymentMethod;
    }

    @Override
    public PaymentMethod getPaymentType() {
        return paymentType;
    }

    @Override
    public TradePush.PaymentType getTradePushType() {
        return tradePush.getPaymentType();
    }

    /** A card: no client call takes the card hash and plan, so the trade goes to the MPG card page (SPGATEWAY). */
    @Override
    public void selectAmount(String bankCode, int amount) {
        // Only the trade number and FROM_TYPE 1 go to the card page.
        context.startActivity(new Intent(context, MPGWebViewActivity.class)
                .putExtra("TRADE_NO", tradePush.getTradeInfo().getTradeNo()).putExtra("FROM_TYPE", 1));
    }

    /** A new card: the server names its bank code (MPG_10) or says why it can't be used. */
    @Override
    public void setPaymentDetails(String issuerName, String cardName, String cardNumber, String expiryDate) {
        view.hideProgress();
        // The handler gets no view, so the screen hears of the result only through the messages
        // below.
        apiModule.queryCardBank(issuerName, new ApiResponseHandler(null) {
            @Override
            public void onSuccess(CardBankInfo data) {
                view.showMessage(data.getCardBankCode());
            }

            @Override
            public void onFailure(ApiResponse response) {
                view.showMessage(response.getMessage());
            }
        });
    }

    /** The wallet: the member confirms the trade (O2O_31 by its number) and the server moves the money. */
    @Override
    public void submitPayment() {
        view.hideProgress();
        // "1" is sent as the confirmation for this trade number.
        apiModule.updatePayCheck(tradePush.getTradeInfo().getTradeNo(), userData.getToken(), "1", new ApiResponseHandler(null) {
            @Override
            public void onSuccess(PaymentRequest data) {
                // Shows the merchant name, a space, then NT$ and the formatted order amount.
                view.showMessage(String.format("%s NT$%s", data.getMerchant().getMerchantName(), AmountFormatter.formatAmount(data.getTrade().getOrderAmount())));
            }

            @Override
            public void onFailure(ApiResponse response) {
                view.showMessage(response.getMessage());
            }
        });
    }
}
