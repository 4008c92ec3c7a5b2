/*
 * Static accessors that read the payment activity's launch extras under fixed keys: merchant info,
 * trade info, a credit array and an item name. Each accessor asserts that the extras bundle
 * exists, so calling one on an activity started without extras throws.
 */
package com.cytaro.cytaro_app.mycard.payment

import android.os.Parcelable
import com.cytaro.module.data.MPG02Credit
import com.cytaro.module.data.MPG02MerInfo
import com.cytaro.module.data.MPG02TradeInfo

abstract class MyCardPaymentExtras {

    companion object {

        @JvmStatic
        fun getMerchantInfo(activity: MyCardPaymentActivity): MPG02MerInfo {

            return activity.intent.extras!!.getParcelable<Parcelable>("MERCHANT_INFO") as MPG02MerInfo
        }

        @JvmStatic
        fun getTradeInfo(activity: MyCardPaymentActivity): MPG02TradeInfo {

            return activity.intent.extras!!.getParcelable<Parcelable>("TRADE_INFO") as MPG02TradeInfo
        }

        @JvmStatic
        fun getCredits(activity: MyCardPaymentActivity): Array<MPG02Credit> {

            val list = ArrayList<MPG02Credit>()
            // A missing credit array throws. Entries that are not MPG02Credit are dropped instead
            // of failing a cast.
            activity.intent.extras!!.getParcelableArray("CREDIT_ARRAY")!!.forEach {

                if(it is MPG02Credit)
                    list.add(it)
            }

            return list.toTypedArray()
        }

        @JvmStatic
        fun getItemName(activity: MyCardPaymentActivity) : String {

            return activity.intent.extras!!.getString("ITEM_NAME", "")
        }
    }
}
