/*
 * Builds a rotating payment code from the member id, the chosen payment method and a one-time
 * password, scrambles it, and renders it as both a QR image and a CODE_128 barcode. Params holds
 * the current selection, and every path that can change it rebuilds the code through
 * requestPayment: attaching the view, picking a method, picking installments, a ticket list
 * arriving, and the countdown running out. The ticket list comes either from fetchTickets or from
 * JSON passed to loadBarcode, and a failed parse falls back to a fetch. detachView clears the view
 * and cancels the countdown, so no timer rebuilds codes for a detached screen.
 */
package com.cytaro.cytaro_app.consumer

import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.cytaro.module.JsonParseUtil
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.MemberDetailList
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.d.barcode.BarcodeCreator
import com.cytaro.cytaro_app.otp.OtpCallbacks
import com.cytaro.cytaro_app.otp.OtpGenerator
import com.cytaro.cytaro_app.timer.CountdownController

class PaymentPresenter(private val mMotpModel: OtpGenerator, val mApiModule: PaymentApi, val mUserData: UserData, val mBarcodeModel: BarcodeCreator,
                       private val mReciprocalModel: CountdownController, private val mGson: Gson, private val mDeviceId: String): BasePresenter(mUserData), ConsumerContract.Presenter {

    /**
     * Nullable because callbacks can arrive after detachView; every use goes through the safe-call
     * operator.
     */
    private var view: ConsumerContract.View? = null
    private var ticketData: MemberDetailList? = null
    /**
     * Set only by a successful loadTickets, so attachView keeps fetching until one fetch succeeds;
     * TicketCallback stores data but leaves this false.
     */
    private var dataLoaded: Boolean = false
    /**
     * Current selection that requestPayment and the countdown read; it survives detach and
     * reattach.
     */
    private val params = Params()

    override fun attachView(view: ConsumerContract.View) {
        this.view = view

        // With no method chosen yet, the wallet "A" is the default; a manager must be present here
        // because it is dereferenced with !!.
        if (params.payment.isEmpty() || params.payment == "A") {
            params.payment = "A"
            params.name = "ezPay電子錢包"
            params.content = "NT$${AmountFormatter.currency(mUserData.manager!!.depositBalance + mUserData.manager!!.receiveBalance)}"
        }

        requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)

        this.view?.showResult(params.payment, params.name, params.content)

        if (!dataLoaded) {
            loadTickets()
        }

        // Tickets kept from an earlier load are shown again without a new fetch, with the wallet
        // entry's balance refreshed from the manager's current balances.
        if (ticketData != null) {
            for (k in ticketData!!.details) {
                if (k.key == "A") {
                    k.balance = (mUserData.manager?.receiveBalance ?: 0) + (mUserData.manager?.depositBalance ?: 0)
                    break
                }
            }

            this.view?.showDetails(ticketData!!.details, false)
        }

        mBarcodeModel.setBackgroundColor(R.color.md_white_1000)

    }

    override fun detachView() {
        this.view = null
        mReciprocalModel.cancel()
    }

    /**
     * Keys "A", "B" and "D" select the method at once, "C" only opens its detail view for choosing
     * installments, and any other key is ignored.
     */
    override fun loadDetail(paymentWay: O2O01Detail) {
        when (paymentWay.key) {
            "A" -> {
                params.payment = paymentWay.key
                // The wallet always uses index 1 whatever paymentWay.index holds.
                params.index = 1
                params.inst = 0
                params.name = "ezPay電子錢包"
                params.content = "NT$${AmountFormatter.currency(paymentWay.balance)}"
                requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)
                this.view?.showResult(params.payment, params.name, params.content)
            }
            "B" -> {
                params.payment = paymentWay.key
                params.index = paymentWay.index.toInt()
                params.inst = 0
                params.name = paymentWay.name
                params.content = "*${paymentWay.value}"
                requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)
                this.view?.showResult(params.payment, params.name, params.content)
            }
            "C" -> {
                this.view?.showDetail(paymentWay)
            }
            "D" -> {
                params.payment = paymentWay.key
                params.index = paymentWay.index.toInt()
                params.inst = 0
                params.content = "*${paymentWay.value}"
                params.name = paymentWay.name
                requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)
                this.view?.showResult(params.payment, params.name, params.content)
            }
        }
    }

    /**
     * Reached after the "C" detail view; the installment count becomes the last part of the amount
     * string.
     */
    override fun loadDetailPage(paymentWay: O2O01Detail, installment: Int) {
        params.payment = "C"
        params.index = paymentWay.index.toInt()
        params.inst = installment
        params.content = "*${paymentWay.value}"
        params.name = paymentWay.name
        requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)
        this.view?.showResult(params.payment, params.name, params.content)
    }

    /**
     * Parses the JSON as an O2O_01 response; on failure TicketCallback fetches the same list from
     * the API instead.
     */
    override fun loadBarcode(json: String) {
        JsonParseUtil.parseJson(mGson, PaymentApi.ResponseCode.O2O_01, json, TicketCallback(view))
    }

    fun loadTickets() {
        mApiModule.fetchTickets(mUserData.token, object : ApiResponseHandler(view) {
            override fun onSuccess(data: MemberDetailList) {
                ticketData = data
                dataLoaded = true
                for (k in ticketData!!.details) {
                    if (k.key == "A") {
                        k.balance = (mUserData.manager?.receiveBalance ?: 0) + (mUserData.manager?.depositBalance ?: 0)
                        break
                    }
                }

                view?.showDetails(data.details, false)
            }
        })
    }

    /**
     * Cancelling first keeps only one timer running. The duration is the distance from 30 seconds,
     * e.g. expire 12 gives 18000 ms and expire 35 gives 5000 ms.
     */
    private fun startCountdown(seconds: Int) {
        mReciprocalModel.cancel()
        val countSec: Int = Math.abs(30 - seconds).times(1000)
        mReciprocalModel.start(countSec.toLong(), 1000, object : CountdownController.CountdownListener {
            override fun onFinish() {
                // Reads params when the timer finishes, so a selection changed in the meantime is
                // used for the next code.
                requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)
            }

            override fun onTick(millisUntilFinished: Long) {
            }
        })

    }

    /**
     * The code is "PG", the first character of memId, the rest of memId zero-filled to at least
     * eight characters, then the amount string; an empty memId throws the exception caught below.
     */
    private fun requestPayment(amount: String) {
        try {
            var otpCode = "PG"
            otpCode += mUserData.memId[0]
            var str = AmountFormatter.padded(mUserData.memId.substring(1).toInt())
            var n: Int = 8 - str.length
            // Prepends zeros until the length is eight, e.g. a five-character string gets three;
            // longer strings are left as they are.
            while (n > 0) {
                str = "0$str"
                n--
            }
            otpCode += str
            otpCode += amount

            // the last four OTP digits complete the code, which is then scrambled and rendered
            mMotpModel.generateFor(mDeviceId + amount,
                    object : ContentCallback(otpCode) {
                        override fun onOtp(motp: String, expire: Int) {
                            // Appends only the last four OTP characters, so motp must have at
                            // least four.
                            mContent += motp.substring(motp.length - 4)

                            val code = rotateCode(mContent)
                            view?.showError(code)
                            mBarcodeModel.generateQr(object : BarcodeCreator.Callback {
                                override fun onBitmapReady(bitmap: Bitmap?) {
                                    view?.showBarcode(bitmap!!)
                                }
                            }, R.mipmap.ic_launcher, code)
                            mBarcodeModel.generateWithFormat(object : BarcodeCreator.Callback {

                                override fun onBitmapReady(bitmap: Bitmap?) {
                                    view?.showQrCode(bitmap!!)
                                }
                            }, 0, code, BarcodeFormat.CODE_128, 200, 100)
                            // The countdown uses the expiry reported with this OTP, so the next
                            // code is requested when it runs out.
                            startCountdown(expire)
                        }
            })

        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
        }

    }

    // moves the fourth-from-last digit to index 2 and shifts the following 15 letters and digits by its value
    private fun rotateCode(code: String): String {
        val sb = StringBuffer(code)
        var rank = sb[sb.length - 4] - '0'
        val ch = sb[sb.length - 4]
        sb.deleteCharAt(sb.length - 4)
        sb.insert(2, ch)
        var ascii: Int = 0

        var n: Int = 0
        while (n <= 14) {
            ascii = sb[n + 3].toInt()
            when {
                ( 'A'.toInt() <= ascii) and ('Z'.toInt() >= ascii) -> {
                    ascii -= 'A'.toInt()
                    ascii = (ascii + rank) % 26
                    ascii += 'A'.toInt()
                    sb.setCharAt(n + 3, ascii.toChar())
                }
                ( '0'.toInt() <= ascii) and ('9'.toInt() >= ascii) -> {
                    ascii -= '0'.toInt()
                    ascii = (ascii + rank) % 10
                    ascii += '0'.toInt()
                    sb.setCharAt(n + 3, ascii.toChar())
                }
            }

            n++
        }

        return sb.toString()
    }

    /**
     * Handles the parsed list like loadTickets, except that it passes true to showDetails and also
     * rebuilds the payment code.
     */
    inner class TicketCallback(view: ConsumerContract.View?) : ApiResponseHandler(view) {

        override fun onSuccess(data: MemberDetailList) {
            applyTickets(data)
        }

        /**
         * A failed parse is answered with one network fetch; RetryCallback does not override
         * failures, so they go to ApiResponseHandler's default handling.
         */
        override fun onFailure(response: ApiResponse) {
            mApiModule.fetchTickets(mUserData.token, RetryCallback(view))
        }

        private fun applyTickets(data: MemberDetailList) {
            ticketData = data
            for (k in ticketData!!.details) {
                if (k.key == "A") {
                    k.balance = (mUserData.manager?.receiveBalance ?: 0) + (mUserData.manager?.depositBalance ?: 0)
                    break
                }
            }
            view?.showDetails(data.details, true)

            requestPayment(params.payment + AmountFormatter.format(params.index) + params.inst)
        }

        inner class RetryCallback(view: ConsumerContract.View?) : ApiResponseHandler(view) {
            override fun onSuccess(data: MemberDetailList) {
                applyTickets(data)
            }
        }

    }

    /**
     * payment is the method key, index the entry number passed to AmountFormatter.format, inst the
     * installment count; name and content are only displayed.
     */
    data class Params(var payment: String = "", var index: Int = 1, var inst: Int = 0, var name: String = "", var content: String = "")

    /**
     * Carries the code prefix into the OTP callback so onOtp can append the OTP digits to it.
     */
    abstract class ContentCallback(var mContent: String) : OtpCallbacks.OtpCallback
}
