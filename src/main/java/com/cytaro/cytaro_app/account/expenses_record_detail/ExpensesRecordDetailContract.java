package com.cytaro.cytaro_app.account.expenses_record_detail;

import android.graphics.Bitmap;
import android.util.ArrayMap;

import com.cytaro.cytaro_app.AsyncView;
import com.cytaro.module.data.PaymentResult2;
import com.cytaro.module.data.RefundRecord;

import java.util.List;

/**
 * One payment's detail: the view shows the payment, its refunds, the actions offered ("SHOW_REFUND",
 * "OTHER") and the refund codes; the presenter loads the payment (EXC14) and works out the actions.
 */
public interface ExpensesRecordDetailContract {
    interface View2 extends AsyncView {
        void showRefundDetail(PaymentResult2 result);

        void showRefunds(RefundRecord[] refunds);

        void hideRefunds();

        /**
         * Each entry is an action key such as "SHOW_REFUND". The view labels it by key and passes
         * it back unchanged to onActionSelected.
         */
        void showActions(List<String> actions);

        void showQrCode(Bitmap bitmap);

        void showBarcode(String code, Bitmap bitmap);

        void showBarcodeView();

        /**
         * Maps action keys to the labels shown under the payment status.
         */
        void openTradeOther(String paymentStatus, ArrayMap<String, String> actionMap);

        void showError(String message);
    }

    interface Presenter {
        /**
         * Must come before any action is selected. detachView ends the pairing.
         */
        void attach(View2 view);

        void detachView();

        void onActionSelected(String action);
    }
}
