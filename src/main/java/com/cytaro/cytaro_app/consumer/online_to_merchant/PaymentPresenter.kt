/*
 * Drives a merchant payment screen. On attach it shows the wallet balance and reuses or refetches
 * a daily bank-name cache. It then loads the member's saved payment methods and loads the order,
 * by trade number or by submitting a pending app-to-app request. Last, it builds the payment
 * options for the view. Choosing an option through loadDetail, loadMerchant or setMerchantId sets
 * the shared paymentTool, paymentIndex and installmentIndex fields. submitPayment joins these into
 * a payment code, gets an OTP for it, encodes both into orderNo and sends the payment by
 * transaction code or by trade number.
 */
package com.cytaro.cytaro_app.consumer.online_to_merchant

import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.CardBankInfo
import com.cytaro.module.data.MemberDetailList
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.module.objects.BOQResult
import com.cytaro.module.objects.PaymentWay
import com.cytaro.module.objects.UserData
import com.cytaro.module.PaymentApi
import com.cytaro.module.util.Logger
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.CytaroApplication
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.consumer.mpg_webview.MpgPaymentType
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.library.DebugLog
import com.cytaro.cytaro_app.library.PaymentCodeMapper
import com.cytaro.cytaro_app.otp.OtpCallbacks
import com.cytaro.cytaro_app.otp.OtpGenerator
import com.cytaro.cytaro_app.pref.PrefsStore
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * One instance keeps the state of one payment flow across API callbacks. The view must be attached
 * before any other call, because most methods report through mView.
 */
