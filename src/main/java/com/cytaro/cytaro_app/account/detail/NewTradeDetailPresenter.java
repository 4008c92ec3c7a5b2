/*
 * Drives the trade detail screen. It holds the trade detail, trade record and argue data, pushes
 * them to the attached view, decides which action buttons appear, and posts close or
 * cancel-authorization requests. attachView stores the view before calling renderDetail, because
 * both rendering and the button hints call into that view. saveState and restoreState carry the
 * detail, record and argue data across recreation, while the trade type comes only from the
 * constructor. A request posted by submitArgue can finish after detachView, so its callback
 * rechecks the view.
 */
package com.cytaro.cytaro_app.account.detail;

import android.os.Bundle;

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

public class NewTradeDetailPresenter extends BasePresenter implements TradeDetailContract.ContractPresenter {

    private final UserData host;
    private final PaymentApi tradeApi;
    /**
     * Null until attachView, and null again after detachView.
     */
    private TradeDetailContract.ContractView view;

    private TradeRecord tradeRecord;
    private TradeDetail tradeDetail;
    /**
     * Empty at construction; onArgueTypeSelected writes the chosen action type into it, and
     * submitArgue writes the post data and amount.
     */
    private ArgueData argueData;
    /**
     * Not written by saveState; a recreated presenter gets it again from its constructor.
     */
    private final TradeFrom tradeType;

    NewTradeDetailPresenter(UserData host,
                            PaymentApi tradeApi,
                            TradeRecord tradeRecord,
                            TradeDetail tradeDetail,
                            TradeFrom tradeType) {
        super(host);

        this.host = host;
        this.tradeApi = tradeApi;
        this.tradeRecord = tradeRecord;
        this.tradeDetail = tradeDetail;
        this.tradeType = tradeType;
        this.argueData = new ArgueData();
    }

    @Override
    public Bundle saveState(Bundle outState) {
        // Keys must match those read in restoreState; these entries are added before the base
        // class adds its own.
        outState.putParcelable("TRADE_DETAIL", this.tradeDetail);
        outState.putParcelable("TRADE_RECORD", this.tradeRecord);
        outState.putParcelable("ARGUE_DATA", this.argueData);

        return super.saveState(outState);
    }

    @Override
    public void showTradeStatus() {
        this.view.showPaymentStatusDialog(this.tradeDetail.getMerchantOrderNo() ,this.tradeDetail.getCardNo());
    }

    @Override
    public void onArgueTypeSelected(RecordFlag flag) {
        this.argueData.setType(flag);

        // CLOSE asks for an amount and continues in submitArgue once one is entered. CANCEL_AUTH
        // submits at once, using the credit info's getCardHolder value as the amount. That value
        // is the same limit submitArgue checks against, so the request passes whenever it is above
        // zero.
        if (flag == RecordFlag.CLOSE) {
            this.view.showAmountInputDialog(this.tradeDetail.getItemDesc(), this.tradeDetail.getCreditInfo().getCardHolder());

        } else if (flag == RecordFlag.CANCEL_AUTH) {
            this.submitArgue(this.tradeDetail.getCreditInfo().getCardHolder());
        }
    }

    @Override
    public void attachView(TradeDetailContract.ContractView view) {
        this.view = view;
        this.renderDetail();
    }

