/*
 * Gives the check screen static access to the tax data map passed in its launching intent and to a
 * fresh payment service for each call.
 */
package com.cytaro.cytaro_app.paytax.check

import com.cytaro.cytaro_app.payment2.PaymentService
import com.cytaro.cytaro_app.payment2.PaymentServiceImpl

abstract class CheckArgs {

    companion object {

        @JvmStatic
        fun getTaxSourceData(activity: PaytaxCheckActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceData") as HashMap<String, String>

        @JvmStatic
        fun createModel(): PaymentService = PaymentServiceImpl()
    }
}
