package com.cytaro.module.objects

/** The ways an order can be paid; Vacc is one bank's virtual account (ATM transfer, tool "E"). */
class PaymentWay {
    /**
     * Every field starts null and stays so until a caller sets it.
     */
    class Vacc {
        var type: String? = null
        var bankCode: String? = null
        var bankName: String? = null
    }
}
