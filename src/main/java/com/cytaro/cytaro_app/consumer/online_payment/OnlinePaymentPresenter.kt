/*
 * Drives an online payment screen: it loads the member's payment tools and the merchant/trade
 * data, lets the user pick a tool and an installment plan, then signs and submits the payment.
 * attachView calls release, which starts the loads on the first pass. Either loadMerchantFallback
 * or loadTradeInfo supplies the merchant data, and the tool list comes from loadMerchant.
 * applyMerchant runs after each response and only proceeds once both have arrived, then fills the
 * shared paymentData/paymentInfo state that refreshView pushes to the view. Submission goes
 * through requestMotp, which builds a code from the member id, the chosen tool and a one-time
 * password. It then pays by QR code value or by trade number.
 */
package com.cytaro.cytaro_app.consumer.online_payment

import android.view.View
import com.google.gson.Gson
import com.cytaro.module.JsonParseUtil
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.MemberDetailList
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.module.objects.BOQResult
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.CytaroApplication
import com.cytaro.cytaro_app.R
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.otp.OtpCallbacks
import com.cytaro.cytaro_app.otp.OtpGenerator
import com.cytaro.cytaro_app.pref.PrefsStore
import com.cytaro.cytaro_app.library.AmountFormatter
import com.cytaro.cytaro_app.widget.BOQDoubleCheckDialog
import com.cytaro.cytaro_app.widget.CreditCardInstBonusSelector
import com.cytaro.cytaro_app.widget.PaymentToolsSelector

/**
 * Presenter that keeps all payment state in memory; the view is optional and every view call is
 * null-safe, so responses arriving after the view is gone are dropped.
 */
