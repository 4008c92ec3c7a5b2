/*
 * Reads the tax data map that launched the card input screen from its intent extras.
 */
package com.cytaro.cytaro_app.paytax.input_card

abstract class InputCardArgs {

    companion object {

        @JvmStatic
        fun getTaxSourceData(activity: PaytaxInputCardActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceData") as HashMap<String, String>

    }
}
