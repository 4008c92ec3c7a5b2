/*
 * Helpers for the tax input screen: read the tax data map from its intent and view the activity
 * through its View2 contract.
 */
package com.cytaro.cytaro_app.paytax.input_tax

abstract class InputTaxArgs {

    companion object {

        /**
         * Throws NullPointerException if the intent carries no extras.
         */
        @JvmStatic
        fun getTaxSourceData(activity: PaytaxInputTaxActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceData") as HashMap<String, String>

        /**
         * Fails with ClassCastException if the activity lacks PaytaxInputTaxContract.View2.
         */
        @JvmStatic
        fun toCallback(activity: PaytaxInputTaxActivity): PaytaxInputTaxContract.View2 =
            activity as PaytaxInputTaxContract.View2

    }
}
