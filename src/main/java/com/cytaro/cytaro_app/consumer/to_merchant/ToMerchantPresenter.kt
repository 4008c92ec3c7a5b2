/*
 * Runs the consumer side of paying a merchant: it loads the member's payment tools, loads merchant
 * details from a saved QR code or a saved order, and sends the payment with a one-time code.
 * attachView reads the saved preference values and starts up to three requests. Their callbacks
 * fill session, filter and mArray. selectDetail and submitAmount then record the chosen tool and
 * the amount. confirmPayment reads all of that state, builds a payment code, gets an OTP for it,
 * scrambles the result, and calls one of two trade APIs, picked by session.total.
 */
package com.cytaro.cytaro_app.consumer.to_merchant

import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.MemberDetailList
import com.cytaro.module.data.MerchantInfo2
import com.cytaro.module.data.MerchantTradeInfo2
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.data.OrderResponse
import com.cytaro.module.data.QrPaymentResponse
import com.cytaro.module.data.QrTradeResponse
import com.cytaro.module.objects.NewTaipeiO2O
import com.cytaro.module.objects.O2OMerchant
import com.cytaro.module.objects.O2OMerchantInfo
import com.cytaro.module.objects.O2OTradeInfo
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.otp.OtpCallbacks
import com.cytaro.cytaro_app.otp.OtpGenerator
import com.cytaro.cytaro_app.pref.PrefsStore

/**
 * The view is held loosely and may be null, so every view call uses a safe call; the merchant
 * session and the payment-tool list live here across view attach and detach.
 */
