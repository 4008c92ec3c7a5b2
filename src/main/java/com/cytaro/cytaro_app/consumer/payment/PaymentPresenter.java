package com.cytaro.cytaro_app.consumer.payment;

import android.os.Bundle;

import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.R;
import com.cytaro.cytaro_app.consumer.to_merchant.ToMerchantPresenter;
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
import com.cytaro.module.data.PaymentResult;
import com.cytaro.module.data.QrPaymentResponse;
import com.cytaro.module.data.QrTradeResponse;
import com.cytaro.module.objects.NewTaipeiO2O;
import com.cytaro.module.objects.O2OMerchant;
import com.cytaro.module.objects.O2OMerchantInfo;
import com.cytaro.module.objects.O2OTradeInfo;
import com.cytaro.module.objects.UserData;
import com.google.gson.Gson;


/**
 * Pays a merchant's order: the order (a scanned QR code value, or one a deep link left) is read
 * with O2O_10, shown, and paid from the wallet with O2O_31 (BuyerConfirm "1"). A merchant's fixed
 * QR code (a scan or the O2O deep link left it) is read with O2O_04; the member types the amount
 * and the merchant is paid with O2O_05 and the member's payment code.
 */
public final class PaymentPresenter extends BasePresenter implements PaymentContract.Presenter {
    private final PaymentApi api;
    /**
     * True when the order is a merchant app's hand-over stored in PrefStore rather than a scanned
     * code. It decides which fields fetchOrder sends.
     */
    private final boolean handOver;
    private final UserData userData;
    private final String deviceId;
    private final OtpGenerator otpGenerator;
    private final PaymentViewSetting setting = new PaymentViewSetting();
    private final PaymentInfo info = new PaymentInfo();
    private PaymentContract.View2 view;
    /**
     * This is set as soon as a lookup starts, so later calls to start() send no second O2O_04 or
     * O2O_10.
     */
    private boolean loaded;

    public PaymentPresenter(String deviceId, OtpGenerator otpGenerator, PrefsStore prefs, PaymentApi api, Gson gson, UserData userData,
                            PrefsStore sessionPrefs, Bundle webViewBundle, String tradeType, String tradeNo) {
        super(userData);
        this.api = api;
        this.userData = userData;
        this.deviceId = deviceId;
        this.otpGenerator = otpGenerator;
        info.setType(tradeType);
        // The scanned code comes as the "O2O31QR" extra; home starts the screen without extras for a pending deep link.
        handOver = tradeNo.isEmpty() && !PrefStore.INSTANCE.getNewTaipeiTradeInfo().isEmpty();
        // The first non-empty source wins: the scanned tradeNo, then the stored hand-over
        // TradeInfo, else "".
        info.setBarCodeResult(!tradeNo.isEmpty() ? tradeNo : handOver ? PrefStore.INSTANCE.getNewTaipeiTradeInfo() : "");
        // The stored merchant id is used only when neither a scan nor a hand-over supplied an
        // order, so at most one lookup in start() applies.
        info.setO2oMerchantId(!tradeNo.isEmpty() || handOver ? "" : PrefStore.INSTANCE.getO2oMerchantId());
    }

    @Override
    public void attachView(PaymentContract.View2 view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // Answers that arrive while detached are still kept in setting, and resume() draws them
        // once a view is back.
        view = null;
    }

