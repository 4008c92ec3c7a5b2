/*
 * Static factories for the bank input screen: read its intent's tax data map and build the bank
 * client and payment service it uses.
 */
package com.cytaro.cytaro_app.paytax.input_bank

import com.cytaro.storage.FileModel
import com.cytaro.api.ApiClientImpl
import com.cytaro.cytaro_app.payment2.PaymentService
import com.cytaro.cytaro_app.payment2.PaymentServiceImpl

abstract class InputBankArgs {

    companion object {

        @JvmStatic
        fun getTaxSourceData(activity: PaytaxInputBankActivity): HashMap<String, String> =
            activity.intent.extras!!.getSerializable("TaxSourceData") as HashMap<String, String>

        /**
         * Each call builds a new client bound to the given activity.
         */
        @JvmStatic
        fun createBankService(activity: PaytaxInputBankActivity): FileModel = ApiClientImpl(activity)

        @JvmStatic
        fun createModel(activity: PaytaxInputBankActivity): PaymentService = PaymentServiceImpl()

    }
}
