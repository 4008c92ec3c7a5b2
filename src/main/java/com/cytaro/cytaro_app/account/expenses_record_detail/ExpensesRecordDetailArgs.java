package com.cytaro.cytaro_app.account.expenses_record_detail;

import android.content.Intent;
import android.util.ArrayMap;

import com.cytaro.cytaro_app.d.barcode.BarcodeCreator;
import com.cytaro.cytaro_app.d.barcode.QrGenerator;

/**
 * Reads what ExpensesRecordListActivity starts the detail screen with: the payment's key (POST_DATA),
 * whether the seller allows a refund, and its actions as parallel key and value arrays.
 */
final class ExpensesRecordDetailArgs {
    private ExpensesRecordDetailArgs() {
    }

    static String getPostData(ExpensesRecordDetailActivity activity) {
        return activity.getIntent().getStringExtra("POST_DATA");
    }

    static boolean isRefundable(ExpensesRecordDetailActivity activity) {
        // A missing extra reads as not refundable.
        return activity.getIntent().getBooleanExtra("SELLER_REFUND", false);
    }

    /**
     * ACTION_KEYS and ACTION_VALUES pair up by index, so values must be at least as long as keys.
     * A missing keys array gives an empty map, and a repeated key keeps its last value.
     */
    static ArrayMap<String, String> getActionMap(ExpensesRecordDetailActivity activity) {
        Intent intent = activity.getIntent();
        String[] keys = intent.getStringArrayExtra("ACTION_KEYS");
        String[] values = intent.getStringArrayExtra("ACTION_VALUES");
        ArrayMap<String, String> actions = new ArrayMap<>();
        for (int i = 0; keys != null && i < keys.length; i++) {
            actions.put(keys[i], values[i]);
        }
        return actions;
    }

    static BarcodeCreator getPaymentHelper(ExpensesRecordDetailActivity activity) {
        // Builds a new generator on every call.
        return new QrGenerator(activity);
    }
}
