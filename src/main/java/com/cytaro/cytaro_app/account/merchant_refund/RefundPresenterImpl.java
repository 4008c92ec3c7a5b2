/*
 * Presenter for a merchant refund screen. The constructor fixes the kind of request in an
 * ArgueData, the view supplies the amount and note through the setters, and submitRefund sends the
 * built parameters through PaymentApi with the session token. A trade record with an empty coupon
 * code becomes a REFUND keyed by its create time; otherwise it becomes a REFUND_FLAG keyed by the
 * coupon code. attachView must run before submitRefund or release, because both use the view
 * without a null check.
 */
package com.cytaro.cytaro_app.account.merchant_refund;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.new_detail.ArgueData;
import com.cytaro.cytaro_app.account.new_detail.TradeTypeLabels;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.util.HashMap;

public class RefundPresenterImpl extends BasePresenter implements TradeMerchantRefundContract.TradeMerchantRefundPresenter {
    private final PaymentApi service;
    private final UserData session;
    private final TradeDetail tradeDetail;
    /**
     * Holds the request being built; the setters below write into it and submitRefund reads it.
     */
    private ArgueData argueData;

    private TradeMerchantRefundContract.TradeMerchantRefundView view = null;
    /**
     * Kept beside the amount in argueData so the success result can show it.
     */
    private String amount;

    RefundPresenterImpl(TradeDetail tradeDetail, TradeRecord tradeRecord, PaymentApi service, UserData session) {
        super(session);

        this.session = session;
        this.tradeDetail = tradeDetail;
        this.service = service;

        argueData = new ArgueData();
        argueData.setTradeType("2");
        if (tradeRecord.getCouponCode().isEmpty()) {
            argueData.setType(RecordFlag.REFUND);
            argueData.setPostData(tradeRecord.getCreateTime());
        } else {
            argueData.setType(RecordFlag.REFUND_FLAG);
            argueData.setPostData(tradeRecord.getCouponCode());
        }
    }

    @Override
    public void submitRefund() {
        HashMap<String, Object> arg = argueData.buildPostParams();
        // A request is sent only when buildPostParams returns a map, which needs both the post
        // data and the amount to be non-empty; with an empty amount the call does nothing.
        if (arg != null) {
            view.showError(TradeTypeLabels.getActionText(argueData.getType()) + "中...");

            service.submitTradeAction(session.getToken(), argueData.buildPostParams(), new ApiResponseHandler(view, 0, "") {
                @Override
                public void onSuccess(ApiResponse data) {
                    super.onSuccess(data);
                    // detachView sets the view to null, and it may do so while the request is in
                    // flight, so the callback checks before using it.
                    if (RefundPresenterImpl.this.view != null) {
                        RefundPresenterImpl.this.view.refreshData();
                        RefundPresenterImpl.this.view.showResult("SUCCESS", "", amount, tradeDetail.getRefundStatus());
                    }
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(TradeMerchantRefundContract.TradeMerchantRefundView view) {
        this.view = view;
        // Stores the view first because release() reads it, so the view gets the amounts as soon
        // as it is attached.
        release();
    }

    @Override
    public void setRefundAmount(String amount) {
        argueData.setAmount(amount);
        this.amount = amount;
    }

    @Override
    public void setRefundNote(String note) {
        argueData.setRefundNote(note);
    }

    @Override
    public void release() {
        view.showRefundAmount(tradeDetail.getReturnUrl(), tradeDetail.getAmount());
    }

    @Override
    public void selectAllRefund() {
        // Writes the same tradeDetail value that release() shows first into both argueData and the
        // local copy.
        argueData.setAmount(tradeDetail.getReturnUrl());
        amount = tradeDetail.getReturnUrl();
    }
}