class OnlinePaymentPresenter(
        private val deviceId: String,
        private val motpModel: OtpGenerator,
        private val apiModule: PaymentApi,
        private val gson: Gson,
        private val userData: UserData,
        private val prefModel: PrefsStore) : BasePresenter(), OnlinePaymentContract.Presenter {

    /**
     * Set only by applyMerchant once both the tool list and the merchant data are present; until
     * then, each release call starts the network loads again.
     */
    private var loaded = false
    /**
     * Null until attachView; all callbacks go through view?. so they are no-ops without a view.
     */
    private var view: OnlinePaymentContract.View2? = null
    /**
     * These three flags come from the merchant's payment info in applyMerchant, where "1" means
     * enabled.
     */
    private var creditCardEnabled = false
    private var eAccountEnabled = false
    private var accountLinkEnabled = false
    /**
     * Filled from the tool list by key in applyMerchant and MerchantLoadCallback, and cleared
     * before each refill so repeated loads do not duplicate entries.
     */
    private val cardDetails = ArrayList<O2O01Detail>()
    private val instDetails = ArrayList<O2O01Detail>()
    /**
     * Values shown on screen (merchant, amounts, tax, selected detail).
     */
    private val paymentData = PaymentViewSetting()
    /**
     * Values sent with the payment (tool, index, installment, trade and app-to-app identifiers, QR
     * and barcode values).
     */
    private val paymentInfo = PaymentInfo()
    /**
     * Rebuilt by hasInstallments; holds installment counts such as 0, 3, 6, or 99 for the
     * bonus-points option.
     */
    private val installmentOptions = ArrayList<Int>()

    /**
     * Moves the character fourth from the end to index 2, then shifts letters A–Z and digits 0–9
     * at positions 3 through 17 by that digit's value, wrapping within each range. The input must
     * be long enough for position 17 to exist after the move, or indexing throws.
     */
    private fun rearrangeCode(buffer0: String): String {
        val buffer = StringBuffer(buffer0)
        // Offset is the numeric value of that character when it is a digit, e.g. '3' gives 3, so
        // 'Y' becomes 'B' ((24+3)%26=1) and '8' becomes '1' ((8+3)%10).
        val offset = buffer[buffer.length - 4].toInt() - '0'.toInt()
        val number = buffer[buffer.length - 4]
        // Delete before insert so the removal index still points at the original character.
        buffer.deleteCharAt(buffer.length - 4)
        buffer.insert(2, number)
        for (i in 0..14) {
            val pos = i + 3
            val c = buffer[pos].toInt()
            // Only uppercase ASCII letters and digits are shifted; any other character is left as
            // is.
            if (65 <= c && 90 >= c) {
                val ci = c - 65
                val co = (ci + offset) % 26 + 65
                buffer.setCharAt(pos, co.toChar())
            } else if (48 <= c && 57 >= c) {
                val di = c - 48
                val dout = (di + offset) % 10 + 48
                buffer.setCharAt(pos, dout.toChar())
            }
        }
        return buffer.toString()
    }

    /**
     * Builds the member part of the code, asks the OTP generator for a password bound to this
     * device and payment choice, then submits once the password arrives.
     */
    private fun requestMotp() {
        try {
            // Marker is tool + formatted index + installment index, so the OTP and the code both
            // depend on the chosen payment method.
            val marker = paymentInfo.getPaymentTool() + AmountFormatter.formatIndex(paymentInfo.getPaymentIndex()) +
                    paymentInfo.getPaymentInst()
            var contentCode = ""
            // Takes the first character of the member id as is and treats the rest as a number; a
            // non-numeric tail throws and is caught below.
            contentCode += userData.getMemId()[0]
            var idPart = AmountFormatter.formatCounter(userData.getMemId().substring(1).toInt())
            (0 until (8 - idPart.length)).forEach { idPart = "0" + idPart }
            contentCode += idPart
            contentCode += marker
            // The content is kept in the callback object so onOtp can append to it.
            motpModel.generateFor(deviceId + marker, object : ContentCallback(contentCode) {
                override fun onOtp(s: String, leftOverTime: Int) {
                    // Only the last four OTP characters are appended before the whole code is
                    // rearranged into the barcode value.
                    content += s.substring(s.length - 4)
                    paymentInfo.setBarCodeResult(rearrangeCode(content))
                    // A QR code value is set only by loadTradeInfo (app-to-app flow); otherwise
                    // the payment is made against the trade number.
                    if (paymentInfo.getQrCodeVal() != "") {
                        submitTrade()
                    } else {
                        submitTradeCheck()
                    }
                }
            })
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the tool picker from the flags and lists prepared in applyMerchant, with the balance
     * taken from viewType.
     */
    override fun getPaymentToolsSelector(): PaymentToolsSelector {
        return PaymentToolsSelector.Builder()
                .withEAccountEnabled(creditCardEnabled)
                .withCreditCardEnabled(eAccountEnabled)
                .withAccountLinkEnabled(accountLinkEnabled)
                .withBalance(paymentData.getViewType())
                .withCreditArray(cardDetails.toTypedArray())
                .withAccountLinkArray(instDetails.toTypedArray())
                .withAddCardListener(View.OnClickListener {
                    // Adding a card leads to card verification; its result comes back through
                    // onCreditCardVerified.
                    view?.navigateToVerifyCard()
                })
                .withDetailListener(object : PaymentToolsSelector.OnDetailSelectedListener {
                    // Selecting a detail updates the label, stores it as the current detail, then
                    // re-evaluates installments, since hasInstallments reads the stored detail.
                    override fun onDetailSelected(data: O2O01Detail) {
                        if(data.getKey().equals("")){
                            view?.setPaymentType(data.getPaymentWay())
                        } else {
                            view?.setPaymentType(data.getName())
                        }
                        paymentData.setCreditDetail(data)
                        selectDetail(data)
                        if (hasInstallments()) {
                            view?.showInstallment()
                        } else {
                            view?.hideInstallment()
                        }
                    }
                })
                .build()
    }


    /**
     * Maps the detail's key to a payment tool, stores tool and index in paymentInfo, and takes the
     * matching fee from the merchant's fee info as tax. Merchant data must already be loaded
     * because of the !!; a key with no branch returns without refreshing the view.
     */
    fun selectDetail(data: O2O01Detail) {
        when (data.getKey()) {
            "" -> {
                paymentInfo.setPaymentTool(data.getKey())
                paymentInfo.setPaymentIndex(AmountFormatter.parseIndex(data.getIndex()))
                paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getCreditOnce().toInt())
                view?.setPaymentAccount("*" + data.getValue())
                view?.setPaymentTypeIcon(R.drawable.ic_payment_credit_card)
            }
            "" -> {
                paymentInfo.setPaymentTool(data.getKey())
                paymentInfo.setPaymentIndex(AmountFormatter.parseIndex(data.getIndex()))
                paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getCreditInst().toInt())
                view?.setPaymentAccount("*" + data.getValue())
                view?.setPaymentTypeIcon(R.drawable.ic_payment_credit_card)
            }
            "" -> {
                paymentInfo.setPaymentTool(data.getKey())
                paymentInfo.setPaymentIndex(AmountFormatter.parseIndex(data.getIndex()))
                paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getCreditRed().toInt())
                view?.setPaymentAccount("*" + data.getValue())
                view?.setPaymentTypeIcon(R.drawable.ic_payment_credit_card)
            }
            "" -> {
                paymentInfo.setPaymentTool(data.getKey())
                paymentInfo.setPaymentIndex(AmountFormatter.parseIndex(data.getIndex()))
                paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getAccLink().toInt())
                view?.setPaymentAccount(data.getValue())
                view?.setPaymentTypeIcon(R.drawable.ic_payment_account_link)
            }
            "" -> {
                paymentInfo.setPaymentTool(data.getKey())
                // The e-account branch always uses index 1 instead of parsing the detail's index.
                paymentInfo.setPaymentIndex(1)
                paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getP2gEacc().toInt())
                view?.setPaymentAccount("" + paymentData.getViewType())
                view?.setPaymentTypeIcon(R.drawable.ic_payment_eaccount)
            }
            else -> return
        }
        refreshView()
    }

    /**OnlinePaymentContract.Presenter**/
    override fun loadTradeInfo(code: Int, tradeNo: String) {
        paymentInfo.setTradeNo(tradeNo)
        prefModel.clearBoqQrcodeVal()
    }

    /**
     * Attaching also triggers release, which performs the first load when nothing is loaded yet.
     */
    override fun attachView(view: OnlinePaymentContract.View2) {
        this.view = view
        release()
    }

    /**
     * Parses the card-verification result as a BOQ_01 response and lets MerchantLoadCallback
     * rebuild the card lists.
     */
    override fun onCreditCardVerified(json: String) {
        JsonParseUtil.parseJson(gson, PaymentApi.ResponseCode.BOQ_01, json, MerchantLoadCallback())
    }

    /**
     * Refreshes from current state; on the first pass it also sets the balance and starts the
     * loads.
     */
    override fun release() {
        refreshView()
        if (!loaded) {
            // Balance is receive plus deposit balance; a null manager or balance throws here
            // because of !!.
            paymentData.setViewType(userData.getManager()?.getReceiveBalance()!! +
                    userData.getManager()?.getDepositBalance()!!)
            view?.hideProgress()
            loadMerchant()
            // When app-to-app data is present it is copied and cleared, then the trade is loaded
            // from it; otherwise the merchant is loaded by trade number.
            if (CytaroApplication.getAppToApp() != null) {
                fillAppInfo()
                loadTradeInfo()
            } else {
                loadMerchantFallback()
            }
        }
    }

    override fun detachView() {
    }

    /**
     * Builds the installment picker from installmentOptions, so hasInstallments must have run for
     * the current card first.
     */
    override fun getInstBonusSelector(): CreditCardInstBonusSelector {
        return CreditCardInstBonusSelector.Builder()
                .setItems(installmentOptions.toIntArray())
                .setListener(object : CreditCardInstBonusSelector.OnBonusSelectedListener {
                    override fun onBonusSelected(index: Int, title: String) {
                        view?.setInstallment(title)
                        view?.setInstallmentIcon(R.drawable.ic_payment_credit_card_inst)
                        // Turns the installment count into the index sent in the marker, e.g. 12
                        // gives 3 and 30 gives 6; both 0 and 99 give 0, and other values leave the
                        // previous index.
                        when(index){
                            0, 99 -> {
                                paymentInfo.setPaymentInst(0)
                            }
                            3 -> {
                                paymentInfo.setPaymentInst(1)
                            }
                            6 -> {
                                paymentInfo.setPaymentInst(2)
                            }
                            12 -> {
                                paymentInfo.setPaymentInst(3)
                            }
                            18 -> {
                                paymentInfo.setPaymentInst(4)
                            }
                            24 -> {
                                paymentInfo.setPaymentInst(5)
                            }
                            30 -> {
                                paymentInfo.setPaymentInst(6)
                            }
                        }
                    }
                }).build()
    }

    /**
     * Picks a label for the current tool and wires the confirm button to requestMotp, so
     * confirming starts the OTP and submit path.
     */
    override fun getDoubleCheckDialog(): BOQDoubleCheckDialog {
        var paymentType = ""
        when (paymentInfo.getPaymentTool()) {
            "" -> paymentType = ""
            "" -> paymentType = "信用卡一次付清"
            "" -> paymentType = ""
            "" -> paymentType = ""
            "" -> paymentType = ""
        }
        return BOQDoubleCheckDialog.Builder()
                .withUserData(userData)
                .withMerchant(paymentData.getBoqData())
                .withPayType(paymentType)
                .withTax(paymentData.getTax().toString())
                .withListener(View.OnClickListener {
                    requestMotp()
                })
                .build()
    }

    /**
     * Decides from the merchant's confirm flags whether to go straight to the OTP step ("0") or
     * show the double-check dialog first. With no selected detail, or an unmatched key, nothing
     * happens.
     */
    override fun submitPayment() {
        var needOtp = true
        when (paymentData.getCreditDetail()?.getKey()) {
            "" -> needOtp = paymentData.getBoqData()?.mPaymentConfirm?.getP2gEacc() == "0"
            "" -> needOtp = paymentData.getBoqData()?.mPaymentConfirm?.getCreditOnce() == "0"
            "" -> needOtp = paymentData.getBoqData()?.mPaymentConfirm?.getCreditInst() == "0"
            "" -> needOtp = paymentData.getBoqData()?.mPaymentConfirm?.getCreditRed() == "0"
            "" -> needOtp = paymentData.getBoqData()?.mPaymentConfirm?.getAccLink() == "0"
            else -> return
        }
        if (needOtp) {
            requestMotp()
        } else {
            view?.showDoubleCheckDialog()
        }
    }

    /**
     * Copies the app-to-app request into paymentInfo, then clears it in the application so it is
     * used once; any null field throws because of !!.
     */
    fun fillAppInfo() {
        val appInfo = CytaroApplication.getAppToApp()
        paymentInfo.setMerchantId(appInfo?.getMerchantID()!!)
        paymentInfo.setVersion(appInfo?.getVersion()!!)
        paymentInfo.setTradeInfo(appInfo?.getTradeInfo()!!)
        paymentInfo.setTradeSha(appInfo?.getTradeSha()!!)
        paymentInfo.setPackageName(appInfo?.getPackageName()!!)
        paymentInfo.setReturnActivity(appInfo?.getReturnActivity()!!)
        CytaroApplication.setAppToApp(null)
    }

    /**
     * Waits until both the tool list and the merchant data are present. Whichever response arrives
     * second does the work, so the order of the two loads does not matter.
     */
    fun applyMerchant() {
        if (paymentData.getO2o01Data() == null || paymentData.getBoqData() == null) {
            return
        }
        // Marked loaded before the view is updated, so later release calls only refresh.
        loaded = true
        view?.refreshData()
        creditCardEnabled = paymentData.getBoqData()?.mBOQPaymentInfo?.getP2gEacc() == "1"
        eAccountEnabled = paymentData.getBoqData()?.mBOQPaymentInfo?.getCreditOnce() == "1"
        accountLinkEnabled = paymentData.getBoqData()?.mBOQPaymentInfo?.getAccLink() == "1"
        cardDetails.clear()
        instDetails.clear()
        var eaccDetail : O2O01Detail? = null
        // Sorts details by key: "B" into cardDetails, "D" into instDetails, and "A" kept as the
        // e-account detail; if several have key "A", the last one wins.
        paymentData.getO2o01Data()?.getDetails()?.forEach {
            when (it.getKey()) {
                "B" -> {
                    cardDetails.add(it)
                }
                "A" -> {
                    eaccDetail = it
                }
                "D" -> {
                    instDetails.add(it)
                }
            }
        }
        // Defaults to the first card when that flag is on and a card exists; otherwise it defaults
        // to the e-account with index 1 and the e-account fee.
        if (eAccountEnabled && cardDetails.size > 0) {
            view?.setPaymentType(cardDetails[0].getName())
            paymentData.setCreditDetail(cardDetails[0])
            if (hasInstallments()) {
                view?.showInstallment()
            } else {
                view?.hideInstallment()
            }
            view?.setPaymentTypeIcon(R.drawable.ic_payment_credit_card)
            view?.setInstallmentIcon(R.drawable.ic_payment_credit_card_inst)
            view?.setInstallment("不分期/一次付清")
            view?.setPaymentAccount("*" + cardDetails[0].getValue())
            paymentInfo.setPaymentTool(cardDetails[0].getKey())
            paymentInfo.setPaymentIndex(AmountFormatter.parseIndex(cardDetails[0].getIndex()))
            paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getCreditOnce().toInt())
        } else {
            view?.setPaymentTypeIcon(R.drawable.ic_payment_eaccount)
            view?.setPaymentType("")
            view?.setPaymentAccount("" + paymentData.getViewType())
            paymentInfo.setPaymentTool("")
            paymentInfo.setPaymentIndex(1)
            paymentData.setCreditDetail(eaccDetail)
            paymentData.setTax(paymentData.getBoqData()!!.mPaymentFeeInfo.getP2gEacc().toInt())
        }
        // Copies the merchant and trade fields into paymentData for refreshView; these !! calls
        // assume the merchant info objects are present.
        paymentData.setShopName(paymentData.getBoqData()!!.mBOQMerchantInfo.getMerName())
        paymentData.setItemName(paymentData.getBoqData()!!.mBOQTradeInfo.getOrderDesc())
        paymentData.setAmount(paymentData.getBoqData()!!.mBOQTradeInfo.getOrderAmt().toInt())
        paymentData.setBuyerName(userData.getName())
        paymentData.setBuyerAcc(userData.getAccCode())
        paymentData.setSellerName(paymentData.getBoqData()!!.mBOQMerchantInfo.getMerMemName())
        paymentData.setTransferTime(paymentData.getBoqData()!!.mBOQMerchantInfo.getMerExportDay().toString() + "")
        paymentData.setTransferDate(paymentData.getBoqData()!!.mBOQTradeInfo.getExpireDate())
        paymentData.setSellerAcc(paymentData.getBoqData()!!.mBOQMerchantInfo.getMemAccCode())
        refreshView()
    }

    /**
     * Rebuilds installmentOptions for the current detail and returns true only if a bonus (99) or
     * an installment count was added; the always-added 0 alone gives false.
     */
    fun hasInstallments(): Boolean {
        if (paymentData.getCreditDetail()?.getKey() == "") {
            return false
        }
        if (paymentData.getCreditDetail()?.getKey() == "") {
            return false
        }
        installmentOptions.clear()
        var hasOption = false
        // Bonus option 99 is offered when the merchant's bonus flag is "1".
        if (paymentData.getBoqData()!!.mBOQPaymentInfo?.getCreditRed() == "1") {
            installmentOptions.add(99)
            hasOption = true
        }
        installmentOptions.add(0)
        if (paymentData.getBoqData()!!.mBOQPaymentInfo?.getCreditInst() == "1") {
            var index = 0
            // The position of each bank-list entry maps to a count: 0→3, 1→6, 2→12, 3→18, 4→24,
            // 5→30, and entries past the sixth are ignored. An entry is used only if it contains
            // the detail's English name. For example, if only the second entry matches, 6 is
            // added.
            paymentData.getBoqData()!!.instBankList.forEach {
                val bonus: Int? = when (index++) {
                    0 -> 3
                    1 -> 6
                    2 -> 12
                    3 -> 18
                    4 -> 24
                    5 -> 30
                    else -> null
                }
                if (bonus != null && it.contains(paymentData.getCreditDetail()?.getEnName())) {
                    installmentOptions.add(bonus)
                    hasOption = true
                }
            }
        }
        return hasOption
    }

    /**
     * Fetches the member's payment tools, stores them and calls applyMerchant; failures only show
     * the message.
     */
    fun loadMerchant() {
        apiModule.getPaymentTools(userData.getToken(), object : ApiResponseHandler(view) {
            override fun onMemberDetailListUpdate(data: MemberDetailList) {
                super.onMemberDetailListUpdate(data)
                paymentData.setO2o01Data(data)
                applyMerchant()
            }

            override fun onRetry(data: String, informerCallbacks: Runnable) {
                super.onRetry(data, informerCallbacks)
                view?.showMessage("")
            }

            override fun onFailure(data: ApiResponse) {
                super.onFailure(data)
                view?.showMessage(data.getMessage())
            }
        })
    }

    /**
     * Loads merchant and trade data by trade number; a failure closes the screen with the message.
     */
    fun loadMerchantFallback(){
        apiModule.getBoqMerchant(paymentInfo.getTradeNo(), userData.getToken(), object : ApiResponseHandler(view) {
            override fun onSuccess(data: BOQMerchant) {
                super.onSuccess(data)
                paymentData.setBoqData(data)
                applyMerchant()
            }

            override fun onRetry(data: String, informerCallbacks: Runnable) {
                super.onRetry(data, informerCallbacks)
                view?.showMessage("")
            }

            override fun onFailure(data: ApiResponse) {
                view?.finishWithMessage(data.getMessage())
            }
        })
    }

    /**
     * Loads the trade from the app-to-app identifiers. On success it also stores the QR code
     * value, which makes requestMotp pay by QR code.
     */
    fun loadTradeInfo() {
        apiModule.getAppTradeMerchant(paymentInfo.getMerchantId(), paymentInfo.getVersion(),
                paymentInfo.getTradeInfo(), paymentInfo.getTradeSha(),
                userData.getToken(), object : ApiResponseHandler(view) {
            override fun onRetry(data: String, informerCallbacks: Runnable) {
                view?.showMessage("")
            }

            override fun onFailure(data: ApiResponse) {
                super.onFailure(data)
                view?.finishWithMessage(data.getMessage())
                // On failure the calling app's package and return activity are passed back so the
                // user can return to it.
                view?.showReturnToStoreDialog(paymentInfo.getPackageName(), paymentInfo.getReturnActivity(),
                        data.getResultOrEmpty().toString(), data.getMessage())
            }

            override fun onBoqMerchantUpdate(data: BOQMerchant) {
                paymentData.setBoqData(data)
                paymentInfo.setQrCodeVal(data.mBOQTradeInfo.getQrCodeVal())
                applyMerchant()
            }
        })
    }

    /**
     * Pays with the QR code value and the rearranged barcode; empty strings fill the other
     * parameters.
     */
    fun submitTrade() {
        view?.hideProgress()
        apiModule.payByQrCode(paymentInfo.getQrCodeVal(), paymentInfo.getBarCodeResult(), "",
                "", "", "", object : ApiResponseHandler(view) {
            override fun onRetry(data: String, informerCallbacks: Runnable) {
                view?.refreshData()
            }

            override fun onFailure(data: ApiResponse) {
                view?.refreshData()
                // "REQUEST_ERROR" means no usable response came back, so the user is shown a leave
                // dialog instead of a failure result.
                if (data.getStatus().equals("REQUEST_ERROR")) {
                    view?.showLeaveDialog("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。")
                } else {
                    view?.showFailureResult(data.getStatus(), data.getMessage(), paymentInfo.getPackageName(), paymentInfo.getReturnActivity())
                }
            }

            override fun onSuccess(data: BOQResult) {
                super.onSuccess(data)
                view?.refreshData()
                // The tool and tax are passed so the result screen can show them with the merchant
                // result.
                view?.showSuccessResult(data, paymentInfo.getPaymentTool(), paymentInfo.getPackageName(), paymentInfo.getReturnActivity(), paymentData.getTax().toString())
            }
        })
    }

    /**
     * Same as submitTrade but pays against the trade number and reports success through
     * onBoqResultUpdate.
     */
    fun submitTradeCheck() {
        view?.hideProgress()
        apiModule.payByTradeNo(paymentInfo.getTradeNo(), paymentInfo.getBarCodeResult(),
                "", "", "", "", object : ApiResponseHandler(view) {
            override fun onBoqResultUpdate(data: BOQResult) {
                super.onBoqResultUpdate(data)
                view?.refreshData()
                view?.showSuccessResult(data, paymentInfo.getPaymentTool(), paymentInfo.getPackageName(), paymentInfo.getReturnActivity(), paymentData.getTax().toString())
            }

            override fun onRetry(data: String, informerCallbacks: Runnable) {
                view?.refreshData()
            }

            override fun onFailure(data: ApiResponse) {
                view?.refreshData()
                if (data.getStatus().equals("REQUEST_ERROR")) {
                    view?.showLeaveDialog("網路回傳無回應，請至收交易記錄看是否有交易成功紀錄。")
                } else {
                    view?.showFailureResult(data.getStatus(), data.getMessage(), paymentInfo.getPackageName(), paymentInfo.getReturnActivity())
                }
            }
        })
    }

    fun getApiModule(): PaymentApi {
        return apiModule
    }

    fun getUserData(): UserData {
        return userData
    }

    /**
     * Pushes paymentData into the view; a tax of 0 hides the tax row, otherwise it is shown
     * formatted.
     */
    private fun refreshView() {
        view?.setMerchantName(paymentData.getShopName())
        view?.setItemName(paymentData.getItemName())
        view?.setItemAmount("" + AmountFormatter.formatAmount(paymentData.getAmount().toString()))
        if (paymentData.getTax() == 0) {
            view?.hideTax()
        } else {
            view?.showTax()
            view?.setItemTax("" + AmountFormatter.formatAmount(paymentData.getTax().toString()))
        }
        view?.setTotal("" + AmountFormatter.formatAmount(paymentData.getTotal().toString()))
        view?.setBuyerName(paymentData.getBuyerName())
        view?.setBuyerAccount(paymentData.getBuyerAcc())
        view?.setSellerName(paymentData.getSellerName())
        view?.setSellerAccount(paymentData.getSellerAcc())
        view?.setTransferTime(paymentData.getTransferTime())
        view?.setTransferDate(paymentData.getTransferDate())
    }

    // Holds the code that the one-time password is appended to
    private abstract inner class ContentCallback(var content: String) : OtpCallbacks.OtpCallback

    /**
     * Handles the card-verification response. It rebuilds cardDetails and instDetails from the new
     * list, without rerunning applyMerchant, so the flags and the current selection stay as they
     * were.
     */
    private inner class MerchantLoadCallback : ApiResponseHandler(view) {

        override fun onMemberDetailListUpdate(data: MemberDetailList) {
            paymentData.setO2o01Data(data)
            cardDetails.clear()
            instDetails.clear()
            paymentData.getO2o01Data()?.getDetails()?.forEach {
                when (it.getKey()) {
                    "" -> {
                        cardDetails.add(it)
                    }
                    "" -> {
                        instDetails.add(it)
                    }
                }
            }
        }

        /**
         * On failure it fetches the account details instead and updates only the balance through
         * DetailLoadCallback.
         */
        override fun onFailure(data: ApiResponse) {
            apiModule.getAccountDetails(userData.getToken(), DetailLoadCallback())
        }

        /**
         * Resets the balance to deposit plus receive balance if any detail matches the key,
         * treating a missing manager or balance as 0; only the first match matters.
         */
        private fun updateAmounts(data: MemberDetailList) {
            val details = data.getDetails()
            for (detail in details) {
                if (detail.getKey() == "") {
                    paymentData.setViewType((userData.getManager()?.getDepositBalance() ?: 0) +
                            (userData.getManager()?.getReceiveBalance() ?: 0))
                    break
                }
            }
        }

        private inner class DetailLoadCallback : ApiResponseHandler(view) {
            override fun onMemberDetailListUpdate(data: MemberDetailList) {
                updateAmounts(data)
            }
        }
    }
}