    @Override
    public void submitArgue(String amount) {
        // The type from onArgueTypeSelected picks the post data: the record's getRefundAmount for
        // CLOSE, getRefundTime for CANCEL_AUTH; any other type shows a message and sends nothing.
        if (this.argueData.getType() == RecordFlag.CLOSE) {
            this.argueData.setPostData(this.tradeRecord.getRefundAmount());
        }
        else if (this.argueData.getType() == RecordFlag.CANCEL_AUTH) {
            this.argueData.setPostData(this.tradeRecord.getRefundTime());
        }
        else {
            this.view.showMessage("無定義操作");
            return;
        }
        // Empty input falls through to the final else and only shows a message.
        if (!amount.isEmpty()) {
            // Amounts are compared as whole integers, so "100" passes against an available "100"
            // but "101" does not; a string that is not a whole int stops here with a message.
            int inputAmount;
            try {
                inputAmount = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                this.view.showMessage("請輸入金額");
                return;
            }
            // The limit is the credit info's getCardHolder value parsed as an int, and only the
            // input parse above is caught. Example: with a limit of 500, input 500 passes, 501
            // gets the too-large message, and 0 or -5 pass here but are rejected just below.
            if (inputAmount <= Integer.parseInt(this.tradeDetail.getCreditInfo().getCardHolder())) {
                if (inputAmount > 0) {
                    // The typed string is stored, not the parsed int, so "0100" is sent as typed.
                    this.argueData.setAmount(amount);
                } else {
                    this.view.showMessage("請輸入金額");
                    return;
                }
                this.argueData.setTradeType("2");

                // buildPostParams is called again for the request itself; a null result sends
                // nothing and shows no message.
                if (this.argueData.buildPostParams() != null) {
                    view.showError(TradeTypeLabels.getActionText(this.argueData.getType()) + "中...");
                    this.tradeApi.postArgue(this.host.getToken(), this.argueData.buildPostParams(), new ApiResponseHandler(this.view, 0, "") {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            super.onSuccess(response);

                            // The response can arrive after detachView has cleared the view, in
                            // which case nothing is shown.
                            if (NewTradeDetailPresenter.this.view != null) {
                                NewTradeDetailPresenter.this.view.refreshData();

                                // Cancel-auth shows the server's message; other types show the
                                // action label with a fixed suffix.
                                if (NewTradeDetailPresenter.this.argueData.getType() == RecordFlag.CANCEL_AUTH) {
                                    NewTradeDetailPresenter.this.view.showSuccessDialog(response.getMessage());
                                }else {
                                    NewTradeDetailPresenter.this.view.showSuccessDialog(String.format("%s成功", TradeTypeLabels.getActionText(NewTradeDetailPresenter.this.argueData.getType())));
                                }
                            }
                        }
                    });
                }
            } else {
                this.view.showMessage("輸入金額大於可請款金額");
            }
        } else {
            this.view.showMessage("請輸入金額");
        }
    }

    @Override
    public void renderDetail() {
        String title;
        // Every prefixed value below starts with the item description and a dollar sign, so
        // "Coffee" and "120" give "Coffee$120".
        String hPrefix = this.tradeDetail.getItemDesc() + "$";

        if (this.view != null) {
            if ( this.tradeType == TradeFrom.CONSUME ) {
                title = "消費記錄";

            } else {
                title = "銷售紀錄";
            }
            view.showToast(title);
        }

        String ooLabel;
        String ooAmount;
        String ooReason;
        String ooTime;
        // Without offline-order info, all four offline slots are shown as empty strings.
        if (this.tradeDetail.getOoInfo() == null) {
            ooLabel = "";
            ooAmount = "";
            ooReason = "";
            ooTime = "";
        } else {
            ooLabel = hPrefix + this.tradeDetail.getOoInfo().getOfflineOrderNo();
            ooAmount = this.tradeDetail.getOoInfo().getOfflineStore();
            ooReason = this.tradeDetail.getOoInfo().getOfflineAmount();
            ooTime = this.tradeDetail.getOoInfo().getOfflineStatus();
        }

        String tradeNo = this.tradeDetail.getTradeNo();

        // Trade numbers longer than 14 characters are cut to their first 13 plus "...". A
        // 15-character number becomes 16 characters, while one of exactly 14 is left whole.
        if (tradeNo.length() > 14) {
            tradeNo = tradeNo.substring(0, 13) + "...";
        }

        if (this.view != null) {

            // Arguments go by position and must match showTradeInfo's parameter order. Only the
            // return URL, auth code, offline label and remark carry the prefix, and a remark that
            // is empty or "0" is shown as an empty string.
            this.view.showTradeInfo(
                    this.tradeDetail.getRefundStatus(),
                    this.tradeDetail.getMerchantOrderNo(),
                    tradeNo,
                    hPrefix + this.tradeDetail.getReturnUrl(),
                    hPrefix + this.tradeDetail.getAuthCode(),

                    ooLabel,
                    this.tradeDetail.getInvoiceNo(),
                    this.tradeDetail.getResultMessage(),
                    this.tradeDetail.getIpAddress(),

                    ooAmount,
                    ooReason,
                    this.tradeDetail.getTransactionTime(),
                    ooTime,
                    this.tradeDetail.getCardNo(),

                    this.tradeDetail.getPayTime(),
                    this.tradeDetail.getRemark().isEmpty() || this.tradeDetail.getRemark().equals("0")  ? "": hPrefix + this.tradeDetail.getRemark()
            );
        }
        showRecordHints();

        // Credit card info is shown only when present; empty installments and first-six values
        // stay empty instead of becoming a bare prefix.
        if (this.tradeDetail.getCreditInfo() != null) {

            String acquirerTid = this.tradeDetail.getCreditInfo().getInstallments().isEmpty() ? "" : hPrefix + this.tradeDetail.getCreditInfo().getInstallments();
            String receiptToken  = this.tradeDetail.getCreditInfo().getCardFirst6().isEmpty() ? "" : hPrefix + this.tradeDetail.getCreditInfo().getCardFirst6();

            if (this.view != null) {
                this.view.showCreditCardInfo(
                        hPrefix + this.tradeDetail.getCreditInfo().getCardHolder(),
                        this.tradeDetail.getCreditInfo().getCardType(),
                        this.tradeDetail.getCreditInfo().getIssuingBank(),
                        this.tradeDetail.getCreditInfo().getMaskedCardNo(),
                        this.tradeDetail.getCreditInfo().getExpiryMonth(),
                        this.tradeDetail.getCreditInfo().getExpiryYear(),
                        this.tradeDetail.getCreditInfo().getAuthType(),
                        this.tradeDetail.getCreditInfo().getAuthResult(),

                        acquirerTid,
                        receiptToken,
                        this.tradeDetail.getCreditInfo().getCardLast4()
                );
            }
        }
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // Reads the same keys saveState wrote; Bundle.getParcelable returns null for a missing
        // key, which leaves that field null.
        this.tradeDetail = savedInstanceState.getParcelable("TRADE_DETAIL");
        this.tradeRecord = savedInstanceState.getParcelable("TRADE_RECORD");
        this.argueData = savedInstanceState.getParcelable("ARGUE_DATA");
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public String getOrderNumber() {
        return this.tradeDetail.getRefundStatus();
    }

    @Override
    public TradeRecord getTradeRecord() {
        return this.tradeRecord;
    }

    @Override
    public TradeDetail getTradeDetail() {
        return this.tradeDetail;
    }

    @Override
    public TradeFrom getTradeType() {
        return this.tradeType;
    }

    /**
     * Consume records get the other-trade button when any of five record strings is non-empty.
     * They get the refund button only with offline info, a merchant order value equal to a fixed
     * status string, and a return URL parsing to a positive int. Other records get each of four
     * buttons from its own non-empty record field.
     */
    public void showRecordHints() {
        if (this.tradeType == TradeFrom.CONSUME) {
            if (!this.tradeRecord.getMemo().isEmpty() || !this.tradeRecord.getReceipt().isEmpty() || !this.tradeRecord.getChannel().isEmpty() || !this.tradeRecord.getPayTime().isEmpty() || !this.tradeRecord.getRoom().isEmpty()) {
                this.view.showOtherTradeButton();
            }
            if (this.tradeDetail.getOoInfo() != null && this.tradeDetail.getMerchantOrderNo().equals("已付款") && Integer.parseInt(this.tradeDetail.getReturnUrl()) > 0) {
                this.view.showRefundButton();
            }
        } else {
            if (!this.tradeRecord.getOrderStatus().isEmpty()) {
                this.view.showMerchantTradeArgueButton();
            }
            if (!this.tradeRecord.getCreateTime().isEmpty() || !this.tradeRecord.getCouponCode().isEmpty()) {
                this.view.showMerchantRefundButton();
            }
            if (!this.tradeRecord.getRefundAmount().isEmpty()) {
                this.view.showCreditCardCloseButton();
            }
            if (!this.tradeRecord.getRefundTime().isEmpty()) {
                this.view.showCreditCardCancelAuthButton();
            }
        }
    }
}
