/*
 * Routes a scanned code string to one action and reports the result through an attached view.
 * handleScanResult tests the text against a fixed order of prefixes and formats: special
 * 18-character codes, two fixed hosts saved as a URL, 18-character account codes that start a
 * trade lookup, configured QR URLs whose query gives a merchant code, other web addresses, and
 * finally base64 text whose first comma field picks the action. Every result goes out through the
 * nullable view, so anything produced after detachView is dropped by the safe calls. The friend
 * and trade paths chain asynchronous API calls, and the friend path also reads and writes the
 * database before it notifies the view.
 */
package com.cytaro.cytaro_app.scan

import android.os.Bundle
import com.cytaro.module.Environment
import com.cytaro.module.PaymentApi
import com.cytaro.module.data.FriendResult
import com.cytaro.module.data.PaymentResult2
import com.cytaro.module.data.PaymentTransaction
import com.cytaro.module.objects.ListItemType
import com.cytaro.module.objects.TradeDetail
import com.cytaro.module.objects.TradeRecord
import com.cytaro.module.objects.UserData
import com.cytaro.cytaro_app.BasePresenter
import com.cytaro.cytaro_app.model.ApiResponseHandler
import com.cytaro.cytaro_app.pref.PrefsStore
import com.cytaro.cytaro_app.db.DbCallback2
import com.cytaro.cytaro_app.db.EdocResu
import com.cytaro.cytaro_app.db.SQLite
import com.cytaro.cytaro_app.db.User
import com.cytaro.cytaro_app.library.EncodeUtils

/**
 * Keeps the user data, database, preferences store and API module it is given; attachView must be
 * called first, because until then every result is discarded.
 */
