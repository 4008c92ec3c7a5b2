/*
 * Drives the trade detail screen and the request for acting on a trade. start() shows a title
 * toast, the detail and the fitting action buttons. startArgue() creates the ArgueData that later
 * steps fill in. The selection methods record the action and the reason, and the submit methods
 * check input and ask for verification. The credential methods then set the pay type before
 * submitArgue sends the request through PaymentApi, and an ApiResponseHandler maps the reply's
 * status to view calls.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;
import com.cytaro.cytaro_app.model.ApiResponseHandler;
import com.cytaro.cytaro_app.otp.OtpCallbacks;
import com.cytaro.cytaro_app.otp.OtpGenerator;
import com.cytaro.cytaro_app.pref.PrefsStore;

import java.util.Map;

public class TradeDetailPresenter extends BasePresenter implements TradeDetailContract.Presenter {

    private final int tradeId;

    /**
     * OTP source for submitWithOtp; the code it returns becomes the request's account number.
     */
    private final OtpGenerator settingsRepository;

    /**
     * Preferences read for the advance permission in selectAction and written by clearFlag.
     */
    private final PrefsStore argueStatus;

    private final TradeDetail tradeDetail;

    private final TradeRecord tradeRecord;

    private final UserData merchantInfo;

    private final PaymentApi argueApi;

    private final TradeDetailContract.TradeDetailView view;

    private final TradeFrom accountType;

    /**
     * Request being assembled. It is null until startArgue runs, and each startArgue call replaces
     * it, so starting again discards earlier choices.
     */
    private ArgueData argueData;

    public TradeDetailPresenter(
            int tradeId,
            OtpGenerator otpRepository,
            PrefsStore argueStatus,
            TradeDetail tradeDetail,
            TradeRecord tradeRecord,
            UserData merchantInfo,
            PaymentApi argueApi,
            TradeDetailContract.TradeDetailView view,
            TradeFrom accountType) {
        super(merchantInfo);

        this.tradeId = tradeId;
        this.settingsRepository = otpRepository;
        this.argueStatus = argueStatus;
        this.view = view;

        this.merchantInfo = merchantInfo;
        this.argueApi = argueApi;
        this.accountType = accountType;
        this.tradeDetail = tradeDetail;
        this.tradeRecord = tradeRecord;
    }

    @Override
    public void attachView(TradeDetailContract.TradeDetailView tradeDetailView) {

    }

    @Override
    public void startArgue() {
        argueData = new ArgueData();
        // Trade type code sent with the request: "2" for SALE, "1" for every other TradeFrom.
        argueData.setTradeType(accountType == TradeFrom.SALE ? "2" : "1");

        // The record's extras double as the action list, each flag mapped to the post data that
        // selectAction attaches later.
        view.showActionList(tradeRecord.getExtras());
    }

    @Override
    public void start() {
        // NOT_PAY_ATM and NOT_PAY_STORE share one title; a type with no case gets no toast.
        switch (accountType) {
            case CONSUME:
                view.showToast("消費明細");
                break;
            case SALE:
                view.showToast("銷售明細");
                break;
            case NOT_PAY_ATM:
            case NOT_PAY_STORE:
                view.showToast("待付款明細");
                break;
            case DEPOSIT_NOT_PAY:
                view.showToast("儲值待付款");
                break;
        }

        view.showDetail(accountType, tradeDetail);

        if (tradeRecord != null) {
            Map<RecordFlag, String> extras = tradeRecord.getExtras();
            int actionCount = 0;

            if (extras != null) {
                actionCount = extras.size();
            }

            // Two or more extras show the general action button, except exactly two with a
            // non-null REFUND entry, which show the refund button. For example, {REFUND, CLOSE}
            // gives refund and {REFUND, CLOSE, DELAY} gives the general button. Zero or one extra,
            // a null map or a null record falls back to the default actions.
            if (1 < actionCount) {
                if (2 == actionCount && extras.get(RecordFlag.REFUND) != null) {
                    view.showRefundButton();
                } else {
                    view.showActionButton();
                }

            } else {
                view.showDefaultActions();
            }
        } else {
            view.showDefaultActions();
        }
    }

    @Override
    public void detachView() {

    }

    @Override
    public void selectReason(int reason) {
        argueData.setReasonCode(reason);

        String reasonText = "";

        boolean self = false;

        // Codes 1 to 4 have preset texts. Any other code leaves the text empty and sets self,
        // which marks a reason the user types.
        switch (reason) {
            case 1:
                reasonText = "商品尚未到貨";
                break;
            case 2:
                reasonText = "商品瑕疵";
                break;
            case 3:
                reasonText = "商品規格錯誤";
                break;
            case 4:
                reasonText = "商品不符需求";
                break;
            default:
                self = true;
                break;
        }

        // A NullPointerException from merchantInfo or its getters reopens the form with empty
        // email and phone.
        try {
            view.showReasonInput(reasonText, merchantInfo.getEmail(), merchantInfo.getPhone(), self);
        } catch (NullPointerException e) {
            view.showReasonInput(reasonText, "", "", self);
        }
    }

    @Override
    public void selectAction(RecordFlag actionText) {
        if (argueData == null) return;

        String postData = tradeRecord.getExtras().get(actionText);
        argueData.setType(actionText);
        argueData.setPostData(postData);

        // The payer phone counts as known only when it is non-null and not the string "-1".
        boolean showPhone = tradeDetail.getPayerPhone() != null && !tradeDetail.getPayerPhone().equals("-1");

        // Flags with no case, such as REFUND_FLAG, still update the request but change nothing on
        // screen.
        switch (actionText) {
            case APPEAL:
            case DELAY:
            case STOP:
                view.showArgueForm(TradeTypeLabels.getActionText(actionText));
                break;
            case ADVANCE:
            case CANCEL_NORMAL:
            case CANCEL_ADVANCE:
                // Only a stored permission of exactly 1 reaches the confirm step; every other
                // value shows the not-allowed notice.
                if (argueStatus.getAdvancePermission() != 1) {
                    view.showAdvanceNotAllowed();
                } else {
                    view.showAdvanceConfirm();
                }
                break;
            case CLOSE:
                // The preset amount is tradeRecord.getPayerName() parsed as an int, so a
                // non-numeric value throws NumberFormatException here.
                view.showAmountInput("請款", Integer.parseInt(tradeRecord.getPayerName()), showPhone);
                break;
            case REFUND:
                view.showAmountInput("退款", Integer.parseInt(tradeRecord.getPayerName()), showPhone);
                break;
            case CANCEL_AUTH:
                view.showCancelAuthConfirm();
                break;
        }
    }

    /**
     * Sends the assembled request with the merchant token. When buildPostParams returns null,
     * nothing is shown or sent.
     */
    private void submitArgue() {
        // Cancelling an authorization always uses the full record amount
        if (argueData.getType() == RecordFlag.CANCEL_AUTH && tradeRecord != null) {
            argueData.setAmount(tradeRecord.getPayerName());
        }

        java.util.HashMap<String, Object> postParams = argueData.buildPostParams();

        if (postParams != null) {
            view.showLoading(TradeTypeLabels.getActionText(argueData.getType()) + "中...");

            ApiResponseHandler handler = new ApiResponseHandler(view, 0, "") {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);

                    // Data is refreshed before the message. CANCEL_AUTH shows the server's
                    // message, while other actions show the action label with a success suffix.
                    TradeDetailPresenter.this.view.refreshData();

                    if (argueData.getType() == RecordFlag.CANCEL_AUTH) {
                        TradeDetailPresenter.this.view.showSuccess(response.getMessage());
                    } else {
                        TradeDetailPresenter.this.view.showSuccess(String.format("%s成功", TradeTypeLabels.getActionText(argueData.getType())));
                    }
                }

                @Override
                public void onFailure(ApiResponse response) {
                    super.onFailure(response);
                    // APP20034 refreshes and alerts, and MEM40019 shows the message and then calls
                    // onMemberError. APP20059 shows a fixed prompt and opens password input, so
                    // the user can retry through submitPassword. Any other status only shows the
                    // message.
                    if (response.getStatus().equals("APP20034")) {
                        TradeDetailPresenter.this.view.refreshData();
                        TradeDetailPresenter.this.view.showAlert(response.getMessage());
                    } else if (response.getStatus().equals("MEM40019")) {
                        TradeDetailPresenter.this.view.showMessage(response.getMessage());
                        TradeDetailPresenter.this.view.onMemberError();
                    } else if (response.getStatus().equals("APP20059")) {
                        TradeDetailPresenter.this.view.showMessage("手勢嘗試次數已達上限，\n請輸入支付密碼。");
                        TradeDetailPresenter.this.view.showPasswordInput();
                    } else {
                        TradeDetailPresenter.this.view.showMessage(response.getMessage());
                    }
                }
            };

            argueApi.sendArgue(merchantInfo.getToken(), argueData.buildPostParams(), handler);
        }
    }

    @Override
    public void submitWithOtp() {
        // Pay type 1 marks the OTP path, while submitPassword sets 0 and submitCode sets 2. The
        // request goes out only once the generator calls back.
        argueData.setPayType(1);

        settingsRepository.generate(new OtpCallbacks.OtpCallback() {
            @Override
            public void onOtp(String totp, int onceCode) {
                // The generator reports failure with the literal "ERROR", and in that case nothing
                // is sent.
                if (!totp.equals("ERROR")) {
                    argueData.setAccountNumber(totp);
                    submitArgue();
                } else {
                    view.showMessage("設定失敗，請稍候再試。");
                }
            }
        });
    }

    @Override
    public void clearFlag() {
        // Turns the fingerprint setting off before notifying the view; the notice is skipped when
        // the view is null.
        argueStatus.setOpenFingerprint(false);
        if (view != null)
            view.onFlagCleared();
    }

    @Override
    public void submitCode(String code) {
        // An empty code leaves the earlier credential and pay type in place, yet the request is
        // still sent.
        if (!code.isEmpty()) {
            argueData.setAccountNumber(code);
            argueData.setPayType(2);
        }

        submitArgue();
    }

    @Override
    public void submitAmount(String amount) {
        if (amount.isEmpty()) {
            view.showMessage("請輸入金額");
        } else {
            // Input that is not an integer, or too large for an int, is reported as missing.
            int value;
            try {
                value = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                view.showMessage("請輸入金額");
                return;
            }
            // Zero and negative values such as "-5" are rejected. The stored amount is the
            // original string, e.g. "100", not the parsed int.
            if (value <= 0) {
                view.showMessage("金額必須大於0");
            } else {
                argueData.setAmount(amount);
                view.showVerification();
            }
        }
    }

    @Override
    public void submitPassword(String password) {
        // As in submitCode, an empty password keeps the earlier credential and still submits.
        if (!password.isEmpty()) {
            argueData.setAccountNumber(password);
            argueData.setPayType(0);
        }

        submitArgue();
    }

    @Override
    public void submitReason(String reason, String email, String phone) {
        // Fields are checked in order, and only the first empty one is reported. On success only
        // the reason text is stored, not the email or phone.
        if (reason.isEmpty()) {
            view.showMessage("請輸入原因");
        } else if (email.isEmpty()) {
            view.showMessage("請輸入電子郵件");
        } else if (phone.isEmpty()) {
            view.showMessage("請輸入聯絡電話");
        } else {
            argueData.setReasonText(reason);
            view.showVerification();
        }
    }
}
