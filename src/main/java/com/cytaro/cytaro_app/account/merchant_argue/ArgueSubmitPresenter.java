package com.cytaro.cytaro_app.account.merchant_argue;

import com.cytaro.module.PaymentApi;
import com.cytaro.module.data.ApiResponse;
import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeRecord;
import com.cytaro.module.objects.UserData;
import com.cytaro.cytaro_app.BasePresenter;
import com.cytaro.cytaro_app.account.new_detail.ArgueData;
import com.cytaro.cytaro_app.account.new_detail.TradeTypeLabels;
import com.cytaro.cytaro_app.model.ApiResponseHandler;

import java.util.HashMap;

/**
 * Sends the seller's dispute of a trade: the record's dispute post data, the reason and the
 * payment password (APPEAL, as a sale).
 */
public class ArgueSubmitPresenter extends BasePresenter implements TradeMerchantArgueContract.TradeMerchantArguePresenter {
    private final UserData userData;
    private final PaymentApi service;
    private final ArgueData argueData = new ArgueData();
    private TradeMerchantArgueContract.TradeMerchantArgueView view;

    ArgueSubmitPresenter(UserData userData, TradeRecord tradeRecord, PaymentApi service) {
        super(userData);
        this.userData = userData;
        this.service = service;
        // This presenter only ever sends APPEAL, with trade type "2", the value
        // ArgueActionPresenter uses for a sale.
        argueData.setType(RecordFlag.APPEAL);
        argueData.setTradeType("2");
        argueData.setPostData(tradeRecord.getOrderStatus());
    }

    @Override
    public void submitArgue(String reason, String password) {
        // The reason is checked before the password. Each empty field stops with its own prompt,
        // and nothing is sent.
        if (reason.isEmpty()) {
            view.showMessage("請輸入原因");
            return;
        }
        if (password.isEmpty()) {
            view.showMessage("請輸入支付密碼");
            return;
        }
        argueData.setReasonText(reason);
        argueData.setAccountNumber(password);
        HashMap<String, Object> params = argueData.buildPostParams();
        // When no params are built, nothing is sent and no message shows.
        if (params != null) {
            // showError here puts up the progress text, e.g. "交易申訴中...".
            view.showError(TradeTypeLabels.getActionText(RecordFlag.APPEAL) + "中...");
            service.sendArgue(userData.getToken(), params, new ApiResponseHandler(view, 0, "") {
                @Override
                public void onSuccess(ApiResponse response) {
                    super.onSuccess(response);
                    // The view may have been detached while the request ran. This check keeps the
                    // dialog off a closed screen.
                    if (view != null) {
                        view.refreshData();
                        view.showSuccessDialog(String.format("%s成功", TradeTypeLabels.getActionText(RecordFlag.APPEAL)));
                    }
                }
            });
        }
    }

    @Override
    public void attachView(TradeMerchantArgueContract.TradeMerchantArgueView view) {
        // Must be called before submitArgue, whose checks report through the view.
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
