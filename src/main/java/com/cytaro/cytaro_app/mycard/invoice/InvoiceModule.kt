/*
 * Reads the invoice screen's inputs out of the launching intent and builds its API client, all as
 * static companion functions. Each getter reads one fixed extras key, so the intent that starts
 * InvoiceMainActivity must carry those keys.
 */
package com.cytaro.cytaro_app.mycard.invoice

import com.cytaro.api.ApiClientImpl
import com.cytaro.storage.FileModel
import com.cytaro.module.data.MPG02Credit
import com.cytaro.module.data.MPG02MerInfo
import com.cytaro.module.data.MPG02TradeInfo

abstract class InvoiceModule {


    companion object {

        @JvmStatic
        fun createBridge(activity: InvoiceMainActivity): FileModel =
                ApiClientImpl(activity)

        @JvmStatic
        fun getCredits(activity: InvoiceMainActivity): Array<MPG02Credit> {
            // Entries that are not MPG02Credit are dropped silently, so an array of mixed entries
            // yields only the matching ones.
            return activity.intent.extras.getParcelableArray("CREDIT_ARRAY")
                    .filterIsInstance<MPG02Credit>()
                    .toTypedArray()
        }

        @JvmStatic
        fun getMerchantInfo(activity: InvoiceMainActivity): MPG02MerInfo {
            return activity.intent.extras.getParcelable<MPG02MerInfo>("MERCHANT_INFO")
        }

        @JvmStatic
        fun getTradeInfo(activity: InvoiceMainActivity): MPG02TradeInfo {
            return activity.intent.extras.getParcelable<MPG02TradeInfo>("TRADE_INFO")
        }

        @JvmStatic
        fun getItemName(activity: InvoiceMainActivity): String {
            // An absent ITEM_NAME gives an empty string instead of null.
            return activity.intent.extras.getString("ITEM_NAME", "")
        }
    }
}