class ToMerchantPresenter(

        val mUserData: UserData,
    private val mDeviceId: String,
    private val mMotpModel: OtpGenerator,
    val mApiModule: PaymentApi,
    private val mPref: PrefsStore

        ) : BasePresenter(mUserData), ToMerchantContract.ToMerchantPresenter {

    /**
     * Set by attachView and cleared by detachView; callbacks that finish after detach do nothing
     * through view?.
     */
    private var view: ToMerchantContract.ToMerchantView? = null
    /**
     * Filled by one of the two fetches in attachView. total is 1 for the QR-code path and 2 for
     * the order path, and confirmPayment picks its API by it. If both fetches run, the response
     * that arrives last wins.
     */
    private var session: MerchantInfo2? = null
    /**
     * The flags are copied from the payment section of whichever merchant response arrives.
     * filterDetails reads them to hide tools of key A, B or D.
     */
    private val filter: ToMerchantContract.PaymentStatus = ToMerchantContract.PaymentStatus()
    private var selectedDetail = O2O01Detail()
    /**
     * Holds the real tool details plus placeholder entries keyed "PROGRESS" (while loading) and
     * "LINE" (a separator after key A).
     */
    private var mArray: ArrayList<O2O01Detail> = ArrayList()
    /**
     * Stays -1 until submitAmount parses a valid amount; confirmPayment sends it as a string.
     */
    private var amountValue = -1

    /**
     * Expects submitAmount to have set amountValue and attachView to have set session first.
     * Otherwise session.total falls back to -1 and only the failure message is shown.
     */
    override fun confirmPayment() {
        try {

            view?.hideProgress()

            // Builds the tool code from the key, the formatted index and CODE_SUFFIX. CODE_SUFFIX
            // is the Int 0, so += appends the character "0".
            var `in` = (selectedDetail.key + AmountFormatter.formatIndex(selectedDetail.index.toInt()))
            `in` += CODE_SUFFIX
            // "PG", the first character of the member id, the rest of it formatted and zero-padded to 8 digits, then the detail code
            var content = "PG"
            // An empty member id makes memId[0] throw StringIndexOutOfBoundsException, which the
            // catch below turns into a message.
            val memId = mUserData.memId
            content += memId[0]
            var amount = memId.substring(1).toInt()
            var amtStr = AmountFormatter.padded(amount)
            // Left-pads to 8 characters. A 3-character "123" becomes "00000123". A result already
            // 8 or more long gets no padding, because the range is empty.
            for (i in 0 until 8 - amtStr.length) {
                amtStr = "0$amtStr"
            }
            content += amtStr
            content += `in`

            // The OTP is generated for the device id plus the tool code. ContentOtpCallback
            // carries the built content into the callback.
            mMotpModel.generateFor(mDeviceId + `in`, object : ContentOtpCallback(content) {
                override fun onOtp(motp: String, timestamp: Int) {
                    if (motp != "ERROR") {
                        // Appends the last four characters of the OTP. The first of them is the
                        // fourth-last character, which scramble moves to index 2 and uses as the
                        // shift.
                        val otp = this.content + motp.substring(motp.length - 4)

                        val `in` = scramble(otp)

                        // A null session gives -1. Like an empty signature, it skips both branches
                        // and reaches the failure message at the end.
                        when (session?.total ?: -1) {
                            1 -> {
                                val signature: String = session?.signature ?: ""

                                if (signature.length > 0) {
                                    // The QR path sends the stored QR code as signature, together
                                    // with the scrambled code and the amount.
                                    mApiModule.qrTrade(signature, `in`, amountValue.toString(), object : ApiResponseHandler(view) {
                                        override fun onSuccess(data: QrTradeResponse) {
                                            view?.refreshData()
                                            // Copies the response's merchant and trade fields into
                                            // the display types; the three trailing trade fields
                                            // are left empty.
                                            val merchantInfo = O2OMerchantInfo(data.merchant.merchantId, data.merchant.merchantStatus, data.merchant.merchantName, data.merchant.merchantEName,
                                                    data.merchant.merchantMemberId, data.merchant.merchantMemberName, data.merchant.merchantMemberEName,
                                                    data.merchant.exportDay, data.merchant.memAccCode)
                                            val tradeInfo = O2OTradeInfo(data.tradeInfo.merchantId, data.tradeInfo.tradeNo, data.tradeInfo.orderAmount, data.tradeInfo.paymentType, data.tradeInfo.paymentTypeName,
                                                    data.tradeInfo.accLinkBank, data.tradeInfo.accLinkBankName,
                                                    data.tradeInfo.paymentTime, data.tradeInfo.orderNo, "", "", "")
                                            view?.showO2OMerchantResult(O2OMerchant(data.qrCodeInfo.merchantQrCode, data.qrCodeInfo.status.toString(),
                                                    merchantInfo, tradeInfo))

                                        }

                                        // A retry prompt is not re-run here. The user is told to
                                        // check the transaction records instead.
                                        override fun onRetry(api: String, task: Runnable) {
                                            view?.showFailResult("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。")
                                        }

                                        override fun onFailure(response: ApiResponse) {
                                            super.onFailure(response)
                                            view?.showMessageDialog(response.message)
                                        }
                                    })

                                    // Returning here keeps the fallback failure message from also
                                    // showing once a request has been sent.
                                    return
                                }
                            }
                            2 -> {
                                val signature: String = session?.signature ?: ""

                                if (signature.length > 0) {

                                    // The order path also sends responseBody, which holds the
                                    // pToken stored from fetchOrder.
                                    mApiModule.qrPaymentTrade(signature, session?.responseBody?: "", `in`,
                                        amountValue.toString(), object : ApiResponseHandler(view) {
                                            override fun onSuccess(data: MerchantTradeInfo2) {
                                                view?.refreshData()
                                                val merchantInfo = O2OMerchantInfo(data.merchant.merchantId, data.merchant.merchantStatus, data.merchant.merchantName, data.merchant.merchantEName,
                                                    data.merchant.merchantMemberId, data.merchant.merchantMemberName, data.merchant.merchantMemberEName,
                                                    data.merchant.exportDay, data.merchant.memAccCode)
                                                val tradeInfo = O2OTradeInfo(data.tradeInfo.merchantId, data.tradeInfo.tradeNo, data.tradeInfo.orderAmount, data.tradeInfo.paymentType, data.tradeInfo.paymentTypeName,
                                                    data.tradeInfo.accLinkBank, data.tradeInfo.accLinkBankName,
                                                    data.tradeInfo.paymentTime, data.tradeInfo.orderNo, "", "", "")
                                                view?.showNewTaipeiResult(NewTaipeiO2O(merchantInfo, tradeInfo))
                                            }
                                            // Unlike the QR path, this one also refreshes the view
                                            // before reporting no response.
                                            override fun onRetry(api: String, task: Runnable) {
                                                view?.refreshData()
                                                view?.showFailResult("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。")
                                            }
                                            override fun onFailure(response: ApiResponse) {
                                                super.onFailure(response)
                                                view?.showMessageDialog(response.message)
                                            }
                                        }
                                    )

                                    return
                                }
                            }
                        }

                        // Reached only when no request was sent: there is no session, the total is
                        // unknown, or the signature is empty.
                        view?.showFailResult("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。")
                    } else {
                        // "ERROR" is the OTP generator's failure value.
                        view?.showMessage("操作失敗，請稍候再試。")
                    }

                }
            })


        } catch (e: StringIndexOutOfBoundsException) {
            // Catches only index errors thrown while the code is built, before the OTP request
            // starts.
            e.printStackTrace()
            view?.refreshData()
            view?.showMessage("操作失敗，請稍候再試。")
        }
    }

    /**
     * Iterates over an array copy so that removing from mArray does not break the loop. Keys other
     * than A, B and D, including the placeholders, are always kept.
     */
    private fun filterDetails() {
        mArray.toTypedArray().forEach { detail ->
            when (detail.key) {
                "A" -> if (!filter.isEAccount)
                    mArray.remove(detail)
                "B" -> if (!filter.isCreditOnce)
                    mArray.remove(detail)
                "D" -> if (!filter.isAccountLink)
                    mArray.remove(detail)
            }
        }
        view?.validateAmountInput()
    }

    /**
     * Clears the selected mark on every listed tool and marks only the given one, so exactly one
     * listed entry has type 1.
     */
    override fun selectDetail(data: O2O01Detail) {

        mArray.forEach { detail -> detail.type = 0 }
        data.type = 1

        selectedDetail = data

        // Key A shows the combined deposit and receive balance. B and C show the name and value
        // after four masking stars, and D after seven. Any other key shows nothing.
        val paymentInfo = when(selectedDetail.key) {
            "A" -> "餘額：NT$%s".format(AmountFormatter.formatBalance((mUserData.manager?.depositBalance ?: 0) + (mUserData.manager?.receiveBalance ?: 0)))
            "B", "C" -> this@ToMerchantPresenter.selectedDetail.name + "   **** " + this@ToMerchantPresenter.selectedDetail.value
            "D" -> this@ToMerchantPresenter.selectedDetail.name + "\t*******" + this@ToMerchantPresenter.selectedDetail.value
            else -> ""
        }

        if (selectedDetail.key == "A") {
            selectedDetail.balance = (mUserData.manager?.depositBalance ?: 0) + (mUserData.manager?.receiveBalance ?: 0)
        }

        view?.showPaymentTool(selectedDetail.paymentWay, paymentInfo)
        view?.validateAmountInput()
    }

    /**
     * Only key A is limited by balance. With deposit 300 and receive 200, "600" fails for A but
     * passes for B. A non-numeric amount throws from toInt.
     */
    override fun validateAmount(amount: String): Boolean {
        return amount.toInt() <= (mUserData.manager?.depositBalance ?: 0) + (mUserData.manager?.receiveBalance ?: 0) || !selectedDetail.key.equals("A")
    }

    /**
     * An empty amount is rejected first. A valid amount with a loaded session is stored in
     * amountValue before the check dialog opens, and confirmPayment later reads that stored value.
     */
    override fun submitAmount(amount: String) {
        if (amount.length == 0) {
            view?.showMessage("請輸入付款金額。")
            return
        }

        if (validateAmount(amount) && session != null) {
            try {
                amountValue = amount.toInt()

                view?.showCheckDialog(mUserData.name, mUserData.accCode, amountValue, session!!, selectedDetail)
            } catch (e: Exception) {
                view?.showMessage("發生錯誤，請重新確認資料。")
            }

        }
    }

    /**
     * Reselects the current tool, then loads the merchant from saved preferences, then loads the
     * tool list only if it is empty. Reattaching after a successful load does not refetch.
     */
    override fun attachView(view: ToMerchantContract.ToMerchantView) {
        this@ToMerchantPresenter.view = view

        selectDetail(selectedDetail)

        val qCode = mPref.getO2oMerchantId()

        if (qCode.isNotEmpty()) {
            // The saved id is cleared before the request, so each saved QR code is used by one
            // attach only.
            mPref.clearO2oMerchantId()

            this@ToMerchantPresenter.view?.hideProgress()

            mApiModule.fetchQrPayment(qCode, object : ApiResponseHandler(view) {
                override fun onSuccess(data: QrPaymentResponse) {
                    session = data.merchant
                    // Stores the QR code itself as the signature, which qrTrade later sends back.
                    session!!.signature = qCode
                    session!!.total = 1

                    filter.isAccountLink = data.payment.accLink
                    filter.isEAccount = data.payment.p2gAccount
                    filter.isCreditOnce = data.payment.creditOnce

                    // refresh data
                    this@ToMerchantPresenter.view?.refreshData()
                    this@ToMerchantPresenter.view?.showMerchantInfo(session!!)
                    filterDetails()

                }

                override fun onFailure(response: ApiResponse) {
                    this@ToMerchantPresenter.view?.showFailResult(response.message)
                }
            })
        }

        val boxNo = mPref.getNewTaipeiMerchantId()
        val temp = mPref.getNewTaipeiQrcode()

        // Either saved value alone is enough to fetch the order. The remaining saved values are
        // passed as they are.
        if (boxNo.isNotEmpty() || temp.isNotEmpty()) {
            this@ToMerchantPresenter.view?.hideProgress()

            val b = mPref.getNewTaipeiTradeInfo()
            val content = mPref.getNewTaipeiTradeSha()
            val d = mPref.getNewTaipeiVersion()

            mApiModule.fetchOrder(temp, boxNo, d, b, content, object : ApiResponseHandler(view) {
                override fun onSuccess(data: OrderResponse) {
                    // Fills in the amount field only for a positive order amount; zero leaves the
                    // user to type one.
                    if (data.trade.orderAmount.toDouble() > 0) {
                        this@ToMerchantPresenter.view?.setAmountText(data.trade.orderAmount.toInt())
                    }

                    session = data.merchant
                    // The order path signs with the merchant id and keeps the trade's pToken for
                    // qrPaymentTrade.
                    session!!.signature = data.merchant.merchantId
                    session!!.responseBody = data.trade.pToken
                    session!!.total = 2

                    filter.isAccountLink = data.payment.accLink
                    filter.isEAccount = data.payment.p2gAccount
                    filter.isCreditOnce = data.payment.creditOnce

                    this@ToMerchantPresenter.view?.refreshData()
                    this@ToMerchantPresenter.view?.showMerchantInfo(session!!)
                    filterDetails()
                }

                override fun onFailure(response: ApiResponse) {
                    this@ToMerchantPresenter.view?.showFailResult(response.message)
                }
            })

            // Cleared right after the request is sent, not when it answers, so a failed fetch is
            // not retried on the next attach.
            mPref.clearNewTaipeiData()
        }
        if (mArray.isEmpty()) {

            // Adds a placeholder so the list shows progress, and so mArray is not empty while this
            // request is still pending.
            mArray.add(O2O01Detail().also { it.key = "PROGRESS" })
            this@ToMerchantPresenter.view?.showPaymentTools(mArray)


            mApiModule.fetchMemberDetails(mUserData.token, object : ApiResponseHandler(view) {
                override fun onSuccess(data: MemberDetailList) {
                    // Clearing first removes the PROGRESS placeholder before the real details are
                    // added.
                    mArray.clear()

                    val length = data.details.size
                    for (i in 0..length - 1) {
                        mArray.add(data.details[i])

                        data.details[i].type = 0
                        // Restores the earlier selection by matching both key and index in the
                        // fresh details.
                        if (data.details[i].key == selectedDetail.key && data.details[i].index == selectedDetail.index) {
                            data.details[i].type = 1
                        }

                        if (data.details[i].key == "A") {
                            data.details[i].balance = (mUserData.manager?.depositBalance ?: 0) + (mUserData.manager?.receiveBalance ?: 0)
                            // Each key A entry gets its live balance and a LINE separator right
                            // after it.
                            mArray.add(O2O01Detail().also { it.key = "LINE" })
                        }
                    }

                    filterDetails()
                }

                override fun onFailure(response: ApiResponse) {
                    // Drops the PROGRESS placeholder so a later attach fetches the details again.
                    mArray.clear()
                    this@ToMerchantPresenter.view?.showPaymentTools(mArray)
                    super.onFailure(response)
                }
            })


        }

    }

    /**
     * Pending callbacks still update session and mArray but reach no view.
     */
    override fun detachView() {
        view = null
    }

    /**
     * Lets the anonymous OTP callback keep the payment content built before the request.
     */
    abstract class ContentOtpCallback(val content: String) : OtpCallbacks.OtpCallback

    companion object {
        private val CODE_SUFFIX = 0

        // Moves the fourth-last character to index 2, then shifts the next 15 letters and digits by that character's digit value
        @JvmStatic
        fun scramble(str: String): String {
            // For example, "ABCDEFGHIJKLMNOP2XYZ" takes '2' as the shift. It becomes
            // "AB2CDEFGHIJKLMNOPXYZ", and shifting positions 3 to 17 gives "AB2EFGHIJKLMNOPQRZYZ".
            // The input needs at least 18 characters, or the loop reads past the end.
            val result = StringBuffer(str)

            val shiftCode = result[result.length - 4] - '0'

            val charAt = result[result.length - 4]
            result.deleteCharAt(result.length - 4)
            result.insert(2, charAt)
            for (i in 0..14) {
                var newChar: Int

                val entry = result[i + 3].toInt()

                if (65 <= entry && entry <= 90) {

                    // Wraps within A to Z: with a shift of 2, 'Z' gives (25 + 2) % 26 = 1, which
                    // is 'B'.
                    newChar = (entry - 65 + shiftCode) % 26 + 65
                    result.setCharAt(i + 3, newChar.toChar())
                } else if (48 <= entry && entry <= 57) {
                    // Wraps within 0 to 9: with a shift of 2, '9' gives (9 + 2) % 10 = 1, which is
                    // '1'. Characters that are neither capital letters nor digits stay unchanged.
                    newChar = (entry - 48 + shiftCode) % 10 + 48
                    result.setCharAt(i + 3, newChar.toChar())
                }
            }

            return result.toString()
        }
    }
}