    @Override
    public void start() {
        // && binds tighter than ||, so this returns if a lookup has already started, or if there
        // is neither an order code nor a merchant id.
        if (loaded || info.getBarCodeResult().isEmpty() && info.getO2oMerchantId().isEmpty()) return;
        loaded = true;
        // A merchant id is set only when there is no order code, so this branch and the order
        // lookup never both run.
        if (!info.getO2oMerchantId().isEmpty()) {
            api.fetchQrPayment(info.getO2oMerchantId(), new ApiResponseHandler(view) {
                @Override
                public void onSuccess(QrPaymentResponse data) {
                    setting.setO2O04Data(data);
                    show(data.getMerchant().getMerchantName());
                }

                @Override
                public void onFailure(ApiResponse response) {
                    if (view != null) view.showFailResult(response.getMessage());
                }
            });
            return;
        }
        String code = info.getBarCodeResult();
        // A merchant app's hand-over (MerchantID, Version, TradeInfo, TradeSha) is sent as stored; a QR code value as it is.
        PrefStore p = PrefStore.INSTANCE;
        api.fetchOrder(handOver ? "" : code, handOver ? p.getNewTaipeiMerchantId() : "", handOver ? p.getNewTaipeiVersion() : "",
                handOver ? p.getNewTaipeiTradeInfo() : "", handOver ? p.getNewTaipeiTradeSha() : "", new ApiResponseHandler(view) {
            @Override
            public void onSuccess(OrderResponse data) {
                setting.setO2O10Data(data);
                // The order fixes the amount. On the O2O_04 path the amount comes later from the
                // typed input in getDoubleCheckDialog.
                setting.setAmount(data.getTrade().getOrderAmount());
                show(data.getMerchant().getMerchantName());
            }

            @Override
            public void onFailure(ApiResponse response) {
                if (view != null) view.showFailResult(response.getMessage());
            }
        });
    }

    /** The merchant that O2O_04 or O2O_10 answered, paid from the wallet now. */
    private void show(String shopName) {
        setting.setShopName(shopName);
        // This time is taken when the merchant is read, not at payment, and the O2O_31 result
        // reuses it.
        setting.setTransferTime(formatNow("yyyy/MM/dd HH:mm"));
        setting.setPaymentName("ezPay電子錢包");
        // The screen is drawn now if a view is attached, and otherwise on the next resume().
        resume();
    }

    private int balance() {
        // The spendable balance is deposit plus receive, for example 300 + 200 = 500. It is 0 when
        // no manager data is loaded.
        return userData.getManager() == null ? 0 : userData.getManager().getDepositBalance() + userData.getManager().getReceiveBalance();
    }

    @Override
    public void resume() {
        // There is nothing to draw before a lookup has answered or while no view is attached.
        if (view == null || setting.getO2O10Data() == null && setting.getO2O04Data() == null) return;
        view.setMerchantName(setting.getShopName());
        // A merchant's QR code has no amount: the member types it.
        if (setting.getO2O10Data() != null) view.setAmount(setting.getAmount());
        view.setTransferDate(setting.getTransferTime());
        view.setPaymentType(setting.getPaymentName());
        view.setPaymentIcon(R.drawable.ic_payment_eaccount);
        view.setPaymentAccount("餘額：NT$" + AmountFormatter.formatBalance(balance()));
    }

    @Override
    public boolean validateAmount(String amount) {
        // Only tool "A" is limited by the wallet balance, and an empty amount passes. A
        // non-numeric amount, or one beyond int range, throws NumberFormatException.
        return !"A".equals(info.getPaymentTool()) || amount.isEmpty() || Integer.parseInt(amount) <= balance();
    }

    @Override
    public O2ODoubleCheckDialog getDoubleCheckDialog() {
        // Returns null when there is nothing to confirm: no lookup has answered, or no amount has
        // been typed for a merchant's QR code.
        if (setting.getO2O10Data() == null && setting.getO2O04Data() == null) return null;
        if (setting.getO2O04Data() != null) {
            // This reads the view, so a view must be attached. The typed amount goes into setting,
            // so the dialog and payMerchant use the same value.
            String typed = view.getInputAmount();
            if (typed.isEmpty()) return null;
            setting.setAmount(typed);
        }
        return new O2ODoubleCheckDialog.Builder().setShopName(setting.getShopName()).setTransferDate(setting.getTransferTime())
                .setAmt(setting.getAmount()).setPayType(setting.getPaymentName()).setListener(v -> pay()).build();
    }

    @Override
    public PaymentToolsSelector getPaymentToolsSelector() {
        // The e-account option follows the P2G flag of whichever lookup answered, and is false
        // before either has.
        boolean eAccount = setting.getO2O10Data() != null ? setting.getO2O10Data().getPayment().getP2gAccount()
                : setting.getO2O04Data() != null && setting.getO2O04Data().getPayment().getP2gAccount();
        return new PaymentToolsSelector.Builder().withEAccountEnabled(eAccount)
                .withBalance(balance()).withDetailListener(detail -> {
                    setting.setSelectedCredit(detail);
                    // Only the key is kept as the payment tool, and validateAmount and both
                    // payment paths read it.
                    info.setPaymentTool(detail.getKey());
                }).build();
    }

