package com.cytaro.cytaro_app.account.other;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.account.new_detail.ArgueData;
import com.cytaro.cytaro_app.account.new_detail.TradeTypeLabels;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Other trade handling (pay early, pay late, pause, cancel early, normal payout): the record's
 * extras say which options the trade offers and carry the post data of each; late and pause take a
 * reason, the others the member's credential.
 */
public class ArgueActionPresenter extends BasePresenter implements TradeOtherContract.TradeOtherPresenter {
    private final OtpGenerator otpGenerator;
    private final PrefsStore prefs;
    private final PaymentApi api;
    private final UserData userData;
    private final TradeRecord tradeRecord;
    /**
     * The view is fixed at construction. attachView and detachView do nothing, so every callback
     * reaches this view.
     */
    private final TradeOtherContract.TradeOtherView view;
    private final ArgueData argueData = new ArgueData();

    ArgueActionPresenter(OtpGenerator otpGenerator, PrefsStore prefs, PaymentApi api, UserData userData,
                         TradeDetail tradeDetail, TradeRecord tradeRecord, TradeFrom tradeFrom,
                         TradeOtherContract.TradeOtherView view) {
        super(userData);
        this.otpGenerator = otpGenerator;
        this.prefs = prefs;
        this.api = api;
        this.userData = userData;
        this.tradeRecord = tradeRecord;
        this.view = view;
        // "2" for a sale, "1" for every other TradeFrom.
        argueData.setTradeType(tradeFrom == TradeFrom.SALE ? "2" : "1");
    }

    @Override
    public void start() {
        Map<RecordFlag, String> extras = tradeRecord.getExtras();
        // With no extras, no options are shown.
        if (extras == null) return;
        // Options appear in the map's key order. Flags other than these five show nothing.
        for (RecordFlag flag : extras.keySet()) {
            switch (flag) {
                case ADVANCE: view.showPayEarlyOption(); break;
                case DELAY: view.showPayLateOption(); break;
                case STOP: view.showPayPauseOption(); break;
                case CANCEL_ADVANCE: view.showPayStopToEarlyOption(); break;
                case CANCEL_NORMAL: view.showPayNormalOption(); break;
            }
        }
    }

    @Override
    public void selectPayType(RecordFlag flag) {
        argueData.setType(flag);
        // The post data is the extra stored under the chosen flag. A flag absent from the extras
        // gives null post data.
        argueData.setPostData(tradeRecord.getExtras().get(flag));
    }

    @Override
    public void selectReasonType(int reason) {
        argueData.setReasonCode(reason);
        // Codes 1 to 4 pick these texts in order; e.g. 2 gives "商品瑕疵". Any other code clears the
        // text but still keeps the code.
        String[] texts = {"商品尚未到貨", "商品瑕疵", "商品規格錯誤", "商品不符需求"};
        argueData.setReasonText(reason >= 1 && reason <= 4 ? texts[reason - 1] : "");
    }

    @Override
    public void submitReason(String reason) {
        // A typed reason replaces any text that selectReasonType set.
        argueData.setReasonText(reason);
    }

    /** Late and pause go at once with their reason; the payout changes first ask for the credential. */
    @Override
    public void confirm() {
        switch (argueData.getType()) {
            case DELAY:
            case STOP:
                submit();
                break;
            case ADVANCE:
            case CANCEL_ADVANCE:
            case CANCEL_NORMAL:
                // Login method 1 goes to the fingerprint dialog. Any other value goes to the
                // verify dialog.
                if (prefs.getLoginMethod() == 1) {
                    view.showFingerprintDialog();
                } else {
                    view.showVerifyDialog();
                }
                break;
            // Shown when no type matches these five, asking the user to choose a way to handle the
            // trade.
            default:
                view.showMessage("請選擇處理方式");
        }
    }

    @Override
    public void verifyPassword(String password) {
        // Pay type 0 marks a password. An empty password leaves the earlier credential and pay
        // type in place, but still submits.
        if (!password.isEmpty()) {
            argueData.setAccountNumber(password);
            argueData.setPayType(0);
        }
        submit();
    }

    /** The gesture code. */
    @Override
    public void showError(String code) {
        // Pay type 2 marks a gesture code. An empty code still submits with whatever was set
        // before.
        if (!code.isEmpty()) {
            argueData.setAccountNumber(code);
            argueData.setPayType(2);
        }
        submit();
    }

    @Override
    public void onFingerprintVerified() {
        // Set before the code is made, so it stays 1 even when generation fails.
        argueData.setPayType(1);
        otpGenerator.generate((totp, onceCode) -> {
            // "ERROR" is the generator's failure value. In that case nothing is sent.
            if (!totp.equals("ERROR")) {
                argueData.setAccountNumber(totp);
                submit();
            } else {
                view.showMessage("設定失敗，請稍候再試。");
            }
        });
    }

    /** After the fingerprint warning: fingerprint verification is switched off. */
    @Override
    public void retry() {
        // This only switches the preference off; nothing is sent again.
        prefs.setOpenFingerprint(false);
    }

    private void submit() {
        HashMap<String, Object> params = argueData.buildPostParams();
        // When no params are built, nothing is sent and no message shows.
        if (params == null) return;
        // Taken once, so the success text matches the action sent, e.g. label + "成功".
        String label = TradeTypeLabels.getActionText(argueData.getType());
        view.showMessageAndClose(label + "中...");
        api.sendArgue(userData.getToken(), params, new ApiResponseHandler(view, 0, "") {
            @Override
            public void onSuccess(ApiResponse response) {
                view.refreshData();
                view.showSuccessDialog(String.format("%s成功", label));
            }

            @Override
            public void onFailure(ApiResponse response) {
                // Refreshed on failure as well as on success.
                view.refreshData();
                // Each of these three statuses gets its own follow-up. APP20059 falls back to the
                // password dialog, and any other status only shows the server's message.
                if (response.getStatus().equals("APP20034")) {
                    view.showWarningDialog(response.getMessage());
                } else if (response.getStatus().equals("MEM40019")) {
                    view.showMessage(response.getMessage());
                    view.showProgress3();
                } else if (response.getStatus().equals("APP20059")) {
                    view.showMessage("手勢嘗試次數已達上限，\n請輸入支付密碼。");
                    view.hideProgress4();
                    view.showPasswordDialog();
                } else {
                    view.showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Left empty because the view is fixed at construction.
     */
    @Override
    public void attachView(TradeOtherContract.TradeOtherView view) {
    }

    @Override
    public void detachView() {
    }
}