class PaymentPresenter(
        private val userId: Long,
        private val mDeviceId: String,
        private val mMotpModel: OtpGenerator,
        private val mApiModule: PaymentApi,
        val mUserData: UserData,
        val mPrefModel: PrefsStore
) : BasePresenter(), OnlineToMerchantContract.Presenter {

    /**
     * Order amount as text, taken from the loaded order; isValid treats it as unset while it is
     * empty or not numeric.
     */
    private var amount: String = ""
    /**
     * Appended to by loadPaymentDetails and read by buildPaymentList to build the option list.
     */
    private var paymentDetails: ArrayList<O2O01Detail> = ArrayList<O2O01Detail>()
    /**
     * Last option given to saveDetail; setMerchantId applies it again as an installment choice.
     */
    private var paymentDetail: O2O01Detail? = null

    private var bOQMerchant: BOQMerchant? = null
    private var mView: OnlineToMerchantContract.View2? = null
    private var bankName = ""
    private var tradeNo: String = ""
    private var orderNo = ""
    /**
     * Letter code of the chosen method, as handled in loadDetail; it starts the payment code built
     * in startMotpRequest and is what getMerchantName returns.
     */
    private var paymentTool = "A"
    /**
     * Set from the order's QR value only on the submitOrder path; while it is empty, submitPayment
     * pays by tradeNo instead.
     */
    private var transactionCode: String? = ""
    private var cardNumber: String = ""
    private var newCardNumber: String = ""
    private var vaccNo = ""
    private var expiryDate: String = ""
    /**
     * Method position and installment step; both follow paymentTool into the payment code, and
     * installmentIndex is 0 for every choice without installments.
     */
    private var paymentIndex = 1
    private var installmentIndex = 0
    /**
     * Filled by retry from the pending app-to-app request and sent by submitOrder; they stay empty
     * until retry runs.
     */
    private var appKey: String = ""
    private var appSecret: String = ""
    private var appToken: String = ""
    private var appVersion: String = ""
    private var cvc: String = ""
    private var ticketName: String = ""
    private var appPassword: String = ""
    /**
     * Installment step from 1 to 6, set by setMerchantId; loadDetail copies it into
     * installmentIndex only for code C.
     */
    private var installmentCount: Int = 0
    /**
     * Maps uppercase bank codes to display names; it is replaced as a whole only after a
     * successful parse.
     */
    private var bankNameMap = HashMap<String, String>()

    /**
     * Parses the cached JSON object of code-to-name pairs into a new map and then swaps it in. An
     * empty cache or a parse error leaves the previous map in place.
     */
    private fun loadBankNameMap() {
        val map = HashMap<String, String>()
        val bankList = mPrefModel.cnBankList ?: ""
        if (bankList != "") {
            try {
                val json = JSONObject(bankList!!)
                json.keys().forEach {
                    map[it] = json.optString(it) as String
                }
                bankNameMap = map
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The view is stored first because release uses it right away with a non-null assertion.
     */
    override fun attachView(view: OnlineToMerchantContract.View2) {
        this.mView = view
        release()
    }

    /**
     * Starts the screen's data flow in order: balance label, bank-name cache, then the member's
     * methods, whose callback goes on to load the order.
     */
    override fun release() {
        mView!!.hideProgress()
        val manager = mUserData.manager!!.depositBalance + mUserData.manager!!.receiveBalance
        mView?.showPaymentTool("FlexPay電子錢包", String.format(Locale.TAIWAN, "餘額：   NT$%d", manager))
        // The cache time is in epoch seconds, so dividing by 86400 gives whole days, and the cache
        // is reused only on the day it was stored. Example: a list stored at 1,000,000 s falls on
        // day 11; at 1,090,000 s it is day 12, so the list is fetched again.
        var ts = mPrefModel.cnBankListTime
        if (ts != 0.toLong()) {
            ts = System.currentTimeMillis() / 1000
            val current = ts / (60 * 60 * 24)
            val last = mPrefModel.cnBankListTime / (60 * 60 * 24)
            if (current <= last)
                loadBankNameMap()
            else
                fetchMotpDevice()
        } else {
            // A stored time of zero means no list was ever saved.
            fetchMotpDevice()
        }
        loadPaymentDetails()
    }

    override fun saveDetail(paymentWay: O2O01Detail) {
        paymentDetail = paymentWay
    }

    override fun detachView() {
        TODO("not implemented")
    }

    /**
     * Fetches a JSON body and keeps it as the bank-name cache, then rebuilds the map from it.
     */
    private fun fetchMotpDevice() {
        mApiModule.fetchDeviceInfo(object : ApiResponseHandler(mView) {
            private var rawJson: String = ""
            override fun onSuccess(response: ApiResponse) {
                super.onSuccess(response)
                // The JSON and its time are stored whenever a body was received.
                if (rawJson != "") {
                    mPrefModel.setCnBankList(rawJson)
                    // Stored in seconds, to match the day arithmetic in release.
                    mPrefModel.setCnBankListTime(System.currentTimeMillis() / 1000)
                    loadBankNameMap()
                }
            }

            override fun onJson(json: String) {
                // Assigned before calling super, so the text is already set if the parent
                // dispatches onSuccess from there.
                this.rawJson = json
                super.onJson(json)
            }

            override fun onRetry(api: String, task: Runnable) {
                super.onRetry(api, task)
            }


        })
    }


    /**
     * Loads the member's saved methods and then continues to the order: by trade number normally,
     * or by submitting the pending app-to-app request when one is set.
     */
    private fun loadPaymentDetails() {
        mApiModule.getMemberDetails(mUserData.token, object : ApiResponseHandler(mView) {
            override fun onRetry(api: String, task: Runnable) {
                super.onRetry(api, task)

            }

            override fun onMemberDetailListUpdate(data: MemberDetailList) {
                for (detail in data.details) {
                    paymentDetails.add(detail)
                    Logger.logDebug("", paymentDetails.size.toString())
                }
                // submitOrder clears the app-to-app request, so later loads take the queryMerchant
                // path.
                if (CytaroApplication.getAppToApp() == null) {
                    queryMerchant()
                } else {
                    submitOrder()
                }
            }

            override fun onFailure(response: ApiResponse) {
                mView?.showMessage(response.message)
            }

        })

    }

    /**
     * Applies a chosen method and sets the three code fields that startMotpRequest reads. An
     * unknown code changes only the view and leaves the earlier fields as they were.
     */
    override fun loadDetail(paymentWay: O2O01Detail) {
        val code = paymentWay.key
        // Falls back to the detail's own name when the mapper has no label for the code.
        var payment = PaymentCodeMapper.mapCode(code)
        if (payment == "")
            payment = paymentWay.name
        // Card codes B and C keep their amount label: B sets its own below, and C keeps the
        // installment label from setMerchantId.
        if (code != "B" && code != "C")
            mView?.showAmount("")
        mView?.showDetail(paymentWay)
        when (code) {
            "A" -> {
                // Wallet: fixed index 1 and no installments.
                paymentTool = code
                paymentIndex = 1
                installmentIndex = 0
                val s = (mUserData.manager!!.depositBalance + mUserData.manager!!.receiveBalance).toString()
                bankName = ""
                mView?.showPaymentTool("餘額：   NT$$s", payment)
            }

            "B" -> {
                paymentTool = code
                paymentIndex = AmountFormatter.toIndex(paymentWay.index)
                installmentIndex = 0
                bankName = paymentWay.enName
                mView?.showPaymentTool("${paymentWay.name}   **** ${paymentWay.value}", payment)
                mView?.showAmount("一次付清")
            }

            "C" -> {
                paymentTool = code
                paymentIndex = AmountFormatter.toIndex(paymentWay.index)
                // Installment card: takes the step chosen in setMerchantId, or 0 if none was
                // chosen.
                installmentIndex = installmentCount
                bankName = paymentWay.enName
                mView?.showPaymentTool("${paymentWay.name}   **** ${paymentWay.value}", payment)
            }

            "D" -> {
                paymentTool = code
                paymentIndex = AmountFormatter.toIndex(paymentWay.index)
                installmentIndex = 0
                bankName = ""
                mView?.showPaymentTool("${paymentWay.name}\t*******${paymentWay.value}", payment)
            }

            "E", "F" -> {
                // E and F carry no index of their own, so the fixed index 1 is used.
                paymentTool = code
                paymentIndex = 1
                installmentIndex = 0
                bankName = ""
            }

            "G" -> {
                // bankName is left as it was for G.
                paymentTool = code
                paymentIndex = AmountFormatter.toIndex(paymentWay.index)
                installmentIndex = 0
            }
        }
        DebugLog.log("Dana select pay tool ", paymentTool)
        DebugLog.log("Dana select pay index ", paymentIndex.toString())
        DebugLog.log("Dana select pay inst ", installmentIndex.toString())
    }

    /**
     * Only records the trade number that queryMerchant and payByTrade use.
     */
    override fun openWebView(type: MpgPaymentType, tradeNo: String) {
        this.tradeNo = tradeNo
    }

    /**
     * Looks up the bank of a newly typed card number and selects it as a one-time card payment,
     * code B with index 0. The label is the bank's name, or its uppercase code if unnamed,
     * followed by characters 11 to 14 of the number. Example: 4000123456789010 shows **** 8901.
     * The number must have at least 15 characters.
     */
    override fun loadMerchant(cardNo: String) {
        mView?.hideProgress()
        mApiModule.queryCardBank(cardNo, object : ApiResponseHandler(mView) {
            override fun onSuccess(data: CardBankInfo) {
                mView?.refreshData()
                mView?.showNewCardPayment()
                cardNumber = data.cardBankCode!!
                // The typed number is kept here and is passed as the fourth argument of payByCard
                // and payByTrade.
                expiryDate = cardNo
                paymentTool = "B"
                paymentIndex = 0
                installmentIndex = 0
                mView?.showAmount("一次付清")
                val map = bankNameMap
                val key = data.cardBankCode!!.uppercase(Locale.getDefault())
                var bankName: String?
                if (map[key] == null || map[key]!!.isEmpty())
                    bankName = key + "   **** " + cardNo.substring(11, 15)
                else
                    bankName = map[key] + "   **** " + cardNo.substring(11, 15)
                val payment = PaymentCodeMapper.mapCode("B")
                mView?.showPaymentTool(bankName, payment)
            }

            override fun onFailure(response: ApiResponse) {
                super.onFailure(response)
                mView?.refreshData()
                mView?.showMessage(response.message)
            }
        })
    }

    /**
     * Entry point from the view. It applies the CVC check, picks the account for code E and reads
     * the new-card fields. It then starts the OTP step, which ends in the no-argument
     * submitPayment.
     */
    override fun submitPayment(vacc: String, cvc: String) {
        // A card whose bankName matches this value needs a CVC; without one, the loading state is
        // dropped and nothing is sent.
        if (bankName == "Fubon" && cvc == "") {
            mView?.dismissLoading()
            return
        }
        if (paymentTool == "E") {
            if (vacc == "")
                // An empty account choice falls back to the merchant's first listed account.
                vaccNo = bOQMerchant?.vaccList!![0]
            else
                vaccNo = vacc
        }
        // getSelectedIds holds the new card's expiry (MMYY) at index 0 and the CVC at index 1. An empty CVC
        // there keeps the one passed in.
        newCardNumber = if (!mView?.getSelectedIds()?.get(0).isNullOrEmpty()) {
            mView?.getSelectedIds()?.get(0)!!
        } else ""
        this.cvc = if (!mView?.getSelectedIds()?.get(1).isNullOrEmpty()) {
            mView?.getSelectedIds()?.get(1)!!
        } else cvc
        startMotpRequest()
    }

    override fun isValid(): Boolean {
        // Example: an amount of 500 with balances of 300 and 250 gives 500 < 550, which is true;
        // an amount of 550 gives false.
        val phase = amount.toIntOrNull() ?: return false
        val debt = mUserData.manager?.receiveBalance ?: 0
        val total = mUserData.manager?.depositBalance ?: 0
        // This is true only when the order amount is strictly below the main plus extra balance.
        // An empty or non-numeric amount gives false.
        return phase < debt + total
    }

    /**
     * Needs a loaded merchant with instBankList. Example: a bank code found in lists 0 and 2 gives
     * [3, 12]. Lists past index 5 add nothing, and a code listed twice in one list adds that count
     * twice.
     */
    override fun getMerchantItems(cardBankCode: String): ArrayList<String> {
        val items = arrayListOf<String>()
        // The position of the bank's list gives the installment count
        bOQMerchant?.instBankList!!.forEachIndexed { index, innerList ->
            innerList.filter { it == cardBankCode }.forEach {
                when (index) {
                    0 -> "3"
                    1 -> "6"
                    2 -> "12"
                    3 -> "18"
                    4 -> "24"
                    5 -> "30"
                    else -> null
                }?.let {
                    items.add(it)
                }
            }
        }
        return items
    }

    /**
     * Maps the counts 3, 6, 12, 18, 24 and 30 to steps 1 to 6 and shows the matching label; any
     * other text keeps the previous step. The saved detail is then applied again as code C, so
     * loadDetail copies the step into installmentIndex and refreshes the tool label.
     */
    override fun setMerchantId(installment: String) {
        paymentTool = "C"
        when (installment) {
            "3" -> {
                installmentCount = 1
                mView?.showAmount("分期期數3期")
            }

            "6" -> {
                installmentCount = 2
                mView?.showAmount("分期期數6期")
            }

            "12" -> {
                installmentCount = 3
                mView?.showAmount("分期期數12期")
            }

            "18" -> {
                installmentCount = 4
                mView?.showAmount("分期期數18期")
            }

            "24" -> {
                installmentCount = 5
                mView?.showAmount("分期期數24期")
            }

            "30" -> {
                installmentCount = 6
                mView?.showAmount("分期期數30期")
            }
        }
        installmentIndex = installmentCount
        // This changes the key on the saved object itself, so later reads of paymentDetail also
        // see C.
        paymentDetail?.let {
            it.key = "C"
            loadDetail(it)
        }
        DebugLog.log("Dana select pay 2 inst ", installmentCount.toString())
    }

    /**
     * True when the merchant accepts a one-time card payment; false until a merchant is loaded.
     */
    override fun isLoading(): Boolean {
        return bOQMerchant?.mBOQPaymentInfo?.creditOnce == "1"
    }

    /**
     * Index 0 is the bank code found by loadMerchant and index 1 is the card number given to it;
     * both are empty before a lookup.
     */
    override fun getItems(): ArrayList<String> {
        val pairs = ArrayList<String>()
        pairs.add(0, cardNumber)
        pairs.add(1, expiryDate)
        return pairs
    }

    /**
     * Receives the OTP. Its last four characters complete the code, the encoded result becomes
     * orderNo, and the payment is sent.
     */
    private inner class MotpVerifyCallback(mContent: String) : MotpCallbackBase(mContent) {
        override fun onOtp(motp: String, count: Int) {
            content += motp.substring(motp.length - 4)
            orderNo = encodeCode(content)
            submitPayment()
        }
    }

    // Builds "TV" + first member id char + 8-digit id number + payment code, then requests an OTP for it
    fun requestMotp(payment: String) {
        // Any exception, such as a missing or non-numeric member id, is printed and no OTP is
        // requested, so no payment is sent.
        try {
            var motpCode = "TV"
            val memId = mUserData.memId!!
            motpCode += memId[0]
            val rawMemId = memId.substring(1).toInt()
            var paddedId = AmountFormatter.padded(rawMemId)
            // Each pass adds one leading zero until the id has eight characters. A five-character
            // id runs for 5, 6 and 7 and gains three zeros; an id of eight or more characters is
            // left unchanged.
            for (i in paddedId.length..7) {
                paddedId = "0$paddedId"
            }
            motpCode += paddedId
            motpCode += payment
            // The OTP seed is the device id followed by the payment code.
            mMotpModel.generateFor(mDeviceId + payment, MotpVerifyCallback(motpCode))
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Moves the fourth-last digit to index 2, then shifts the next 15 letters and digits by its value
    private fun encodeCode(s: String): String {
        // Needs at least 18 characters, because the loop reads up to index 17. Example:
        // TVX00012345ABC1 plus 7421 has shift 7. Moving the 7 gives TV7X00012345ABC1421, and
        // shifting indexes 3 to 17 gives TV7E77789012HIJ8191. Index 2 and anything past index 17
        // stay as they are.
        val result = StringBuffer(s)
        val shift = result[result.length - 4].code - '0'.code
        val c = result[result.length - 4]
        result.deleteCharAt(result.length - 4)
        result.insert(2, c)

        var code: Int
        for (i in 0..14) {
            code = result[i + 3].code
            if ('A'.code <= code && 'Z'.code >= code) {
                code -= 'A'.code
                code += shift
                // Wraps within the alphabet, so X shifted by 7 becomes E.
                code %= 26
                code += 65
                result.setCharAt(i + 3, code.toChar())
            } else if ('0'.code <= code && '9'.code >= code) {
                code -= '0'.code
                code += shift
                code %= 10
                code += '0'.code
                result.setCharAt(i + 3, code.toChar())
            }
        }
        return result.toString()
    }

    /**
     * True when the merchant accepts installment card payment; false until a merchant is loaded.
     */
    override fun isEnabled(): Boolean {
        return bOQMerchant?.mBOQPaymentInfo?.creditInst == "1"
    }

    /**
     * True when the merchant's creditRed flag is 1; false until a merchant is loaded.
     */
    override fun isRefreshing(): Boolean {
        return bOQMerchant?.mBOQPaymentInfo?.creditRed == "1"
    }

    override fun getTitle(): String {
        // Wallet balance, as the sum of the deposit and receive balances.
        val manager = mUserData.manager!!.depositBalance + mUserData.manager!!.receiveBalance
        return manager.toString()
    }

    override fun refresh() {
        // Needs a loaded merchant, since every merchant field is asserted non-null.
        mView?.let { bindView ->
            bindView.showTransactionInfo(mUserData.name, mUserData.accCode, bOQMerchant!!.mBOQMerchantInfo.merName, bOQMerchant!!.mBOQMerchantInfo.memAccCode, bOQMerchant!!.mBOQMerchantInfo.merExportDay, bOQMerchant!!.mBOQMerchantInfo.merMemName, bOQMerchant!!.mBOQTradeInfo.orderAmt)
        }
    }

    override fun getMerchant(): BOQMerchant? {
        return bOQMerchant
    }

    override fun getMerchantName(): String {
        return paymentTool
    }

    /**
     * Copies the pending app-to-app request into the fields that submitOrder sends and showError
     * reports. It must run before that request is submitted, and it throws if the request or any
     * of its fields is null.
     */
    override fun retry() {
        val app = CytaroApplication.getAppToApp()!!
        appKey = app.merchantID!!
        appSecret = app.version!!
        appToken = app.tradeInfo!!
        appVersion = app.tradeSha!!
        ticketName = app.packageName!!
        appPassword = app.returnActivity!!
    }

    /**
     * Builds the option list in a fixed group order: wallet A, cards B, the new-card entry, linked
     * accounts D, one E entry per merchant account, then F. Each group appears only when its
     * merchant flag is 1. A LINE separator goes before a group, once, when some saved method key
     * contains its letter. The new-card entry is always added.
     */
    fun buildPaymentList() {
        val displayItems = ArrayList<O2O01Detail>()
        val line = O2O01Detail()
        val newCard = O2O01Detail()
        newCard.key = "NEWCARD"
        line.key = "LINE"
        val paymentInfo = bOQMerchant?.mBOQPaymentInfo
        // With no merchant loaded, every flag check is false, so the list holds only the new-card
        // entry.
        displayItems.addAll(paymentDetails.filter { it.key == "A" && paymentInfo.let { it?.p2gEacc == "1" } })
        for (detail in paymentDetails) {
            if (detail.key.contains("B")) {
                if (paymentInfo.let { it?.creditOnce == "1" || it?.creditInst == "1" || it?.creditRed == "1" }) {
                    displayItems.add(line)
                    break
                }
            }
        }
        displayItems.addAll(paymentDetails.filter { it.key == "B" && paymentInfo.let { it?.creditOnce == "1" || it?.creditInst == "1" || it?.creditRed == "1" } })
        displayItems.add(newCard)
        for (detail in paymentDetails) {
            if (detail.key.contains("D")) {
                if (paymentInfo.let { it?.accLink == "1" }) {
                    displayItems.add(line)
                    break
                }
            }
        }
        displayItems.addAll(paymentDetails.filter { it.key == "D" && paymentInfo.let { it?.accLink == "1" } })
        for (detail in paymentDetails) {
            if (detail.key.contains("E")) {
                if (paymentInfo.let { it?.vacc == "1" }) {
                    displayItems.add(line)
                    break
                }
            }
        }
        for (detail in paymentDetails.filter { it.key == "E" && paymentInfo.let { it?.vacc == "1" } }) {
            // Each saved E method adds one child per account in vaccList, so the count is methods
            // times accounts.
            val list = bOQMerchant?.vaccList!!
            for (i in 0 until list.size) {
                val child = O2O01Detail()
                val vacc = PaymentWay.Vacc()
                child.key = "E"
                vacc.type = "E"
                vacc.bankCode = list[i]
                loadBankNameMap()
                val map = bankNameMap
                var bankName: String?
                if (map[list[i]!!.uppercase(Locale.getDefault())] == null || map[list[i]!!.uppercase(Locale.getDefault())]!!.isEmpty())
                    bankName = list[i]
                else
                    bankName = bankNameMap[list[i]!!.uppercase(Locale.getDefault())]
                vacc.bankName = bankName
                displayItems.add(child)
            }
        }
        for (detail in paymentDetails) {
            if (detail.key.contains("F")) {
                if (paymentInfo.let { it?.cvs == "1" }) {
                    displayItems.add(line)
                    break
                }
            }
        }
        displayItems.addAll(paymentDetails.filter { it.key == "F" && paymentInfo.let { it?.cvs == "1" } })
        mView?.showDetailList(displayItems)
    }

    /**
     * Loads the order by the stored trade number and fills amount, the detail view and the option
     * list. With no order amount, amount keeps its old value.
     */
    fun queryMerchant() {
        mView?.hideProgress()
        mApiModule.queryMerchantByTradeNo(tradeNo, mUserData.token, object : ApiResponseHandler(mView) {
            override fun onSuccess(mBOQMerchant: BOQMerchant) {
                mView?.refreshData()
                bOQMerchant = mBOQMerchant
                val merName = mBOQMerchant.mBOQMerchantInfo?.merName
                val memName = mBOQMerchant.mBOQMerchantInfo?.merMemName
                val desc = mBOQMerchant.mBOQTradeInfo?.orderDesc
                val orderAmt = mBOQMerchant.mBOQTradeInfo?.orderAmt
                val mem = mBOQMerchant.mBOQMerchantInfo?.memAccCode
                val expire = mBOQMerchant.mBOQMerchantInfo?.merExportDay
                val usrName = mUserData.name
                val account = mUserData.accCode
                val status = mBOQMerchant.mBOQMerchantInfo?.merCustodyDesc
                if (orderAmt != null && orderAmt != "") {
                    amount = orderAmt
                } else {
                    mView?.showMerchantName("訂單金額錯誤")
                }
                mView?.showTransactionDetail(merName, memName, desc, orderAmt, mem, expire, usrName, account)
                // The status is shown only when it has real text; the literal string null counts
                // as missing.
                if (status != "" && status != null && status != "null") {
                    mView?.showStatus(status)
                }
                buildPaymentList()
            }

            override fun onRetry(api: String, task: Runnable) {
                super.onRetry(api, task)
            }

            override fun onFailure(response: ApiResponse) {
                mView?.showMerchantName(response.message)
            }
        })
    }

    /**
     * Sends the pending app-to-app request fields set by retry. On success the request is cleared
     * and the QR value becomes transactionCode, which routes payment through payByCard. The rest
     * matches queryMerchant.
     */
    private fun submitOrder() {
        mView?.hideProgress()
        mApiModule.submitMerchantPayment(
                appKey,
                appSecret,
                appToken,
                appVersion,
                mUserData.token,
                object : ApiResponseHandler(mView) {
                    override fun onRetry(api: String, task: Runnable) {
                        super.onRetry(api, task)
                    }

                    override fun onBoqMerchantUpdate(mBOQMerchant: BOQMerchant) {
                        super.onBoqMerchantUpdate(mBOQMerchant)
                        mView?.refreshData()
                        CytaroApplication.setAppToApp(null)
                        bOQMerchant = mBOQMerchant
                        val merName = mBOQMerchant.mBOQMerchantInfo?.merName
                        val memName = mBOQMerchant.mBOQMerchantInfo?.merMemName
                        val mem = mBOQMerchant.mBOQMerchantInfo?.memAccCode
                        val usrName = mUserData.name
                        val account = mUserData.accCode
                        val status = mBOQMerchant.mBOQMerchantInfo?.merCustodyDesc
                        val desc = mBOQMerchant.mBOQTradeInfo?.orderDesc
                        val expire = mBOQMerchant.mBOQMerchantInfo?.merExportDay
                        val orderAmt = mBOQMerchant.mBOQTradeInfo?.orderAmt
                        transactionCode = mBOQMerchant.mBOQTradeInfo?.qrCodeVal
                        if (orderAmt != null && orderAmt != "") {
                            amount = orderAmt
                        } else {
                            CytaroApplication.setAppToApp(null)
                            // A missing amount is reported back to the view with ticketName,
                            // appPassword and a fixed error code.
                            mView!!.showError(ticketName, appPassword, "ATA40001", "訂單金額錯誤")
                            mView?.showMerchantName("訂單金額錯誤")
                        }
                        mView?.showTransactionDetail(merName, memName, desc, orderAmt, mem, expire, usrName, account)
                        if (status != "" && status != null && status != "null") {
                            mView?.showStatus(status)
                        }
                        buildPaymentList()
                    }

                    override fun onFailure(response: ApiResponse) {
                        // The request is cleared on failure too, so a reload goes through
                        // queryMerchant.
                        CytaroApplication.setAppToApp(null)
                        mView?.refreshData()
                        mView!!.showError(ticketName, appPassword, response.resultOrEmpty.toString(), response.message)
                        mView!!.showMerchantName(response.message)
                    }
                }
        )
    }

    override fun resolveText(installment: String): String {
        // Amount per installment, by integer division: 1000 over 3 gives 333. Needs a loaded
        // merchant with a numeric amount; a count of 0 throws.
        return (bOQMerchant?.mBOQTradeInfo?.orderAmt!!.toInt() / installment.toInt()).toString()
    }

    fun startMotpRequest() {
        // The code is the tool letter, then the index text, then the installment step; both the
        // OTP seed and orderNo are built from this order.
        requestMotp(paymentTool + AmountFormatter.indexText(paymentIndex) + installmentIndex)
    }

    /**
     * Carries the code being built; content is mutable so onOtp can append the OTP digits.
     */
    private abstract inner class MotpCallbackBase(mContent: String) : OtpCallbacks.OtpCallback {
        var content = mContent
    }

    /**
     * Sends the payment once orderNo is ready: by transactionCode when the order came from
     * submitOrder, otherwise by tradeNo. It passes the account, the card number and the new-card
     * fields taken in submitPayment.
     */
    fun submitPayment() {
        mView?.hideProgress()
        if (transactionCode != "") {
            mApiModule.payByCard(transactionCode, orderNo, vaccNo, expiryDate, newCardNumber, cvc, object : ApiResponseHandler(mView) {
                // Only refreshes the view and does not call the parent's retry handling.
                override fun onRetry(api: String, task: Runnable) {
                    mView?.refreshData()
                }

                override fun onSuccess(data: BOQResult) {
                    super.onSuccess(data)
                    mView?.refreshData()
                    // Success and failure both hand the outcome to the view together with
                    // ticketName and appPassword.
                    mView?.showResult(data, paymentTool, ticketName, appPassword)
                }

                override fun onFailure(response: ApiResponse) {
                    mView?.refreshData()
                    mView?.showPaymentResult(response.status, response.message, ticketName, appPassword)
                }
            })
        } else {
            mApiModule.payByTrade(tradeNo, orderNo, vaccNo, expiryDate, newCardNumber, cvc, object : ApiResponseHandler(mView) {
                override fun onRetry(api: String, task: Runnable) {
                    mView?.refreshData()
                }

                override fun onBoqResultUpdate(mBOQMerchant: BOQResult) {
                    super.onBoqResultUpdate(mBOQMerchant)
                    mView?.refreshData()
                    mView?.showResult(mBOQMerchant, paymentTool, ticketName, appPassword)
                }

                override fun onFailure(response: ApiResponse) {
                    mView?.refreshData()
                    mView?.showPaymentResult(response.status, response.message, ticketName, appPassword)
                }
            })
        }
    }
}