    /** O2O_31 with BuyerConfirm "1" moves the order's amount from the wallet to the merchant. */
    private void pay() {
        // The confirm dialog always lands here. A merchant's QR code is paid through O2O_05
        // instead.
        if (setting.getO2O04Data() != null) {
            payMerchant();
            return;
        }
        // The order is named by the same string that O2O_10 read. For a hand-over, that string is
        // the stored TradeInfo.
        api.updatePayCheck(info.getBarCodeResult(), userData.getToken(), "1", new ApiResponseHandler(view) {
            @Override
            public void onSuccess(PaymentRequest data) {
                setting.setO2O31Data(data);
                MerchantInfo2 m = data.getMerchant();
                O2OMerchantInfo merchant = new O2OMerchantInfo(m.getMerchantId(), m.getMerchantStatus(), m.getMerchantName(), m.getMerchantEName(),
                        m.getMerchantMemberId(), m.getMerchantMemberName(), m.getMerchantMemberEName(), m.getExportDay(), m.getMemAccCode());
                // The result is assembled on the device: amount, tool, name and time come from
                // this screen, and only the PToken comes from O2O_10.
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

    /**
     * O2O_05: the merchant's till takes the member's payment code ("PG", the member number, the
     * tool, the last four digits of the device's one-time code, scrambled) for the typed amount.
     */
    private void payMerchant() {
        // The tool code is the tool key, then the formatted index, then the instrument. The same
        // code goes into both the payment content and the one-time code input.
        String tool = info.getPaymentTool() + AmountFormatter.formatIndex(info.getPaymentIndex()) + info.getPaymentInst();
        String memId = userData.getMemId();
        // Everything after memId's first character must parse as an int, or this throws. The
        // result is left-filled with zeros to at least 8 characters.
        StringBuilder number = new StringBuilder(AmountFormatter.padded(Integer.parseInt(memId.substring(1))));
        while (number.length() < 8) number.insert(0, '0');
        // The content is "PG", memId's first character, the padded number and the tool code. The
        // last four digits of the one-time code are appended when the trade is sent.
        String content = "PG" + memId.charAt(0) + number + tool;
        // The one-time code is generated over the device id joined with the tool code.
        otpGenerator.generateFor(deviceId + tool, (motp, second) -> {
            // "ERROR" in place of a code means generation failed, and then no trade is sent.
            if ("ERROR".equals(motp)) {
                if (view != null) view.showMessage("操作失敗，請稍候再試。");
                return;
            }
            // This needs a one-time code of at least four characters. The whole string is
            // scrambled before sending, and the amount is the one typed in getDoubleCheckDialog.
            api.qrTrade(info.getO2oMerchantId(), ToMerchantPresenter.scramble(content + motp.substring(motp.length() - 4)), setting.getAmount(), new ApiResponseHandler(view) {
                @Override
                public void onSuccess(QrTradeResponse data) {
                    MerchantInfo2 m = data.getMerchant();
                    PaymentResult t = data.getTradeInfo();
                    O2OMerchantInfo merchant = new O2OMerchantInfo(m.getMerchantId(), m.getMerchantStatus(), m.getMerchantName(), m.getMerchantEName(),
                            m.getMerchantMemberId(), m.getMerchantMemberName(), m.getMerchantMemberEName(), m.getExportDay(), m.getMemAccCode());
                    // Unlike the O2O_31 path, the trade record here is taken from the server's
                    // answer as returned.
                    O2OTradeInfo trade = new O2OTradeInfo(t.getMerchantId(), t.getTradeNo(), t.getOrderAmount(), t.getPaymentType(), t.getPaymentTypeName(),
                            t.getAccLinkBank(), t.getAccLinkBankName(), t.getPaymentTime(), t.getOrderNo(), "", "", "");
                    if (view != null) view.showMerchantResult(new O2OMerchant(data.getQrCodeInfo().getMerchantQrCode(),
                            String.valueOf(data.getQrCodeInfo().getStatus()), merchant, trade), info.getPaymentTool());
                }

                @Override
                public void onFailure(ApiResponse response) {
                    if (view != null) view.showErrorDialog(response.getMessage());
                }
            });
        });
    }
}
