package com.cytaro.cytaro_app.account.detail

import android.os.Bundle
import com.cytaro.module.objects.TradeDetail
import com.cytaro.module.objects.TradeRecord
import com.cytaro.cytaro_app.account.info.TradeFrom

/**
 * Reads the extras that start NewTradeDetailActivity, using fixed key strings that the sender has
 * to match.
 */
abstract class TradeDetailArgs {

    companion object {

        @JvmStatic
        fun getBundle(activity: NewTradeDetailActivity): Bundle {
            val intent = activity.intent
            return intent.extras!!
        }

        @JvmStatic
        fun getTradeFrom(bundle: Bundle): TradeFrom {
            // Throws ClassCastException if the key is absent or holds another type, because a null
            // cannot be cast to the non-null TradeFrom.
            return bundle.getSerializable("TRADE_FROM_ENUM") as TradeFrom
        }

        @JvmStatic
        fun getTradeRecord(bundle: Bundle): TradeRecord {
            return bundle.getParcelable<TradeRecord>("INTENT_TRADE_RECORD")!!
        }

        @JvmStatic
        fun getTradeDetail(bundle: Bundle): TradeDetail {
            return bundle.getParcelable<TradeDetail>("INTENT_TRADE_DETAIL")!!
        }

    }

}
