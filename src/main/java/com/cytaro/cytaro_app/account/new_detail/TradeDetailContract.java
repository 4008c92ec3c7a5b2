/*
 * Pairs TradeDetailView, the screen callbacks the presenter drives, with Presenter, the user
 * actions the screen forwards. In TradeDetailPresenter the order runs as follows: start, then
 * startArgue, which creates the request that later steps fill in, then selectAction or
 * selectReason, then submitAmount or submitReason, each ending in showVerification. Last comes one
 * of submitPassword, submitCode or submitWithOtp, which sends the request.
 */
package com.cytaro.cytaro_app.account.new_detail;

import com.cytaro.module.objects.RecordFlag;
import com.cytaro.module.objects.TradeDetail;
import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.cytaro_app.MvpPresenter;
import com.cytaro.cytaro_app.account.info.TradeFrom;

import java.util.Map;

public interface TradeDetailContract {

    interface TradeDetailView extends AsyncView {

        void showFlag(RecordFlag flag);

        void showDetail(TradeFrom accountType, TradeDetail tradeDetail);

        void showAmountInput(String action, int amount, boolean showPhone);

        /**
         * fromCustomReason is true when the chosen reason code has no preset text, and
         * TradeDetailPresenter then passes an empty reason.
         */
        void showReasonInput(String reason, String email, String phone, boolean fromCustomReason);

        void showActionList(Map<RecordFlag, String> extras);

        @Override
        void showToast(String title);

        void showArgueForm(String action);

        void showSuccess(String message);

        void showLoading(String message);

        void showAlert(String message);

        void showAdvanceNotAllowed();

        void showAdvanceConfirm();

        void showCancelAuthConfirm();

        void onFlagCleared();

        void showActionButton();

        void showRefundButton();

        void showVerification();

        void showDefaultActions();

        void showPasswordInput();

        void onMemberError();
    }

    interface Presenter extends MvpPresenter<TradeDetailView> {

        void start();

        void startArgue();

        void selectReason(int reason);

        void selectAction(RecordFlag actionText);

        void submitAmount(String amount);

        void submitReason(String reason, String email, String phone);

        void submitPassword(String password);

        void submitCode(String code);

        void submitWithOtp();

        void clearFlag();
    }
}
