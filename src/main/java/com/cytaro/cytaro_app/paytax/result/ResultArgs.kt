/*
 * Helpers for the result screen: read the result map from its intent and view the activity through
 * its result view contract.
 */
package com.cytaro.cytaro_app.paytax.result

abstract class ResultArgs {

    companion object {

        /**
         * Uses the "TaxSourceResult" key, unlike the other paytax screens, which read
         * "TaxSourceData".
         */
        @JvmStatic
        fun getTaxSourceResult(activity: PaytaxResultActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceResult") as HashMap<String, String>

        /**
         * Cast fails unless the activity implements PaytaxResultContract.PaytaxResultView.
         */
        @JvmStatic
        fun toCallback(activity: PaytaxResultActivity): PaytaxResultContract.PaytaxResultView =
            activity as PaytaxResultContract.PaytaxResultView

    }
}
