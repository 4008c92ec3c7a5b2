/*
 * Reads the launch extras of TradeDetailActivity (the trade record and trade detail parcelables
 * and the TradeFrom value) and casts the activity to its contract view, all as static helpers that
 * Java can call.
 */
package com.cytaro.cytaro_app.account.new_detail

import com.cytaro.module.objects.TradeDetail
import com.cytaro.module.objects.TradeRecord
import com.cytaro.cytaro_app.account.info.TradeFrom

/**
 * ******************************************************
 * function：交易詳情 進入畫面參數
 *
 * *******************************************************
 */
internal  abstract  class TradeDetailIntents {

    companion object {

        @JvmStatic
        fun getTradeRecord(activity: TradeDetailActivity): TradeRecord {
            // A missing INTENT_TRADE_RECORD extra yields a default TradeRecord instead of null.
            return activity.intent.extras.getParcelable("INTENT_TRADE_RECORD") ?: TradeRecord()
        }

        @JvmStatic
        fun getTradeDetail(activity: TradeDetailActivity): TradeDetail {
            return activity.intent.extras.getParcelable("INTENT_TRADE_DETAIL")
        }

        @JvmStatic
        fun asView(activity: TradeDetailActivity):TradeDetailContract.TradeDetailView {
            // The cast throws ClassCastException if the activity does not implement
            // TradeDetailView.
            return  activity as TradeDetailContract.TradeDetailView
        }

        @JvmStatic
        fun getTradeFrom(activity: TradeDetailActivity) : TradeFrom {
            // TRADE_FROM_ENUM must hold a TradeFrom, or the cast throws.
            return activity.intent.extras.getSerializable("TRADE_FROM_ENUM") as TradeFrom
        }
    }
}