class ScanPresenter(mUserData: UserData,
                    mSQLite: SQLite,
                    mPref: PrefsStore,
                    mApiModule: PaymentApi
                    ): ScannerContract.ScannerPresenter, BasePresenter(mUserData) {
    /**
     * Each callback reads this field when it runs, so a response that arrives after detachView
     * updates nothing.
     */
    private var view: ScannerContract.View? = null
    val userData: UserData = mUserData
    val database: SQLite = mSQLite
    private val prefs: PrefsStore = mPref
    val apiModule: PaymentApi = mApiModule

    override fun attachView(v: ScannerContract.View) { view = v }
    override fun detachView() { view = null }

    /**
     * The order of checks matters: a "PG" code of length 18 would otherwise reach the "P" rule,
     * where the leftover "G..." fails the 17-digit match. The fixed hosts are tested before the
     * generic "http" rule so those URLs are saved rather than opened. Exceptions of the two caught
     * types, such as an index past the split fields, end in onScanFailed.
     */
    override fun handleScanResult(ct: String) {
        try {
            // Example: "PG" plus 16 more characters has length 18 and shows the message; a
            // 17-character "PG" code falls through to the later checks.
            if(ct.startsWith("PG") && ct.length == 18) {
                // show out of service message
                view?.showMessage("收款功能尚未開放")
            } else if(startsWithHost(ct, "https://s.intella.co")
                    || startsWithHost(ct, "https://a.intella.co")) {
                // Stored as the O2O URL, not opened as an address.
                saveUrl(ct)
            } else if(ct.startsWith("P") && ct.length == 18) {
                // Drops the leading "P", leaving 17 characters.
                val account = ct.substring(1)
                // matches needs the whole string to be digits, so "P" plus 17 digits is looked up,
                // while a single letter among them gives the mismatch message.
                val reg = Regex("[0-9]{17}")
                if(reg.matches(account)) {
                    fetchTradeList(account)
                } else {
                    view?.showMessage("條碼不符合")
                }
            } else if(ct.startsWith(Environment.getQRCodeUrl()) || ct.startsWith(Environment.getQRCodeUrl2())) {
                // Parses only the text after the first "index?" as a query string.
                val subStr = ct.substring(ct.indexOf("index?") + "index?".length)
                val fields = subStr.split("&")
                val keyValue = hashMapOf<String, String>()
                // Each "&" field is split on "="; only fields with exactly one "=" are kept, so
                // "flag" or "a=b=c" are ignored, a repeated key keeps its last value, and values
                // are not URL-decoded.
                fields.forEach { it ->
                    val pairs = it.split("=")
                    if(pairs.size == 2) {
                        val key = pairs[0]
                        keyValue[key] = pairs[1]
                    }
                }
                // Missing keys become empty strings, so an empty merchant code is still saved.
                val type = keyValue["Type"] ?: ""
                val merCode = keyValue["MerCode"] ?: ""
                saveValue(type, merCode)
            } else if(ct.startsWith("http")) {
                // it is general address
                openAddress(ct)
            } else {
                // base64 text of comma separated fields, the first one names the type
                val newReg = Regex(",")
                // Kotlin's String(ByteArray) reads the decoded bytes as UTF-8.
                val decodeClearText = String(EncodeUtils.decode(ct))
                val id = decodeClearText
                // Regex.split keeps trailing empty fields, so dropLastWhile removes them:
                // "MKAQR,a,b,," becomes three fields, while empty fields in the middle stay.
                val splitId = newReg.split(id).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Text that decodes to nothing splits to one empty field, which dropLastWhile
                // removes, so it ends at onScanFailed.
                if(splitId.isNotEmpty()){
                    val type = splitId[0]
                    val reg2 = Regex("O2OP2GPush")
                    // matches compares the whole first field, so each type needs an exact match
                    // and "MPGP2GPush" is never taken for "MPGPush"; the order of these checks
                    // therefore does not matter.
                    if(reg2.matches(type)) {
                        // Needs at least three fields; the third goes in as type and the original
                        // undecoded text as the code. Fewer fields throw
                        // ArrayIndexOutOfBoundsException and end in onScanFailed.
                        openOfflinePay(splitId[2], ct)
                        return
                    }

                    val mpgPushReg = Regex("MPGPush")
                    if(mpgPushReg.matches(type)) {
                        // The whole undecoded scan text is passed as the trade number.
                        openTradeMpg(ct)
                        return
                    }

                    val mpgP2gPushReg = Regex("MPGP2GPush")
                    if(mpgP2gPushReg.matches(type)) {
                        openTradeMpgP2g(ct)
                        return
                    }

                    val reg3 = Regex("O2O_OFFLINE_PAY")
                    if(reg3.matches(type)) {
                        onOfflinePay(splitId[1])
                        return
                    }

                    val reg4 = Regex("O2O_OFFLINE_REC")
                    if(reg4.matches(type)) {
                        onOfflineRecord(splitId[1])
                        return
                    }

                    val reg5 = Regex("MKAQR")
                    if(reg5.matches(type)) {
                        // The second and third fields become the NO and PWD bundle values.
                        openLogin(splitId[1], splitId[2])
                        return
                    }

                    val reg6 = Regex("BING_BONG")
                    if(reg6.matches(type)) {
                        // The second field is the registration id of the friend to look up.
                        requestBingBongPay(splitId[1])
                        return
                    }
                }
                // Reached when no type matches or no fields remain.
                view?.onScanFailed()
            }
        } catch(e: IllegalArgumentException) {
            view?.onScanFailed()
        } catch(e: ArrayIndexOutOfBoundsException) {
            view?.onScanFailed()
        }

    }

    /**
     * True only when the base is followed by the end of the string or by one of ':', '/', '?' or
     * '#'. Example: base + "/pay" or base + ":443" passes, but base + "m/x" fails because the next
     * character is 'm', so a longer host with the same start is not accepted.
     */
    private fun startsWithHost(ct: String, base: String): Boolean =
        ct.startsWith(base) && (ct.length == base.length || ct[base.length] in ":/?#")

    /**
     * Only the value is stored, as the O2O merchant id; the view then gets onSaved.
     */
    private fun saveValue(key: String?, value: String?) {
        prefs.setO2oMerchantId(value)
        view?.onSaved()
    }

    /**
     * The view reads the "type" and "O2O31QR" keys from this bundle.
     */
    private fun openOfflinePay(type: String, code: String) {
        val bundle = Bundle()
        bundle.putString("type", type)
        bundle.putString("O2O31QR", code)
        view?.openOfflinePay(bundle)
    }

    private fun onOfflinePay(code: String) {

    }

    private fun onOfflineRecord(code: String) {

    }

    private fun openLogin(no: String, pwd: String) {
        val bundle = Bundle()
        bundle.putString("NO", no)
        bundle.putString("PWD", pwd)
        view?.openLogin(bundle)
    }

    /**
     * Looks up the friend using the token and the regId of the first talk info entry, or an empty
     * string when any part of that chain is null.
     */
    private fun requestBingBongPay(regId: String) {
        view?.hideProgress()
        val token = userData.token
        val memberRegId = userData.talkData?.infoList?.get(0)?.regId ?: ""
        // On success, a type-2 friend with account data yields a name and account that are split
        // between the edoc table and the user row, and the user row is then updated or inserted
        // before onUserSaved is sent.
        apiModule.fetchFriend(token, memberRegId, regId, object : ApiResponseHandler(view){
            override fun onSuccess(data: FriendResult) {
                var transfN = ""
                var transfA = ""
                var level = ""
                if(data.type == 2) {
                    var eAccount = ""
                    var realName = ""
                    data.eaccount?.let { edoc ->
                        level = edoc.grade
                        realName = edoc.realName
                        // When both parts are empty this is "-", which the check below rejects.
                        eAccount = "${edoc.accountType}-${edoc.accountCode}"
                        if (realName != "" && eAccount != "-") {
                            // A one-character name is padded so that realName[1] and substring(2)
                            // are valid: "A" becomes "A#", the edoc row stores "#", and transfN is
                            // "A".
                            if (realName.length == 1) {
                                realName += "#"
                            }
                            // Saves the second character of the name and the last five characters
                            // of the account (a shorter account is kept whole), updating the row
                            // if one exists and inserting it otherwise.
                            database.getEdocResu(regId, object : DbCallback2() {
                                override fun onEdocResult(edocResu: EdocResu) {
                                    database.updateEdocResu(
                                        EdocResu(
                                            regId,
                                            realName[1].toString(),
                                            eAccount.takeLast(5)
                                        ), null
                                    )
                                }

                                override fun onText(message: String) {
                                    database.insertEdocResu(
                                        EdocResu(
                                            regId,
                                            realName[1].toString(),
                                            eAccount.takeLast(5)
                                        ), null
                                    )
                                }
                            })

                            // Example: realName "ABC" and eAccount "012-3456789" store "B" and
                            // "56789" in the edoc row, leaving transfA "012-34" and transfN "AC".
                            // An account of five characters or fewer leaves transfA empty.
                            transfA = eAccount.dropLast(5)
                            transfN = realName[0].toString() + realName.substring(2)
                        }
                    }
                }

                // Runs for every friend result, before the database calls start.
                this@ScanPresenter.view?.refreshData()

                database.getUserByRegId(regId, object : DbCallback2() {
                    // Shared by the update and insert paths, so both end with onUserSaved for the
                    // scanned regId, even when the insert uses the server's regId.
                    private val completeCallback = object : DbCallback2() {
                        override fun onComplete() {
                            super.onComplete()
                            this@ScanPresenter.view?.onUserSaved(regId)
                        }
                    }

                    // Server fields replace stored ones only when they are non-null, and the
                    // transfer fields and level only when they are non-empty, so a friend without
                    // account data keeps its saved values; relationship is always replaced.
                    override fun onUser(user: User) {
                        user.let { updatedUser ->
                            updatedUser.nickName = data.data?.nickname ?: updatedUser.nickName
                            if(transfN.isNotEmpty()) updatedUser.transfN = transfN
                            if(transfA.isNotEmpty()) updatedUser.transfA = transfA
                            if(level.isNotEmpty()) updatedUser.level = level
                            updatedUser.type = data.data?.type ?: updatedUser.type
                            updatedUser.picture = data.data?.pictureUrl ?: updatedUser.picture
                            updatedUser.relationship = data.type
                            updatedUser.memberId = data.data?.memberId ?: updatedUser.memberId
                            database.updateUser(user, completeCallback)
                        }
                    }

                    // onText leads to inserting a new row, with defaults for missing server
                    // fields: the nickname "使用者", type 1, an empty picture, and the current time.
                    override fun onText(message: String) {
                        val user = User(data.data?.regId ?: regId,
                                        data.data?.nickname ?: "使用者",
                                        transfN,
                                        transfA,
                                        data.data?.type ?: 1,
                                        data.data?.pictureUrl ?: "",
                                        "",
                                        data.type,
                                        level,
                                        data.data?.memberId ?: "",
                                        0,
                                        false,
                                        System.currentTimeMillis())
                        database.insertUser(user, completeCallback)
                    }
                })
            }
        })
    }

    private fun openAddress(address: String) {
        val bundle = Bundle()
        bundle.putString("ADDRESS", address)
        view?.openAddress(bundle)
    }

    /**
     * Stores the scanned URL as the O2O URL, then tells the view it was saved.
     */
    private fun saveUrl(url: String?) {
        prefs.setO2oUrl(url)
        view?.onSaved()
    }

    /**
     * FROM_TYPE is 1 here and 0 for the P2G variant; both open the same view method.
     */
    private fun openTradeMpg(tradeNo: String) {
        val bundle = Bundle()
        bundle.putString("TRADE_NO", tradeNo)
        bundle.putInt("FROM_TYPE", 1)
        view?.openTradeMpg(bundle)
    }

    private fun openTradeMpgP2g(tradeNo: String) {
        val bundle = Bundle()
        bundle.putString("TRADE_NO", tradeNo)
        bundle.putInt("FROM_TYPE", 0)
        view?.openTradeMpg(bundle)
    }

    /**
     * Fetches the transactions that match the 17-digit account, then fetches the payment result
     * for the first one using its value, and builds a TradeRecord and a TradeDetail for the view.
     */
    private fun fetchTradeList(p2g: String) {
        view?.hideProgress()
        apiModule.runEXC13(userData.token, 2, "1", 1, 10, 3, "", "", p2g,
                "", object : ApiResponseHandler(view) {
            override fun onSuccess(transactions: Array<PaymentTransaction>) {
                // An empty result is reported as a failed scan before first() is used.
                if(transactions.isEmpty()) {
                    this@ScanPresenter.view?.onScanFailed()
                    return
                }
                apiModule.fetchPaymentResult(userData.token, transactions.first().value, object: ApiResponseHandler(this@ScanPresenter.view) {
                    override fun onSuccess(p: PaymentResult2) {
                        this@ScanPresenter.view?.refreshData()
                        val tradeRecord = TradeRecord()
                        tradeRecord.listType = ListItemType.INFO
                        tradeRecord.merchantId = transactions.first().productDescription
                        tradeRecord.tradeNo = transactions.first().modifyDatetime
                        tradeRecord.setNote(transactions.first().merchantTradeNo)
                        tradeRecord.accountNo = transactions.first().p2gTradeNo
                        // A negative amount maps to an empty string and zero or more to its
                        // number: -1 gives "", 0 gives "0". The same rule is used for every
                        // numeric field below.
                        tradeRecord.payerName = if(transactions.first().billAmount >= 0) transactions.first().billAmount.toString() else ""
                        tradeRecord.amount = transactions.first().paymentStatus
                        tradeRecord.currency = if(transactions.first().realAmount >= 0) transactions.first().realAmount.toString() else ""
                        tradeRecord.remark = transactions.first().amountStatus
                        tradeRecord.description = transactions.first().paymentType
                        tradeRecord.orderNo = transactions.first().currencyCode
                        tradeRecord.orderStatus = transactions.first().appealValue
                        tradeRecord.createTime = transactions.first().refundValue
                        tradeRecord.couponCode = transactions.first().refundFlagValue
                        tradeRecord.payTime = transactions.first().cancelNormalValue
                        tradeRecord.refundAmount = transactions.first().closeValue
                        tradeRecord.refundTime = transactions.first().cancelAuthValue
                        tradeRecord.fee = transactions.first().value
                        tradeRecord.memo = transactions.first().advanceValue
                        tradeRecord.receipt = transactions.first().delayValue
                        tradeRecord.channel = transactions.first().stopValue
                        tradeRecord.room = transactions.first().cancelAdvanceValue
                        tradeRecord.payTime = transactions.first().cancelNormalValue
                        tradeRecord.putActionExtras()

                        val tradeDetail = TradeDetail()
                        tradeDetail.merchantOrderNo = p.paymentStatus
                        tradeDetail.cardNo = p.amountStatus
                        tradeDetail.tradeNo = p.productDescription
                        tradeDetail.authCode = if(p.billAmount >= 0) p.billAmount.toString() else ""
                        tradeDetail.resultMessage = p.paymentType
                        tradeDetail.returnUrl = if(p.realAmount >= 0) p.realAmount.toString() else ""
                        tradeDetail.setNotifyUrl(p.subPaymentType)
                        tradeDetail.clientBackUrl = if(p.subAmount >= 0) p.subAmount.toString() else ""
                        tradeDetail.ipAddress = p.merchantName
                        tradeDetail.transactionTime = p.merchantTradeNo
                        tradeDetail.payerEmail = p.custodyDatetime
                        tradeDetail.refundStatus = p.tradeNo
                        tradeDetail.invoiceNo = p.orderCreateDatetime
                        tradeDetail.invoiceTime = p.payNo
                        tradeDetail.carrierNo = p.payExpireDatetime
                        tradeDetail.carrierType = p.payerName
                        tradeDetail.donateCode = p.currency
                        tradeDetail.payerName = p.respondDatetime
                        tradeDetail.receiverAddress = p.realFundDatetime
                        tradeDetail.lotteryNo = p.predictFundDatetime
                        tradeDetail.printFlag = if(p.fee >= 0) p.fee.toString() else ""
                        tradeDetail.payerPhone = p.installmentIn.toString()
                        tradeDetail.setTradeStatus(p.currencyName)
                        tradeDetail.payTime = p.currencyCode
                        tradeDetail.itemDesc = p.currencyCode
                        tradeDetail.amount = if(p.refundFee >= 0) p.refundFee.toString() else ""
                        tradeDetail.remark = if(p.buyerFee >= 0) p.buyerFee.toString() else ""

                        // One History per entry, in the same order; an empty list gives an empty
                        // list.
                        val historys = arrayListOf<TradeDetail.History>()
                        val pHistory = p.history
                        pHistory.forEach { y ->
                            val history = TradeDetail.History()
                            history.historyTime = y.item
                            history.historyStatus = y.datetime
                            history.historyDesc = y.message
                            historys.add(history)
                        }
                        tradeDetail.histories = historys

                        // Each refund-history entry is copied into a custody record the same way,
                        // with negative numbers becoming empty strings.
                        val custodyRecords = arrayListOf<TradeDetail.CustodyRecord>()
                        val pCustodys = p.refundHistory
                        pCustodys.forEach { aa ->
                            val custodyRecord = TradeDetail.CustodyRecord()
                            custodyRecord.recordId = aa.createDatetime
                            custodyRecord.recordTime = if(aa.amount >= 0) aa.amount.toString() else ""
                            custodyRecord.recordType = if(aa.fee >= 0) aa.fee.toString() else ""
                            custodyRecord.setRecordStatus(aa.status)
                            custodyRecord.amount = aa.refundType
                            custodyRecord.note = if(aa.realAmount >= 0) aa.realAmount.toString() else ""
                            custodyRecords.add(custodyRecord)
                        }
                        tradeDetail.custodyRecords = custodyRecords

                        // Attached unless orderAmt is exactly -1; another negative value such as
                        // -2 still attaches the block, but with an empty offlineOrderNo.
                        if(p.o2oInfo.orderAmt != -1) {
                            val ooInfo = TradeDetail.OOInfo()
                            ooInfo.offlineOrderNo = if(p.o2oInfo.orderAmt >= 0) p.o2oInfo.orderAmt.toString() else ""
                            ooInfo.offlineStore = p.o2oInfo.storeNo
                            ooInfo.offlineAmount = p.o2oInfo.posNo
                            ooInfo.offlineStatus = p.o2oInfo.seqNo
                            tradeDetail.ooInfo = ooInfo
                        }

                        // Always created, but it is assigned to the detail only when the payment
                        // result has credit info.
                        val creditInfo = TradeDetail.CreditInfo()
                        val x = p.creditInfo
                        x?.let { x1 ->
                            creditInfo.cardHolder = if(x1.billAmount >= 0) x1.billAmount.toString() else ""
                            creditInfo.cardType = x1.cardNo
                            creditInfo.issuingBank = x1.payBankName
                            creditInfo.maskedCardNo = x1.acquirerBankName
                            creditInfo.expiryMonth = x1.respondMessage
                            creditInfo.expiryYear = x1.closeDays
                            creditInfo.authType = x1.pay3D
                            creditInfo.authResult = x1.installmentIn
                            creditInfo.installments = x1.installmentFirst
                            creditInfo.cardFirst6 = x1.installment
                            creditInfo.cardLast4 = x1.respondDatetime
                            tradeDetail.creditInfo = creditInfo
                        }

                        // Shows both objects; nothing is shown if the view was detached while the
                        // requests ran.
                        this@ScanPresenter.view?.showTradeDetail(tradeDetail, tradeRecord)
                    }
                })
            }
        })
    }
}
