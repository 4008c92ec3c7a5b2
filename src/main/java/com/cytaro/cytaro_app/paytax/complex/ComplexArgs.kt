/*
 * Reads the complex screen's tax data from its launching intent and views the activity through its
 * view contract.
 */
package com.cytaro.cytaro_app.paytax.complex

abstract class ComplexArgs {

    companion object {

        /**
         * Missing extras throw NullPointerException; a value that is not a HashMap throws
         * ClassCastException.
         */
        @JvmStatic
        fun getTaxSourceData(activity: PaytaxComplexActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceData") as HashMap<String, String>


        /**
         * Throws ClassCastException unless the activity implements PaytaxComplexContract.PaytaxComplexView.
         */
        @JvmStatic
        fun toCallback(activity: PaytaxComplexActivity): PaytaxComplexContract.PaytaxComplexView =
            activity as PaytaxComplexContract.PaytaxComplexView

    }
}
