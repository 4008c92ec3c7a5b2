package com.cytaro.cytaro_app.consumer.payment;

import android.os.Bundle;

import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.library.AmountFormatter;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefStore;
import com.cytaro.cytaro_app.pref.PrefsStore;
import com.cytaro.cytaro_app.widget.O2ODoubleCheckDialog;
import com.cytaro.cytaro_app.widget.PaymentToolsSelector;
import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.data.MerchantInfo2;
import com.cytaro.module.data.OrderResponse;
import com.cytaro.module.data.PaymentRequest;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchantInfo;
import com.cytaro.module.objects.O2OTradeInfo;
import com.cytaro.module.objects.UserData;
import com.google.gson.Gson;


/**
 * Pays a merchant's order: the order (a scanned QR code value, or one a deep link left) is read
 * with O2O_10, shown, and paid from the wallet with O2O_31 (BuyerConfirm "1").
 */
public final class PaymentPresenter extends BasePresenter implements PaymentContract.Presenter {
    private final PaymentApi api;
    private final boolean handOver;
    private final UserData userData;
    private final PaymentViewSetting setting = new PaymentViewSetting();
    private final PaymentInfo info = new PaymentInfo();
    private PaymentContract.View2 view;
    private boolean loaded;

    public PaymentPresenter(String deviceId, OtpGenerator otpGenerator, PrefsStore prefs, PaymentApi api, Gson gson, UserData userData,
                            PrefsStore sessionPrefs, Bundle webViewBundle, String tradeType, String tradeNo) {
        super(userData);
        this.api = api;
        this.userData = userData;
        info.setType(tradeType);
        // The scanned code comes as the "O2O31QR" extra; home starts the screen without extras for a pending deep link.
        handOver = tradeNo.isEmpty() && !PrefStore.INSTANCE.getNewTaipeiTradeInfo().isEmpty();
        info.setBarCodeResult(!tradeNo.isEmpty() ? tradeNo : handOver ? PrefStore.INSTANCE.getNewTaipeiTradeInfo() : PrefStore.INSTANCE.getO2oMerchantId());
    }

    @Override
    public void attachView(PaymentContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void start() {
        if (loaded || info.getBarCodeResult().isEmpty()) return;
        loaded = true;
        String code = info.getBarCodeResult();
        // A merchant app's hand-over (MerchantID, Version, TradeInfo, TradeSha) is sent as stored; a QR code value as it is.
        PrefStore p = PrefStore.INSTANCE;
        api.fetchOrder(handOver ? "" : code, handOver ? p.getNewTaipeiMerchantId() : "", handOver ? p.getNewTaipeiVersion() : "",
                handOver ? p.getNewTaipeiTradeInfo() : "", handOver ? p.getNewTaipeiTradeSha() : "", new ApiResponseHandler(view) {
            @Override
            public void onSuccess(OrderResponse data) {
                setting.setO2O10Data(data);
                setting.setShopName(data.getMerchant().getMerchantName());
                setting.setAmount(data.getTrade().getOrderAmount());
                setting.setTransferTime(formatNow("yyyy/MM/dd HH:mm"));
                setting.setPaymentName("ezPay電子錢包");
                resume();
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) view.showFailResult(response.getMessage());
            }
        });
    }

    private int balance() {
        return userData.getManager() == null ? 0 : userData.getManager().getDepositBalance() + userData.getManager().getReceiveBalance();
    }

    @Override
    public void resume() {
        if (view == null || setting.getO2O10Data() == null) return;
        view.setMerchantName(setting.getShopName());
        view.setAmount(setting.getAmount());
        view.setTransferDate(setting.getTransferTime());
        view.setPaymentType(setting.getPaymentName());
        view.setPaymentIcon(R.drawable.ic_payment_eaccount);
        view.setPaymentAccount("餘額：NT$" + AmountFormatter.formatBalance(balance()));
    }

    @Override
    public boolean validateAmount(String amount) {
        return !"A".equals(info.getPaymentTool()) || Integer.parseInt(amount) <= balance();
    }

    @Override
    public O2ODoubleCheckDialog getDoubleCheckDialog() {
        if (setting.getO2O10Data() == null) return null;
        return new O2ODoubleCheckDialog.Builder().setShopName(setting.getShopName()).setTransferDate(setting.getTransferTime())
                .setAmt(setting.getAmount()).setPayType(setting.getPaymentName()).setListener(v -> pay()).build();
    }

    @Override
    public PaymentToolsSelector getPaymentToolsSelector() {
        return new PaymentToolsSelector.Builder().withEAccountEnabled(setting.getO2O10Data() != null && setting.getO2O10Data().getPayment().getP2gAccount())
                .withBalance(balance()).withDetailListener(detail -> {
                    setting.setSelectedCredit(detail);
                    info.setPaymentTool(detail.getKey());
                }).build();
    }

    /** O2O_31 with BuyerConfirm "1" moves the order's amount from the wallet to the merchant. */
    private void pay() {
        api.updatePayCheck(info.getBarCodeResult(), userData.getToken(), "1", new ApiResponseHandler(view) {
            @Override
            public void onSuccess(PaymentRequest data) {
                setting.setO2O31Data(data);
                MerchantInfo2 m = data.getMerchant();
                O2OMerchantInfo merchant = new O2OMerchantInfo(m.getMerchantId(), m.getMerchantStatus(), m.getMerchantName(), m.getMerchantEName(),
                        m.getMerchantMemberId(), m.getMerchantMemberName(), m.getMerchantMemberEName(), m.getExportDay(), m.getMemAccCode());
                O2OTradeInfo trade = new O2OTradeInfo(m.getMerchantId(), "", setting.getAmount(), info.getPaymentTool(), setting.getPaymentName(),
                        "", "", setting.getTransferTime(), "", setting.getO2O10Data().getTrade().getPToken(), "", "");
                if (view != null) view.showNewTaipeiResult(new NewTaipeiO2O(merchant, trade), info.getPaymentTool());
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) view.showErrorDialog(response.getMessage());
            }
        });
    }
}
