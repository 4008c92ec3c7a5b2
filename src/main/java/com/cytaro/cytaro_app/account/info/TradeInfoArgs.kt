/*
 * Reads trade-info launch arguments from the activity's intent extras. getBundle fetches the
 * bundle, and each other accessor reads one key from it.
 */
package com.cytaro.cytaro_app.account.info

import android.os.Bundle

abstract class TradeInfoArgs {

    companion object {

        @JvmStatic
        fun getBundle(activity: TradeInfoActivity): Bundle {
            val intent = activity.intent
            // Throws NullPointerException when the activity was started without extras.
            return intent.extras!!
        }

        @JvmStatic
        fun getTradeFrom(bundle: Bundle): TradeFrom {
            return bundle.getSerializable("TRADE_FROM_ENUM") as TradeFrom
        }

        @JvmStatic
        fun getPeriodTime(bundle: Bundle): String? {
            // The string getters return null when their key is missing.
            return bundle.getString("PERIOD_TIME", null)
        }

        @JvmStatic
        fun getStartDate(bundle: Bundle): String? {
            return bundle.getString("START_DATE", null)
        }

        @JvmStatic
        fun getEndDate(bundle: Bundle): String? {
            return bundle.getString("END_DATE", null)
        }

        @JvmStatic
        fun getOrderNo(bundle: Bundle): String? {
            return bundle.getString("ORDER_NO", null)
        }

    }

}
