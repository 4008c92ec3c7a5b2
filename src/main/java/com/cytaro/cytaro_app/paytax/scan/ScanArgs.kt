/*
 * Helpers for the scan screen: read its intent's tax data map, view the activity through its View2
 * contract, and create payment services.
 */
package com.cytaro.cytaro_app.paytax.scan

import com.cytaro.cytaro_app.payment2.PaymentService
import com.cytaro.cytaro_app.payment2.PaymentServiceImpl

abstract class ScanArgs {

    companion object {

        @JvmStatic
        fun getTaxSourceData(activity: PaytaxScanActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceData") as HashMap<String, String>

        /**
         * ClassCastException unless the activity implements PaytaxScanContract.View2.
         */
        @JvmStatic
        fun toCallback(activity: PaytaxScanActivity): PaytaxScanContract.View2 =
            activity as PaytaxScanContract.View2

        /**
         * Returns a new PaymentServiceImpl on every call, so no instance is shared between
         * callers.
         */
        @JvmStatic
        fun createModel(): PaymentService = PaymentServiceImpl()

    }
}
