/*
 * Reads the launch extras of TradeOtherActivity, using the same keys as the trade detail screen:
 * the INTENT_TRADE_RECORD and INTENT_TRADE_DETAIL parcelables and the TRADE_FROM_ENUM
 * serializable. It also casts the activity to its contract view.
 */
package com.cytaro.cytaro_app.account.other

import com.cytaro.module.objects.TradeDetail
import com.cytaro.module.objects.TradeRecord
import com.cytaro.cytaro_app.account.info.TradeFrom

/**
 * ******************************************************
 * function：[代入字號]交易詳情 進入畫面參數
 *
 * *******************************************************
 */
internal abstract class TradeOtherIntents {

    companion object {

        @JvmStatic
        fun getTradeRecord(activity: TradeOtherActivity): TradeRecord {
            // Unlike the detail screen's helper, this one supplies no default record, so the extra
            // must be present.
            return activity.intent.extras.getParcelable("INTENT_TRADE_RECORD")
        }

        @JvmStatic
        fun getTradeDetail(activity: TradeOtherActivity): TradeDetail {
            return activity.intent.extras.getParcelable("INTENT_TRADE_DETAIL")
        }

        @JvmStatic
        fun asView(activity: TradeOtherActivity): TradeOtherContract.TradeOtherView {
            // The cast throws ClassCastException if the activity does not implement
            // TradeOtherView.
            return activity as TradeOtherContract.TradeOtherView
        }

        @JvmStatic
        fun getTradeFrom(activity: TradeOtherActivity): TradeFrom {
            // Hard cast: the caller must always put a TradeFrom under TRADE_FROM_ENUM.
            return activity.intent.extras.getSerializable("TRADE_FROM_ENUM") as TradeFrom
        }
    }
}
