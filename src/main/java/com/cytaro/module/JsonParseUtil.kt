/*
 * Turns a raw API response string into calls on an ApiCallback, carrying each result as an Android
 * Message with its own integer code. dispatchResponse does the work in a fixed order: it queues
 * the raw JSON as code 3 and parses the ApiResponse envelope with Gson. On status SUCCESS it then
 * queues the envelope as code 1 and runs one branch per ResponseCode. Each branch pulls its own
 * fields out of the result element, with Gson or, for BOQ-02 to BOQ-05, with org.json, and queues
 * a typed payload. The private main-looper handler reverses this: msg.what picks the ApiCallback
 * method and the cast applied to the payload, so a code's sender and its branch in that switch
 * must agree on the payload type and shape. Any other status, and any exception thrown by a
 * branch, ends in callback.onFailure with the envelope, posted to the main looper.
 */
package com.cytaro.module

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytaro.module.PaymentApi.ResponseCode
import com.cytaro.module.base.BaseApiRequest
import com.cytaro.module.data.AtfToken
import com.cytaro.module.data.Atf09Request
import com.cytaro.module.data.FriendMessage
import com.cytaro.module.data.FriendResult
import com.cytaro.module.data.FriendInfo2
import com.cytaro.module.data.MemberInfo
import com.cytaro.module.data.SerialInfo
import com.cytaro.module.data.CodeName
import com.cytaro.module.data.TransferFee
import com.cytaro.module.data.BalanceDetail
import com.cytaro.module.data.WithdrawSummary
import com.cytaro.module.data.BankCodeInfo
import com.cytaro.module.data.BankAccountInfo
import com.cytaro.module.data.EXC09
import com.cytaro.module.data.CreditCardInfo
import com.cytaro.module.data.PaymentTransaction
import com.cytaro.module.data.PaymentResult2
import com.cytaro.module.data.TradeProcessRecord
import com.cytaro.module.data.UsageLimit
import com.cytaro.module.data.PaymentRecord
import com.cytaro.module.data.OutputData
import com.cytaro.module.data.OutputPayload
import com.cytaro.module.data.VersionInfo
import com.cytaro.module.data.PolicyBundle
import com.cytaro.module.data.SessionLink
import com.cytaro.module.data.SessionInfo
import com.cytaro.module.data.SessionHolder
import com.cytaro.module.data.MemberProfile
import com.cytaro.module.data.MemberAccountLimits
import com.cytaro.module.data.MemberAuth
import com.cytaro.module.data.MemberTalk
import com.cytaro.module.data.MemberVerification
import com.cytaro.module.data.MonthlyTransferRecord
import com.cytaro.module.data.MemberSessionData
import com.cytaro.module.data.CityTownList
import com.cytaro.module.data.MerchantInfo
import com.cytaro.module.data.AreaInfo
import com.cytaro.module.data.PaymentItem
import com.cytaro.module.data.MerchantQueryResult
import com.cytaro.module.data.CardInvoiceInfo
import com.cytaro.module.data.CardBankInfo
import com.cytaro.module.data.MerchantTradeInfo
import com.cytaro.module.data.RegistrationMessage
import com.cytaro.module.data.FriendInfo
import com.cytaro.module.data.MemberDetailList
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.data.QrPaymentResponse
import com.cytaro.module.data.QrTradeResponse
import com.cytaro.module.data.OrderResponse
import com.cytaro.module.data.MerchantTradeInfo2
import com.cytaro.module.data.PaymentRequest
import com.cytaro.module.data.TradeAuthResponse
import com.cytaro.module.data.TradeInfoResponse
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.Set01Data
import com.cytaro.module.data.TaxBankInfo
import com.cytaro.module.data.TaxBankAccount
import com.cytaro.module.data.TaxPeriod
import com.cytaro.module.data.TaxResult
import com.cytaro.module.network.UiHandler
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.module.objects.BOQMerchantInfo
import com.cytaro.module.objects.BOQPaymentInfo
import com.cytaro.module.objects.BOQResult
import com.cytaro.module.objects.BOQToStoreApp
import com.cytaro.module.objects.BOQTradeInfo
import com.cytaro.module.objects.BOQTradePayRlt
import com.cytaro.module.util.Logger
import java.io.Serializable
import org.json.JSONObject

object JsonParseUtil {

    /**
     * Main-looper handler whose switch on msg.what decides both which ApiCallback method runs and
     * what type the adapter's data is cast to. The codes are the ones the send methods below pass
     * to obtainMessage. A payload whose runtime type differs from the cast here fails inside the
     * inner try and reaches the callback as a JE002 failure instead of data.
     */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            try {
                // A null message, or one whose obj is not a UiHandler.CallbackAdapter, throws here
                // on purpose; the outer catch only logs it, so no callback is ever told about such
                // a message.
                if(msg == null) {
                    throw NullPointerException("Message is null.")
                } else if(msg.obj !is UiHandler.CallbackAdapter) {
                    throw NullPointerException("Message's Object is not CallbackAdapter.")
                } else {
                    // The adapter pairs the target callback with an untyped payload, and nothing
                    // but msg.what says what that payload is, which is why every branch below
                    // casts it.
                    val cb = (msg.obj as UiHandler.CallbackAdapter).callback
                    val data = (msg.obj as UiHandler.CallbackAdapter).data
                    try {
                        // Callback Setting
                        when(msg.what) {
                            // Codes 1 to 3 are the generic ones. 1 carries the parsed envelope on
                            // success. 2 carries an ApiResponse to report as a failure; sendBff01
                            // builds one and sendTax01 reuses the envelope. 3 carries the raw JSON
                            // string, queued before anything is parsed.
                            1 -> cb.onSuccess(data as ApiResponse) // Data Top CallBack
                            2 -> cb.onFailure(data as ApiResponse) // Error CallBack
                            3 -> cb.onJson(data as String) // Data String CallBack

                            // 4097 comes from sendAtf01. 4101 and 4105, from sendAtf05 and
                            // sendAtf09, both carry an Atf09Request and land on the same onSuccess
                            // overload, so the callback cannot tell the two apart by the method
                            // called.
                            4097 -> cb.onSuccess(data as AtfToken)
                            4101 -> cb.onSuccess(data as Atf09Request)
                            4105 -> cb.onSuccess(data as Atf09Request)

                            // 8195 carries the OutputData string from sendMem03, or an empty
                            // string when that field could not be read.
                            8195 -> cb.onStringData(data as String)
                            8197 -> cb.onSuccess(data as OutputData)
                            8199 -> cb.onSuccess(data as OutputPayload)
                            8208 -> cb.onSuccess(data as VersionInfo)
                            8209 -> cb.onSuccess(data as PolicyBundle)
                            8210 -> cb.onSuccess(data as SessionLink)
                            8212 -> cb.onSuccess(data as SessionInfo)
                            8213 -> cb.onSuccess(data as SessionHolder)
                            // The payload is the five-element array built by sendMem16. The
                            // element order here must match that builder exactly: MemberProfile, account,
                            // valid, talk, auth.
                            8214 -> {
                                (data as Array<*>).let {
                                    cb.onSuccess(it[0] as MemberProfile, it[1] as MemberAccountLimits, it[2] as MemberVerification, it[3] as MemberTalk, it[4] as MemberAuth)
                                }
                            }
                            // 8217 carries the RestoreCode string from sendMem19; when it cannot
                            // be read the payload is an empty string, not an error.
                            8217 -> cb.onRestoreCode(data as String)
                            8224 -> cb.onSuccess(data as MonthlyTransferRecord)
                            8229 -> cb.onSuccess(data as MemberSessionData)
                            // Array casts check the array's runtime class, which Gson built from
                            // the same Array<...>::class.java, so they pass. A null payload, as
                            // when the CITY field is absent and Gson returns null for it, fails
                            // the cast and becomes JE002.
                            8233 -> cb.onSuccess(data as Array<CityTownList>)
                            8240 -> cb.onSuccess(data as Array<MerchantInfo>)
                            8241 -> cb.onSuccess(data as Array<AreaInfo>)

                            12289 -> cb.onSuccess(data as TransferFee)
                            12290 -> cb.onSuccess(data as WithdrawSummary)
                            12293 -> cb.onSuccess(data as BalanceDetail)
                            12294 -> cb.onSuccess(data as Array<BankCodeInfo>)
                            12296 -> cb.onSuccess(data as Array<BankAccountInfo>)
                            12297 -> cb.onSuccess(data as EXC09)
                            12305 -> {
                                (data as Array<*>).let {
                                    // The payload from sendExc11 is a two-slot array: slot 0 holds
                                    // the card array and slot 1 the PostData string. Swapping the
                                    // order in either place breaks these casts.
                                    cb.onSuccess(it[0] as Array<CreditCardInfo>, it[1] as String)
                                }
                            }
                            12306 -> cb.onSuccess(data as Array<PaymentTransaction>)
                            12308 -> cb.onSuccess(data as PaymentResult2)
                            12310 -> cb.onSuccess(data as Array<TradeProcessRecord>)
                            12311 -> cb.onSuccess(data as UsageLimit)
                            12312 -> cb.onSuccess(data as Array<PaymentRecord>)

                            // FriendInfo arrays arrive here only when sendBff01 found a Data
                            // field; without one, that sender uses code 2 instead.
                            16385 -> cb.onSuccess(data as Array<FriendInfo>)
                            16386 -> cb.onSuccess(data as FriendResult)
                            16392 -> cb.onSuccess(data as Array<FriendInfo2>)
                            // The cast to Map<String, FriendInfo2> checks only that the payload is
                            // a Map. Key and value types are erased at run time, so mismatched
                            // entries would fail only when the callback reads them, and that
                            // failure also lands in the JE002 catch below.
                            16393 -> cb.onSuccess(data as Map<String, FriendInfo2>)
                            // BFF-11 maps are keyed by Int.
                            16401 -> cb.onMemberInfoMap(data as Map<Int, Array<MemberInfo>>)

                            // 20488 carries the single RegistrationMessage that sendMsg08 takes
                            // from the first Data entry, with its datetime already filled in from
                            // CreateDT.
                            20488 -> cb.onSuccess(data as RegistrationMessage)
                            20496 -> cb.onSuccess(data as Array<FriendMessage>)

                            24577 -> cb.onSuccess(data as Set01Data)
                            // 28673 carries the MemberDetailList from sendO2o01 after its details
                            // array has been replaced by the flattened PaymentDetail rows.
                            28673 -> cb.onSuccess(data as MemberDetailList)
                            28676 -> cb.onSuccess(data as QrPaymentResponse)
                            28677 -> cb.onSuccess(data as QrTradeResponse)
                            28688 -> cb.onSuccess(data as OrderResponse)
                            28689 -> cb.onSuccess(data as MerchantTradeInfo2)
                            28690 -> cb.onSuccess(data as PaymentRequest)
                            // 28691 delivers a MerchantTradeInfo2 through its ...Update method.
                            28691 -> cb.onMerchantTradeInfo2Update(data as MerchantTradeInfo2)
                            28692 -> cb.onSuccess(data as TradeAuthResponse)
                            28693 -> cb.onSuccess(data as TradeInfoResponse)

                            // 32769 is the whole MPG-01 result read as a PaymentItem array, so
                            // that result must be a JSON array rather than an object.
                            32769 -> cb.onSuccess(data as Array<PaymentItem>)
                            32770 -> cb.onSuccess(data as MerchantQueryResult)
                            // The MyCard URL string has its own method, apart from the other
                            // String callbacks.
                            32771 -> cb.onUrl(data as String)
                            32772 -> cb.onSuccess(data as Array<CardInvoiceInfo>)
                            32773 -> cb.onSuccess(data as CardInvoiceInfo)
                            32784 -> cb.onSuccess(data as CardBankInfo)
                            32921 -> cb.onSuccess(data as MerchantTradeInfo)

                            36865 -> cb.onSuccess(data as Array<CodeName>)

                            65538 -> cb.onSuccess(data as Array<SerialInfo>)

                            // This payload is the field map that sendTax01 slices from the decode
                            // string, or null when the response or the callback does not qualify.
                            // The nullable cast lets that null through to onSuccess instead of
                            // failing.
                            69633 -> cb.onSuccess(data as HashMap<String, String>?)
                            69634 -> cb.onSuccess(data as Array<TaxBankInfo>)
                            69635 -> cb.onSuccess(data as Array<TaxBankAccount>)
                            69636 -> {
                                (data as Array<*>).let {
                                    // From sendTax04: slot 0 holds the TaxPeriod array and slot 1
                                    // the TaxMonth string, which falls back to a fixed value when
                                    // absent.
                                    cb.onSuccess(it[0] as Array<TaxPeriod>, it[1] as String)
                                }
                            }

                            // The BOQ-01 result is an MemberDetailList like code 28673 but goes to callback
                            // b.
                            73729 -> cb.onMemberDetailListUpdate(data as MemberDetailList)
                            // BOQMerchant and BOQResult each have two codes, one per pair of
                            // senders. The callback method, not the payload type, tells the caller
                            // which BOQ request produced the object.
                            73730 -> cb.onSuccess(data as BOQMerchant)
                            73731 -> cb.onSuccess(data as BOQResult)
                            73732 -> cb.onBoqMerchantUpdate(data as BOQMerchant)
                            73733 -> cb.onBoqResultUpdate(data as BOQResult)

                            else -> cb.onFailure(ApiResponse("","FAIL","資料格式錯誤(JE001)",null))
                        }
                    } catch(e: Exception) {
                        // Reached when a cast fails, when a null payload meets a non-null cast, or
                        // when the callback method itself throws. In that last case the callback
                        // may already have acted on the data before this failure arrives. Codes
                        // with no branch above get the separate JE001 failure instead.
                        cb.onFailure(ApiResponse("","FAIL","資料格式錯誤(JE002)",null))
                        // Only the exception message goes to standard output, not through Logger;
                        // the JE002 failure is all the callback sees.
                        println("Dana${e.message}")
                    }
                }
            } catch (e: Exception) {
                // Handler's own handleMessage does nothing by default, so this path only logs and
                // the callback is not notified.
                super.handleMessage(msg)
                Logger.logInfo("JsonParse","UIHandler error. => ${e.message}")
            }
        }
    }

    /**
     * Builds a fresh UiHandler for this single response and hands everything to dispatchResponse.
     */
    fun parseJson(gson: Gson, api: ResponseCode, json: String, callback: ApiCallback) {
        dispatchResponse(UiHandler(), gson, api, json, callback)
    }

    /**
     * Takes the handler as a parameter, so the caller chooses which handler receives the messages.
     * The onFailure calls made in this method are posted straight to the main looper rather than
     * through uiHandler, so their order relative to the queued messages depends on which looper
     * uiHandler runs on.
     */
    fun dispatchResponse(uiHandler: UiHandler, gson: Gson, api: ResponseCode, json: String, callback: ApiCallback) {
        // Send Data String
        uiHandler.obtainMessage(3,
                UiHandler.CallbackAdapter(callback, json))?.sendToTarget()

        // Convert ApiResponse
        val res = gson.fromJson(json,ApiResponse::class.java).also {
            // The envelope's api is overwritten with the requested ResponseCode value, so the log
            // line and the code-1 payload carry the API that was called. A body Gson cannot parse
            // throws before this point, outside the try below. An empty body makes fromJson return
            // null, and this assignment throws. Either way the exception goes to the caller after
            // code 3 has already been queued.
            it.api = api.value
        }

        // Logs api, status and message for every response, whether it succeeded or not.
        Logger.logInfo("JsonParse", "(${res.api})_status:${res.status} message:${res.message}")

        // Only the exact string SUCCESS counts. Any other value, including null or a different
        // letter case, takes the else branch: the callback gets onFailure with the envelope, and
        // no typed message is queued.
        if(res.status == "SUCCESS") {
            // Send Top Data
            try {
                // The envelope is queued before the typed payload is parsed, so on success
                // onSuccess(ApiResponse) reaches the handler before the typed result. If a branch
                // then throws, this onSuccess is already queued and onFailure is posted as well,
                // so the callback sees both for one response.
                uiHandler.obtainMessage(1,
                        UiHandler.CallbackAdapter(callback, res))?.sendToTarget()

                // Each branch parses only its own fields. ResponseCodes not listed fall into the
                // empty else and produce only messages 3 and 1.
                when (api) {
                    // MEM_03 and MEM_19 read one string field straight from the result element, so
                    // they take no Gson instance.
                    ResponseCode.MEM_03 -> sendMem03(uiHandler, res, callback)
                    ResponseCode.MEM_05 -> sendMem05(uiHandler, gson, res, callback)
                    ResponseCode.MEM_07 -> sendMem07(uiHandler, gson, res, callback)
                    ResponseCode.MEM_10 -> sendMem10(uiHandler, gson, res, callback)
                    ResponseCode.MEM_11 -> sendMem11(uiHandler, gson, res, callback)
                    ResponseCode.MEM_12 -> sendMem12(uiHandler, gson, res, callback)
                    ResponseCode.MEM_14 -> sendMem14(uiHandler, gson, res, callback)
                    ResponseCode.MEM_15 -> sendMem15(uiHandler, gson, res, callback)
                    // These four APIs share one response layout, so all of them reach the callback
                    // through code 8214 as the same five objects.
                    ResponseCode.MEM_16,
                    ResponseCode.MEM_17,
                    ResponseCode.MEM_32,
                    ResponseCode.MEM_22 -> sendMem16(uiHandler, gson, res, callback)
                    ResponseCode.MEM_19 -> sendMem19(uiHandler, res, callback)
                    ResponseCode.MEM_20 -> sendMem20(uiHandler, gson, res, callback)
                    ResponseCode.MEM_25 -> sendMem25(uiHandler, gson, res, callback)
                    ResponseCode.MEM_29 -> sendMem29(uiHandler, gson, res, callback)
                    ResponseCode.MEM_34 -> sendMem34(uiHandler, gson, res, callback)
                    ResponseCode.MEM_35 -> sendMem35(uiHandler, gson, res, callback)

                    ResponseCode.EXC_01 -> sendExc01(uiHandler, gson, res, callback)
                    ResponseCode.EXC_02 -> sendExc02(uiHandler, gson, res, callback)
                    ResponseCode.EXC_05 -> sendExc05(uiHandler, gson, res, callback)
                    ResponseCode.EXC_06 -> sendExc06(uiHandler, gson, res, callback)
                    ResponseCode.EXC_08 -> sendExc08(uiHandler, gson, res, callback)
                    ResponseCode.EXC_09 -> sendExc09(uiHandler, gson, res, callback)
                    ResponseCode.EXC_11 -> sendExc11(uiHandler, gson, res, callback)
                    ResponseCode.EXC_13 -> sendExc13(uiHandler, gson, res, callback)
                    ResponseCode.EXC_14 -> sendExc14(uiHandler, gson, res, callback)
                    ResponseCode.EXC_16 -> sendExc16(uiHandler, gson, res, callback)
                    ResponseCode.EXC_17 -> sendExc17(uiHandler, gson, res, callback)
                    ResponseCode.EXC_18 -> sendExc18(uiHandler, gson, res, callback)

                    ResponseCode.BFF_01 -> sendBff01(uiHandler, gson, res, callback)
                    ResponseCode.BFF_02 -> sendBff02(uiHandler, gson, res, callback)
                    ResponseCode.BFF_08 -> sendBff08(uiHandler, gson, res, callback)
                    ResponseCode.BFF_09 -> sendBff09(uiHandler, gson, res, callback)
                    ResponseCode.BFF_11 -> sendBff11(uiHandler, gson, res, callback)

                    ResponseCode.MSG_08 -> sendMsg08(uiHandler, gson, res, callback)
                    ResponseCode.MSG_10 -> sendMsg10(uiHandler, gson, res, callback)
                    ResponseCode.SET_01 -> sendSet01(uiHandler, gson, res, callback)

                    ResponseCode.O2O_01 -> sendO2o01(uiHandler, gson, res, callback)
                    ResponseCode.O2O_04 -> sendO2o04(uiHandler, gson, res, callback)
                    ResponseCode.O2O_05 -> sendO2o05(uiHandler, gson, res, callback)
                    ResponseCode.O2O_10 -> sendO2o10(uiHandler, gson, res, callback)
                    ResponseCode.O2O_11 -> sendO2o11(uiHandler, gson, res, callback)
                    ResponseCode.O2O_31 -> sendO2o31(uiHandler, gson, res, callback)
                    // O2O_32 parses the same MerchantTradeInfo2 as O2O_11 but replies with 28691.
                    ResponseCode.O2O_32 -> uiHandler.obtainMessage(28691, UiHandler.CallbackAdapter(callback, gson.fromJson(res.resultOrEmpty, MerchantTradeInfo2::class.java)))?.sendToTarget()
                    ResponseCode.O2O_40 -> sendO2o40(uiHandler, gson, res, callback)
                    ResponseCode.O2O_41 -> sendO2o41(uiHandler, gson, res, callback)

                    ResponseCode.MPG_01 -> sendMpg01(uiHandler, gson, res, callback)
                    ResponseCode.MPG_02 -> sendMpg02(uiHandler, gson, res, callback)
                    ResponseCode.MPG_03 -> sendMpg03(uiHandler, gson, res, callback)
                    ResponseCode.MPG_04 -> sendMpg04(uiHandler, gson, res, callback)
                    ResponseCode.MPG_05 -> sendMpg05(uiHandler, gson, res, callback)
                    ResponseCode.MPG_10 -> sendMpg10(uiHandler, gson, res, callback)
                    ResponseCode.MPG_99 -> sendMpg99(uiHandler, gson, res, callback)

                    ResponseCode.DNT_01 -> sendDnt01(uiHandler, gson, res, callback)

                    ResponseCode.CBS_02 -> sendCbs02(uiHandler, gson, res, callback)

                    ResponseCode.TAX_01 -> sendTax01(uiHandler, gson, res, callback)
                    ResponseCode.TAX_02 -> sendTax02(uiHandler, gson, res, callback)
                    ResponseCode.TAX_03 -> sendTax03(uiHandler, gson, res, callback)
                    ResponseCode.TAX_04 -> sendTax04(uiHandler, gson, res, callback)

                    ResponseCode.ATF_01 -> sendAtf01(uiHandler, gson, res, callback)
                    ResponseCode.ATF_05 -> sendAtf05(uiHandler, gson, res, callback)
                    ResponseCode.ATF_09 -> sendAtf09(uiHandler, gson, res, callback)

                    // BOQ_01 is parsed with Gson like O2O_01. BOQ_02 to BOQ_05 turn the result
                    // element back into text and walk it with org.json instead, which is why they
                    // take no Gson.
                    ResponseCode.BOQ_01 -> sendBoq01(uiHandler, gson, res, callback)
                    ResponseCode.BOQ_02 -> sendBoq02(uiHandler, res, callback)
                    ResponseCode.BOQ_03 -> sendBoq03(uiHandler, res, callback)
                    ResponseCode.BOQ_04 -> sendBoq04(uiHandler, res, callback)
                    ResponseCode.BOQ_05 -> sendBoq05(uiHandler, res, callback)
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception from a branch ends here: a missing field dereferenced through
                // get(...).asString, an index past the end of an array, or Gson rejecting a
                // value's shape. It is logged and turned into onFailure with the original
                // envelope.
                Logger.logInfo("JsonParse", "${res.api} Catch Exception:${e.message}")
                // A new main-looper Handler posts the failure directly, bypassing uiHandler and
                // its code switch. The callback receives the same envelope that had been read as
                // SUCCESS.
                Handler(Looper.getMainLooper()).post { callback.onFailure(res) }
            }
        } else {
            // Non-success status
            Handler(Looper.getMainLooper()).post { callback.onFailure(res) }
        }
    }

    /*
     * MEM-03
     */
    private fun sendMem03(uiHandler: Handler, res: ApiResponse, cb: ApiCallback) {
        // MEM-03 needs the result to be an object whose OutputData field reads as a string. A
        // missing field, a JSON null or a non-primitive value throws and drops into the catch.
        try {
            // The OutputData value goes to onStringData on code 8195.
            uiHandler.obtainMessage(8195,
                    UiHandler.CallbackAdapter(cb, res.resultOrEmpty.asJsonObject.get("OutputData").asString))?.sendToTarget()
        } catch (e: Exception) {
            // Fall back to an empty output
            Handler(Looper.getMainLooper()).post {
                // The empty fallback is not queued at once: a runnable posted to the main looper
                // queues it, so it reaches the handler only after the main looper has run that
                // runnable.
                uiHandler.obtainMessage(8195, UiHandler.CallbackAdapter(cb, ""))?.sendToTarget()
            }
        }
    }

    /*
     * ATF-01
     */
    private fun sendAtf01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Each ATF sender reads the whole result element as one type and queues it under its own
        // code.
        uiHandler.obtainMessage(4097,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, AtfToken::class.java)))?.sendToTarget()
    }

    /*
     * ATF-05
     */
    private fun sendAtf05(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // ATF-05 parses into the same Atf09Request type as ATF-09 and differs only in its code,
        // 4101.
        uiHandler.obtainMessage(4101,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Atf09Request::class.java)))?.sendToTarget()
    }

    /*
     * ATF-09
     */
    private fun sendAtf09(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(4105,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Atf09Request::class.java)))?.sendToTarget()
    }

    /*
     * MEM-10
     */
    private fun sendMem10(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Most MEM senders from here on read the whole result object as a single type under a
        // single code. What changes between them is only that type and that code, and both must
        // match the handler's branch.
        uiHandler.obtainMessage(8208,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, VersionInfo::class.java)))?.sendToTarget()
    }

    /*
     * MEM-05
     */
    private fun sendMem05(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8197,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, OutputData::class.java)))?.sendToTarget()
    }

    /*
     * MEM-07
     */
    private fun sendMem07(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8199,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, OutputPayload::class.java)))?.sendToTarget()
    }

    /*
     * MEM-11
     */
    private fun sendMem11(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8209,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, PolicyBundle::class.java)))?.sendToTarget()
    }

    /*
     * MEM-12
     */
    private fun sendMem12(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8210,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, SessionLink::class.java)))?.sendToTarget()
    }

    /*
     * MEM-14
     */
    private fun sendMem14(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8212,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, SessionInfo::class.java)))?.sendToTarget()
    }

    /*
     * MEM-15
     */
    private fun sendMem15(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8213,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, SessionHolder::class.java)))?.sendToTarget()
    }

    /*
     * MEM-16, MEM-17, MEM-32, MEM-22
     */
    private fun sendMem16(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // The first three slots are read from the same whole result element, each type taking the
        // fields it maps. Slot 3 keeps only the first element of VMS_FMI_DATA: an empty array
        // throws on the index, and an absent field gives a null array whose index throws; both end
        // in onFailure through dispatchResponse. Slot 4 holds the whole VMS_AUTH_DATA array until
        // the next step reduces it.
        val data = arrayOf<Any?>(
                gson.fromJson(res.resultOrEmpty, MemberProfile::class.java),
                gson.fromJson(res.resultOrEmpty, MemberAccountLimits::class.java),
                gson.fromJson(res.resultOrEmpty, MemberVerification::class.java),
                gson.fromJson(res.resultOrEmpty.asJsonObject.get("VMS_FMI_DATA"), Array<MemberTalk>::class.java)[0],
                gson.fromJson(res.resultOrEmpty.asJsonObject.get("VMS_AUTH_DATA"), Array<MemberAuth>::class.java)
        )

        // Without auth data, every auth flag defaults to 1
        data[4] = (if(data[4] == null || (data[4] as Array<*>).isEmpty()) arrayOf(MemberAuth(1, 1, 1)) else data[4] as Array<*>)[0]

        // For example, VMS_AUTH_DATA [] or absent makes slot 4 MemberAuth(1, 1, 1), while [x, y]
        // makes slot 4 x and drops y. After that step every slot holds one object, the shape the
        // 8214 branch casts.
        uiHandler.obtainMessage(8214,
                UiHandler.CallbackAdapter(cb, data))?.sendToTarget()
    }

    /*
     * MEM-19
     */
    private fun sendMem19(uiHandler: Handler, res: ApiResponse, cb: ApiCallback) {
        // MEM-19 needs RestoreCode as a string field of the result object. If it cannot be read,
        // 8217 still goes out, carrying an empty string.
        try {
            uiHandler.obtainMessage(8217,
                    UiHandler.CallbackAdapter(cb, res.resultOrEmpty.asJsonObject.get("RestoreCode").asString))?.sendToTarget()
        } catch (e: Exception) {
            // Unlike the MEM-03 fallback, this empty string is queued directly, without first
            // posting to the main looper.
            uiHandler.obtainMessage(8217,
                    UiHandler.CallbackAdapter(cb, ""))?.sendToTarget()
        }
    }

    /*
     * MEM-20
     */
    private fun sendMem20(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8224,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, MonthlyTransferRecord::class.java)))?.sendToTarget()
    }

    /*
     * MEM-25
     */
    private fun sendMem25(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(8229,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, MemberSessionData::class.java)))?.sendToTarget()
    }

    /*
     * MEM-29
     */
    private fun sendMem29(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Only the CITY field is parsed. If it is absent, Gson returns null and the handler's
        // array cast fails as JE002.
        uiHandler.obtainMessage(8233,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("CITY"), Array<CityTownList>::class.java)))?.sendToTarget()
    }

    /*
     * MEM-34
     */
    private fun sendMem34(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // MEM-34 reads the whole result as an array, so the result element must itself be a JSON
        // array. An object there makes Gson throw and the request ends in onFailure.
        uiHandler.obtainMessage(8240,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Array<MerchantInfo>::class.java)))?.sendToTarget()
    }

    /*
     * MEM-35
     */
    private fun sendMem35(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Like MEM-34, MEM-35 needs the result element to be a JSON array.
        uiHandler.obtainMessage(8241,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Array<AreaInfo>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-01
     */
    private fun sendExc01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12289,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, TransferFee::class.java)))?.sendToTarget()
    }

    /*
     * EXC-02
     */
    private fun sendExc02(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12290,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, WithdrawSummary::class.java)))?.sendToTarget()
    }

    /*
     * EXC-05
     */
    private fun sendExc05(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // BalanceDetail is read from the whole result; its shift is then overwritten from the
        // nested Shift.Shift array.
        val data = gson.fromJson(res.resultOrEmpty, BalanceDetail::class.java)

        try {
            // For example, {"Shift":{"Shift":["a","b"]}} gives shift ["a","b"]. A missing outer
            // Shift throws on the null, and a string or array there throws IllegalStateException
            // from asJsonObject; both cases take the catch and leave shift empty. An outer Shift
            // object with no inner Shift throws nothing: Gson returns null, and shift is set to
            // null rather than to an empty array.
            data.shift = gson.fromJson(res.resultOrEmpty.asJsonObject.get("Shift").asJsonObject.get("Shift"), Array<String>::class.java)
        } catch (io: Exception) {
            // 非jsonObject類型, 則無Shift
            data.shift = arrayOf()
            // The warning is the only trace of the absent shift; the balance data still goes out
            // as 12293.
            Logger.logWarning("JsonParse", "EXC5 shift is not jsonObject.")
        }

        uiHandler.obtainMessage(12293,
                UiHandler.CallbackAdapter(cb, data))?.sendToTarget()
    }

    /*
     * EXC-06
     */
    private fun sendExc06(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Only the BankInfo field is parsed and the rest of the result is ignored. An absent field
        // gives a null payload that fails the handler's cast.
        uiHandler.obtainMessage(12294,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("BankInfo"), Array<BankCodeInfo>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-08
     */
    private fun sendExc08(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Same pattern as EXC-06, applied to the BankAccount field.
        uiHandler.obtainMessage(12296,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("BankAccount"), Array<BankAccountInfo>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-09
     */
    private fun sendExc09(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12297,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, EXC09::class.java)))?.sendToTarget()
    }

    /*
     * EXC-11
     */
    private fun sendExc11(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // The slot order must match the 12305 branch: cards first, then PostData.
        val data = Array<Serializable>(2){
            // Slot 1 needs PostData as a string. If it is absent, get returns null and asString
            // throws, so the whole EXC-11 response ends in onFailure.
            when (it) {
                // Index 0 may be null if creditInformation is absent. That null is cast to
                // Array<CreditCardInfo> by the handler, which throws there and is reported as JE002.
                0 -> gson.fromJson(res.resultOrEmpty.asJsonObject.get("creditInformation"), Array<CreditCardInfo>::class.java)
                else -> res.resultOrEmpty.asJsonObject.get("PostData").asString
            }
        }

        uiHandler.obtainMessage(12305,
                UiHandler.CallbackAdapter(cb, data))?.sendToTarget()
    }

    /*
     * EXC-13
     */
    private fun sendExc13(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // EXC-13, EXC-16 and EXC-18 each read only the Data field, as an array of their record
        // type. An absent Data gives a null payload, which the handler's cast turns into JE002.
        uiHandler.obtainMessage(12306,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<PaymentTransaction>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-14
     */
    private fun sendExc14(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12308,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, PaymentResult2::class.java)))?.sendToTarget()
    }

    /*
     * EXC-16
     */
    private fun sendExc16(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12310,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<TradeProcessRecord>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-17
     */
    private fun sendExc17(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12311,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, UsageLimit::class.java)))?.sendToTarget()
    }

    /*
     * EXC-18
     */
    private fun sendExc18(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(12312,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<PaymentRecord>::class.java)))?.sendToTarget()
    }

    /*
     * BFF-01
     */
    private fun sendBff01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        (if(res.resultOrEmpty.asJsonObject.get("Data")!=null) {
            // Data counts as present even when it is an explicit JSON null. Gson then returns null
            // for it, and the 16385 cast fails as JE002.
            uiHandler.obtainMessage(16385,
                    UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<FriendInfo>::class.java)))
        } else {
            // Without Data, a synthesized ApiResponse with status NULL goes out as code 2. The
            // callback gets onFailure from the same handler, after the code-1 onSuccess for the
            // envelope.
            uiHandler.obtainMessage(2,
                    UiHandler.CallbackAdapter(cb, ApiResponse("FriendInfo","NULL","無資料",null)))
        })?.sendToTarget()
    }

    /*
     * BFF-02
     */
    private fun sendBff02(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(16386,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, FriendResult::class.java)))?.sendToTarget()
    }

    /*
     * BFF-08
     */
    private fun sendBff08(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        (if (res.resultOrEmpty.isJsonObject) {
            // sendBff08 and the 16392 case parse into FriendInfo2 items, not into a BFF08 type.
            uiHandler.obtainMessage(16392, UiHandler.CallbackAdapter(cb, gson.fromJson<Array<FriendInfo2>>(res.resultOrEmpty.asJsonObject.get("Data"), object : TypeToken<Array<FriendInfo2>>() {}.type)))
        } else {
            // A result that is not a JSON object yields an empty FriendInfo2 array instead of a
            // failure. In the object branch, an absent Data gives a null payload and JE002.
            uiHandler.obtainMessage(16392, UiHandler.CallbackAdapter(cb, mutableListOf<FriendInfo2>().toTypedArray()))
        })?.sendToTarget()
    }

    /*
     * BFF-09
     */
    private fun sendBff09(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // The JSON object keys become the map keys. The 16393 case receives this as Map<String,
        // FriendInfo2>.
        gson.fromJson<HashMap<String, FriendInfo2>>(res.resultOrEmpty.asJsonObject.get("Data"), object : TypeToken<HashMap<String, FriendInfo2>>() {}.type).let {
            // An absent Data gives a null map, which fails the 16393 cast as JE002. A result that
            // is not an object throws earlier, at asJsonObject.
            uiHandler.obtainMessage(16393, UiHandler.CallbackAdapter(cb, it))?.sendToTarget()
        }
    }

    /*
     * BFF-11
     */
    private fun sendBff11(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // BFF-11 reads the whole result as a map whose JSON keys Gson converts to Int; for
        // example, {"1":[...],"2":[...]} gives keys 1 and 2. A key that is not an integer makes
        // Gson throw, which ends in onFailure.
        uiHandler.obtainMessage(16401, UiHandler.CallbackAdapter(cb, gson.fromJson<HashMap<Int, Array<MemberInfo>>>(res.resultOrEmpty, object : TypeToken<HashMap<Int, Array<MemberInfo>>>() {}.type)))?.sendToTarget()
    }

    /*
     * MSG-08
     */
    private fun sendMsg08(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // MSG-08 reads CreateDT first. If it is missing, asString on null throws before any
        // message is built.
        val datetime = res.resultOrEmpty.asJsonObject.get("CreateDT").asString

        // Only the first Data entry is used. An empty Data array throws on the index and the
        // response ends in onFailure.
        res.resultOrEmpty.asJsonObject.get("Data").let {
            // The date lives in the outer object, not in the Data entry, so it is copied onto the
            // message after Gson has built it.
            gson.fromJson(it.asJsonArray[0], RegistrationMessage::class.java).apply {
                this.datetime = datetime
            }
        }.also {
            uiHandler.obtainMessage(20488, UiHandler.CallbackAdapter(cb, it))?.sendToTarget()
        }
    }

    /*
     * MSG-10
     */
    private fun sendMsg10(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // MSG-10's whole result must be a JSON array of FriendMessage entries.
        uiHandler.obtainMessage(20496, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Array<FriendMessage>::class.java)))?.sendToTarget()
    }

    /*
     * SET-01
     */
    private fun sendSet01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(24577, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Set01Data::class.java)))?.sendToTarget()
    }

    /*
     * O2O-01
     */
    private fun sendO2o01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // The two TypeTokens let Gson build generic HashMaps: one for the code-to-name tables, and
        // one for the index-to-detail tables inside each PaymentDetail entry.
        val codeTypeToken = object : TypeToken<HashMap<String, String>>() {}.type
        val detailTypeToken = object : TypeToken<HashMap<String, O2O01Detail>>() {}.type

        // The MemberDetailList object is parsed first, then its details array is rebuilt from PaymentDetail
        // and assigned back before the object is sent.
        gson.fromJson(res.resultOrEmpty, MemberDetailList::class.java).also { memberDetailList ->
            val paymentCodeEn = gson.fromJson<HashMap<String, String>>(res.resultOrEmpty.asJsonObject.get("PaymentCode").asJsonObject.get("en"), codeTypeToken)
            // PaymentCode must hold en and zh-Tw objects that map each payment key to its display
            // name. A missing PaymentCode throws right away. A missing language object gives a
            // null map, and the first lookup on it throws.
            val paymentCodeZhTw = gson.fromJson<HashMap<String, String>>(res.resultOrEmpty.asJsonObject.get("PaymentCode").asJsonObject.get("zh-Tw"), codeTypeToken)

            // Each PaymentDetail entry contributes rows in the order of Gson's JsonObject, which
            // keeps the order of the JSON text. Within one entry, rows follow HashMap iteration
            // order, which is not the JSON order.
            mutableListOf<O2O01Detail>().apply list@{
                res.resultOrEmpty.asJsonObject.get("PaymentDetail").asJsonObject.entrySet().forEach { payment ->
                    if(payment.key == "A") {
                        // Key A gets exactly one row, built from its display names alone, whatever
                        // its value holds; all other constructor arguments are fixed literals.
                        O2O01Detail("A", "1", paymentCodeZhTw[payment.key] ?: "",paymentCodeEn[payment.key] ?: "", "", "", "", "", "", -1, -1, 0).also {
                            this.add(it)
                        }
                    } else if(res.resultOrEmpty.asJsonObject.get("PaymentDetail").asJsonObject.get(payment.key).isJsonObject) {
                        // Any other key is expanded only when its value is an object; a string,
                        // array or null value adds no rows. For example,
                        // {"A":"x","B":{"1":{...},"2":{...}},"C":""} yields rows A, B/1 and B/2,
                        // with B's rows in HashMap order, and nothing for C.
                        gson.fromJson<HashMap<String, O2O01Detail>>(res.resultOrEmpty.asJsonObject.get("PaymentDetail").asJsonObject.get(payment.key), detailTypeToken).apply {
                            this.forEach { detail ->
                                detail.value.apply {
                                    // Each nested detail gets the localized names of its outer
                                    // key, with key set to the outer key and index set to the
                                    // inner key, so every row traces back to
                                    // PaymentDetail[key][index]. A key missing from a name table
                                    // gives an empty name instead of failing.
                                    this.paymentWay = paymentCodeZhTw[payment.key] ?: ""
                                    this.setPaymentWayEnglish(paymentCodeEn[payment.key] ?: "")
                                    this.key = payment.key
                                    this.index = detail.key
                                }.also {
                                    this@list.add(it)
                                }
                            }
                        }
                    }
                }
            }.toTypedArray().also {
                // The flattened rows replace the details Gson set while reading the top level, so
                // the callback only ever sees the rebuilt list.
                memberDetailList.details = it
            }
        }.also {
            // The object is queued only after details is assigned, so the handler never receives
            // it half-built.
            uiHandler.obtainMessage(28673, UiHandler.CallbackAdapter(cb, it))?.sendToTarget()
        }
    }

    /*
     * O2O-04
     */
    private fun sendO2o04(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28676, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, QrPaymentResponse::class.java)))?.sendToTarget()
    }

    /*
     * O2O-05
     */
    private fun sendO2o05(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28677, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, QrTradeResponse::class.java)))?.sendToTarget()
    }

    /*
     * O2O-10
     */
    private fun sendO2o10(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28688, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, OrderResponse::class.java)))?.sendToTarget()
    }

    /*
     * O2O-11
     */
    private fun sendO2o11(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28689, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, MerchantTradeInfo2::class.java)))?.sendToTarget()
    }

    /*
     * O2O-31
     */
    private fun sendO2o31(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28690, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, PaymentRequest::class.java)))?.sendToTarget()
    }

    /*
     * O2O-40
     */
    private fun sendO2o40(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28692, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, TradeAuthResponse::class.java)))?.sendToTarget()
    }

    /*
     * O2O-41
     */
    private fun sendO2o41(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(28693, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, TradeInfoResponse::class.java)))?.sendToTarget()
    }

    /*
     * MPG-01
     */
    private fun sendMpg01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // MPG-01 and MPG-04 read the whole result as arrays, so for them the result element must
        // be a JSON array.
        uiHandler.obtainMessage(32769, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Array<PaymentItem>::class.java)))?.sendToTarget()
    }

    /*
     * MPG-02
     */
    private fun sendMpg02(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(32770, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, MerchantQueryResult::class.java)))?.sendToTarget()
    }

    /*
     * MPG-03
     */
    private fun sendMpg03(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // MycardURL is read through Gson as a String. When the field is absent, Gson returns null
        // and the elvis substitutes an empty string, so this sender never queues a null URL.
        uiHandler.obtainMessage(32771, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("MycardURL"), String::class.java) ?: ""))?.sendToTarget()
    }

    /*
     * MPG-04
     */
    private fun sendMpg04(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(32772, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Array<CardInvoiceInfo>::class.java)))?.sendToTarget()
    }

    /*
     * MPG-05
     */
    private fun sendMpg05(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(32773, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, CardInvoiceInfo::class.java)))?.sendToTarget()
    }

    /*
     * MPG-10
     */
    private fun sendMpg10(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(32784, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, CardBankInfo::class.java)))?.sendToTarget()
    }

    /*
     * MPG-99
     */
    private fun sendMpg99(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // MPG-99 is the only sender of 32921. Its type is MerchantTradeInfo, separate from the
        // MerchantTradeInfo2 used by the O2O codes.
        uiHandler.obtainMessage(32921, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, MerchantTradeInfo::class.java)))?.sendToTarget()
    }

    /*
     * DNT-01
     */
    private fun sendDnt01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        (if (res.resultOrEmpty.isJsonObject) {
            // Same pattern as BFF-08: an object result yields the Data array, and any other result
            // yields an empty CodeName array.
            val type = object : TypeToken<Array<CodeName>>() {}.type
            val json = res.resultOrEmpty.asJsonObject.get("Data")
            uiHandler.obtainMessage(36865, UiHandler.CallbackAdapter(cb, gson.fromJson<Array<CodeName>>(json, type)))
        } else {
            uiHandler.obtainMessage(36865, UiHandler.CallbackAdapter(cb, mutableListOf<CodeName>().toTypedArray()))
        })?.sendToTarget()
    }

    /*
     * CBS-02
     */
    private fun sendCbs02(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // CBS-02 reads the whole result as a JSON array of SerialInfo.
        uiHandler.obtainMessage(65538, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty, Array<SerialInfo>::class.java)))?.sendToTarget()
    }

    /*
     * TAX-01
     */
    private fun sendTax01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // Everything in TAX-01, including the Gson parse and every substring call, runs inside
        // this try. Any failure is therefore reported as code 2 with the original envelope rather
        // than escaping to dispatchResponse.
        try {
            (gson.fromJson(res.resultOrEmpty, TaxResult::class.java).run {
                // decode is a fixed-width record. This map collects its slices under field names,
                // and the slice layout depends on the callback's status.
                val data = HashMap<String, String>()
                // Slicing needs both rcode and decode to be non-empty. status is read from the
                // callback itself, so a callback that is not a BaseApiRequest always gets a null
                // payload.
                if(this.rcode.isNotEmpty() && this.decode.isNotEmpty() && cb is BaseApiRequest) {
                    data["RCODE"] = this.rcode
                    // The first 3 characters are LENGTH in both layouts; every other field starts
                    // at offset 3 or later.
                    data["LENGTH"] = this.decode.substring(0, 3)
                    if(cb.status == 1) {
                        // Status 1 layout as start-end offsets: TXN_IDAT 3-17 (14 chars), TXN_NO
                        // 17-24 (7), LAST_STAN 24-34 (10), LAST_TXN_AMOUNT 34-45 (11),
                        // LAST_CRAD_NO 45-61 (16), LAST_AUTH_CODE 61-67 (6), LAST_AUTH_DATETIME
                        // 67-81 (14), TAX_STAN 81-91 (10), TAX_TXN_NO 91-98 (7), TXN_AMOUNT 98-109
                        // (11), AUTH_CODE 109-115 (6), AUTH_DATE_TIME 115-129 (14). decode must
                        // hold at least 129 characters; a shorter one throws
                        // StringIndexOutOfBoundsException and the catch sends code 2.
                        data["TXN_IDAT"] = this.decode.substring(3, 17)
                        data["TXN_NO"] = this.decode.substring(17, 24)
                        data["LAST_STAN"] = this.decode.substring(24, 34)
                        data["LAST_TXN_AMOUNT"] = this.decode.substring(34, 45)
                        data["LAST_CRAD_NO"] = this.decode.substring(45, 61)
                        data["LAST_AUTH_CODE"] = this.decode.substring(61, 67)
                        data["LAST_AUTH_DATETIME"] = this.decode.substring(67, 81)
                        data["TAX_STAN"] = this.decode.substring(81, 91)
                        data["TAX_TXN_NO"] = this.decode.substring(91, 98)
                        data["TXN_AMOUNT"] = this.decode.substring(98, 109)
                        data["AUTH_CODE"] = this.decode.substring(109, 115)
                        data["AUTH_DATE_TIME"] = this.decode.substring(115, 129)

                        // The obtained message is the value of run and is sent by the sendToTarget
                        // after the block, so every branch here has to end in an obtainMessage
                        // call.
                        uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, data))
                    } else if(cb.status == 2) {
                        // Status 2 layout: TXN_NO 3-10 (7 chars), TXN_IDAT 10-24 (14), TAX_STAN
                        // 24-34 (10), so decode needs at least 34 characters. TXN_NO comes before
                        // TXN_IDAT here, the reverse of status 1.
                        data["TXN_NO"] = this.decode.substring(3, 10)
                        data["TXN_IDAT"] = this.decode.substring(10, 24)
                        data["TAX_STAN"] = this.decode.substring(24, 34)

                        uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, data))
                    } else {
                        // Any other status sends 69633 with a null payload, which the handler's
                        // nullable cast passes on to onSuccess as null.
                        uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, null))
                    }
                } else {
                    // An empty rcode or decode, or a callback that is not a BaseApiRequest, lands
                    // here with the same null payload.
                    uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, null))
                }
            })?.sendToTarget()

        } catch (e: Exception) {
            // The failure goes through the handler as code 2 carrying the original envelope.
            // onFailure therefore arrives after the code-1 onSuccess already queued for that
            // envelope.
            uiHandler.obtainMessage(2, UiHandler.CallbackAdapter(cb, res))?.sendToTarget()
        }
    }

    /*
     * TAX-02
     */
    private fun sendTax02(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // TAX-02 and TAX-03 read only the Data field, as arrays. An absent Data gives a null
        // payload and JE002 in the handler.
        uiHandler.obtainMessage(69634, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<TaxBankInfo>::class.java)))?.sendToTarget()
    }

    /*
     * TAX-03
     */
    private fun sendTax03(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        uiHandler.obtainMessage(69635, UiHandler.CallbackAdapter(cb, gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<TaxBankAccount>::class.java)))?.sendToTarget()
    }

    /*
     * TAX-04
     */
    private fun sendTax04(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // The slot order must match the 69636 branch: the TaxPeriod array first, then the month
        // string.
        uiHandler.obtainMessage(69636, UiHandler.CallbackAdapter(cb, Array<Serializable>(2){
            when (it) {
                // Slot 1 reads TaxMonth through Gson as a String. Only when that field is absent
                // or JSON null does it fall back to the literal "05".
                0 -> gson.fromJson(res.resultOrEmpty.asJsonObject.get("Data"), Array<TaxPeriod>::class.java)
                else -> gson.fromJson(res.resultOrEmpty.asJsonObject.get("TaxMonth"), String::class.java) ?: "05" //TaxMonth
            }
        }))?.sendToTarget()
    }

    /*
     * BOQ-01
     */
    private fun sendBoq01(uiHandler: Handler, gson: Gson, res: ApiResponse, cb: ApiCallback) {
        // BOQ-01 flattens PaymentDetail the way sendO2o01 does, with two differences. Keys A, E
        // and F each get a single placeholder row, and every other key is parsed as a nested table
        // without first checking that its value is an object.
        val codeTypeToken = object : TypeToken<HashMap<String, String>>() {}.type
        val detailTypeToken = object : TypeToken<HashMap<String, O2O01Detail>>() {}.type

        gson.fromJson(res.resultOrEmpty, MemberDetailList::class.java).also { memberDetailList ->
            val paymentCodeEn = gson.fromJson<HashMap<String, String>>(res.resultOrEmpty.asJsonObject.get("PaymentCode").asJsonObject.get("en"), codeTypeToken)
            val paymentCodeZhTw = gson.fromJson<HashMap<String, String>>(res.resultOrEmpty.asJsonObject.get("PaymentCode").asJsonObject.get("zh-Tw"), codeTypeToken)

            mutableListOf<O2O01Detail>().apply list@{
                res.resultOrEmpty.asJsonObject.get("PaymentDetail").asJsonObject.entrySet().forEach { payment ->
                    when(payment.key) {
                        "A", "E", "F" -> O2O01Detail(payment.key, "1", paymentCodeZhTw[payment.key] ?: "",paymentCodeEn[payment.key] ?: "", "", "", "", "", "", -1, -1, 0).also {
                            this.add(it)
                        }
                        else -> {
                            // For example, {"A":"","E":"","B":{"1":{...}}} gives rows A, E and
                            // B/1. A value such as "B":"" makes Gson throw here, and the response
                            // ends in onFailure.
                            gson.fromJson<HashMap<String, O2O01Detail>>(res.resultOrEmpty.asJsonObject.get("PaymentDetail").asJsonObject.get(payment.key), detailTypeToken).apply {
                                this.forEach { detail ->
                                    detail.value.apply {
                                        // The same per-row fields as in O2O-01: localized names
                                        // from the outer key, and key and index from the two map
                                        // keys.
                                        this.paymentWay = paymentCodeZhTw[payment.key] ?: ""
                                        this.setPaymentWayEnglish(paymentCodeEn[payment.key] ?: "")
                                        this.key = payment.key
                                        this.index = detail.key
                                    }.also {
                                        this@list.add(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }.toTypedArray().also {
                // The rebuilt rows replace details before the object goes out as 73729.
                memberDetailList.details = it
            }
        }.also { memberDetailList ->
            uiHandler.obtainMessage(73729, UiHandler.CallbackAdapter(cb, memberDetailList))?.sendToTarget()
        }
    }

    /*
     * BOQ-02
     */
    private fun sendBoq02(uiHandler: Handler, res: ApiResponse, cb: ApiCallback) {
        // BOQ-02 turns the Gson element back into JSON text and reparses it with org.json, whose
        // optString calls let each field default to an empty string.
        val json = res.resultOrEmpty.toString()
        // The five sections are fetched with optJSONObject, which returns null when a section is
        // missing. The let blocks do not check for that, so the first optString on a missing
        // section throws and the response ends in onFailure. Every field inside a present section
        // is optional.
        JSONObject(json).also {root->
            //商店代號資訊
            root.optJSONObject("MerInfo").let {merInfo->
                //交易資訊
                root.optJSONObject("TradeInfo").let {tradeInfo->
                    //付款方式
                    root.optJSONObject("PaymentInfo").let {paymentInfo->
                        //手續費資訊
                        root.optJSONObject("PaymentFeeInfo").let {paymentFeeInfo->
                            //付款確認剩餘金額
                            root.optJSONObject("PaymentConfirm").let {paymentConfirm->
                                val MerID = merInfo.optString("MerID", "")   //商店代號
                                val MerName = merInfo.optString("MerName", "")    //商店名稱 (中文)
                                val MerEName = merInfo.optString("MerEName", "")    //商店名稱 (英文)
                                val MerAddr = merInfo.optString("MerAddr", "")    //商店地址
                                val MerExportDay = merInfo.optString("MerExportDay", "")    //出款周期
                                val MerMemName = merInfo.optString("MerMemName", "")    //商店會員名稱
                                val MerMemEName = merInfo.optString("MerMemEName", "")    //商店會員名稱 (英文)
                                val MemAccCode = merInfo.optString("MemAccCode", "")
                                val MerCustodyDesc = merInfo.optString("MerCustodyDesc", "")
                                // Merchant fields are passed by position, so this argument list
                                // must follow the BOQMerchantInfo constructor's parameter order.
                                val boqMerchantInfo = BOQMerchantInfo(MerID, MerName, MerEName, MerAddr, MerExportDay, MerMemName, MerMemEName, MemAccCode, MerCustodyDesc)

                                val LangType = tradeInfo.optString("LangType", "")  //語系
                                val OrderNo = tradeInfo.optString("OrderNo", "")   //商店訂單編號
                                val OrderAmt = tradeInfo.optString("OrderAmt", "") //訂單金額
                                val OrderDesc = tradeInfo.optString("OrderDesc", "")  //訂單描述
                                val ExpireDate = tradeInfo.optString("ExpireDate", "") //有效日期
                                val ExpireTime = tradeInfo.optString("ExpireTime", "")  //有效時間
                                // BOQ-02's trade info never carries a QR value; only BOQ-04 reads
                                // QRCodeVal.
                                val qrCodeVal = ""  //QRCode
                                val boqTradeInfo = BOQTradeInfo(LangType, OrderNo, OrderAmt, OrderDesc, ExpireDate, ExpireTime, qrCodeVal)

                                //付款方式
                                val PaymentInfo_CreditOnce = paymentInfo.optString("CREDIT_ONCE", "")
                                val PaymentInfo_CreditInst = paymentInfo.optString("CREDIT_INST", "")
                                val PaymentInfo_CreditRed = paymentInfo.optString("CREDIT_RED", "")
                                val PaymentInfo_ATMVacc = paymentInfo.optString("VACC", "")
                                val PaymentInfo_StoreCode = paymentInfo.optString("CVS", "")
                                val PaymentInfo_Cvacc = paymentInfo.optString("P2GEACC", "")
                                val PaymentInfo_ATMTranFunds = paymentInfo.optString("ACCLINK", "")
                                // The same seven keys, CREDIT_ONCE, CREDIT_INST, CREDIT_RED, VACC,
                                // CVS, P2GEACC and ACCLINK, are read from PaymentInfo,
                                // PaymentFeeInfo and PaymentConfirm. Each table becomes its own
                                // BOQPaymentInfo, with the arguments in the same positional order.
                                val boqPaymentInfo = BOQPaymentInfo(PaymentInfo_CreditOnce, PaymentInfo_CreditInst, PaymentInfo_CreditRed, PaymentInfo_ATMVacc, PaymentInfo_StoreCode, PaymentInfo_Cvacc, PaymentInfo_ATMTranFunds)

                                //手續費資訊
                                val PaymentFeeInfo_CreditOnce = paymentFeeInfo.optString("CREDIT_ONCE", "")
                                val PaymentFeeInfo_CreditInst = paymentFeeInfo.optString("CREDIT_INST", "")
                                val PaymentFeeInfo_CreditRed = paymentFeeInfo.optString("CREDIT_RED", "")
                                val PaymentFeeInfo_ATMVacc = paymentFeeInfo.optString("VACC", "")
                                val PaymentFeeInfo_StoreCode = paymentFeeInfo.optString("CVS", "")
                                val PaymentFeeInfo_Cvacc = paymentFeeInfo.optString("P2GEACC", "")
                                val PaymentFeeInfo_ATMTranFunds = paymentFeeInfo.optString("ACCLINK", "")
                                val boqPaymentFeeInfo = BOQPaymentInfo(PaymentFeeInfo_CreditOnce, PaymentFeeInfo_CreditInst, PaymentFeeInfo_CreditRed, PaymentFeeInfo_ATMVacc, PaymentFeeInfo_StoreCode, PaymentFeeInfo_Cvacc, PaymentFeeInfo_ATMTranFunds)

                                //付款確認剩餘金額
                                val PaymentConfirm_CreditOnce = paymentConfirm.optString("CREDIT_ONCE", "")
                                val PaymentConfirm_CreditInst = paymentConfirm.optString("CREDIT_INST", "")
                                val PaymentConfirm_CreditRed = paymentConfirm.optString("CREDIT_RED", "")
                                val PaymentConfirm_ATMVacc = paymentConfirm.optString("VACC", "")
                                val PaymentConfirm_StoreCode = paymentConfirm.optString("CVS", "")
                                val PaymentConfirm_Cvacc = paymentConfirm.optString("P2GEACC", "")
                                val PaymentConfirm_ATMTranFunds = paymentConfirm.optString("ACCLINK", "")
                                val boqPaymentConfirm = BOQPaymentInfo(PaymentConfirm_CreditOnce, PaymentConfirm_CreditInst, PaymentConfirm_CreditRed, PaymentConfirm_ATMVacc, PaymentConfirm_StoreCode, PaymentConfirm_Cvacc, PaymentConfirm_ATMTranFunds)

                                // Setting is fetched with getJSONObject, which throws
                                // JSONException when it is absent, so Setting is required.
                                // VaccBank and RedBank are required in effect as well, because
                                // their arrays are read without a null check.
                                root.getJSONObject("Setting").let {setting->
                                    //ATM銀行代號
                                    val SettingAtmBankCode = setting.optJSONArray("VaccBank")
                                    val atmBankList = arrayListOf<String>()
                                    // For example, "VaccBank":["x","y"] gives atmBankList [x, y],
                                    // and a missing VaccBank makes length() throw on null.
                                    for (i in 0 until SettingAtmBankCode.length()) {
                                        atmBankList.add(SettingAtmBankCode.getString(i))
                                    }

                                    //信用卡分期銀行
                                    val SettingInstKey = setting.optJSONObject("InstBank")

                                    // bankList6 is the outer list of installment bank lists, and
                                    // the six Name lists become its members, one per term key.
                                    val bankList6 = arrayListOf<ArrayList<String>>()
                                    val bankList3Name = arrayListOf<String>()
                                    val bankList6Name = arrayListOf<String>()
                                    val bankList12Name = arrayListOf<String>()
                                    val bankList18Name = arrayListOf<String>()
                                    val bankList24Name = arrayListOf<String>()
                                    val bankList30Name = arrayListOf<String>()

                                    // When InstBank is absent, bankList6 stays empty. When it is
                                    // present, bankList6 gets exactly six lists in key order 3, 6,
                                    // 12, 18, 24, 30, each empty if its key is missing. For
                                    // example, InstBank {"3":["a"],"12":["b","c"]} gives [[a], [],
                                    // [b, c], [], [], []].
                                    if(SettingInstKey != null) {
                                        val SettingInst3Key = SettingInstKey.optJSONArray("3")
                                        val SettingInst6Key = SettingInstKey.optJSONArray("6")
                                        val SettingInst12Key = SettingInstKey.optJSONArray("12")
                                        val SettingInst18Key = SettingInstKey.optJSONArray("18")
                                        val SettingInst24Key = SettingInstKey.optJSONArray("24")
                                        val SettingInst30Key = SettingInstKey.optJSONArray("30")
                                        if (SettingInst3Key != null) {
                                            for (i in 0 until SettingInst3Key.length()) {
                                                bankList3Name.add(SettingInst3Key.getString(i))
                                            }
                                        }
                                        if (SettingInst6Key != null) {
                                            for (i in 0 until SettingInst6Key.length()) {
                                                bankList6Name.add(SettingInst6Key.getString(i))
                                            }
                                        }
                                        if (SettingInst12Key != null) {
                                            for (i in 0 until SettingInst12Key.length()) {
                                                bankList12Name.add(SettingInst12Key.getString(i))
                                            }
                                        }
                                        if (SettingInst18Key != null) {
                                            for (i in 0 until SettingInst18Key.length()) {
                                                bankList18Name.add(SettingInst18Key.getString(i))
                                            }
                                        }
                                        if (SettingInst24Key != null) {
                                            for (i in 0 until SettingInst24Key.length()) {
                                                bankList24Name.add(SettingInst24Key.getString(i))
                                            }
                                        }
                                        if (SettingInst30Key != null) {
                                            for (i in 0 until SettingInst30Key.length()) {
                                                bankList30Name.add(SettingInst30Key.getString(i))
                                            }
                                        }
                                        // Position in bankList6 is the only record of which term a
                                        // list belongs to, so this add order is part of what the
                                        // resulting BOQMerchant means.
                                        bankList6.add(bankList3Name)
                                        bankList6.add(bankList6Name)
                                        bankList6.add(bankList12Name)
                                        bankList6.add(bankList18Name)
                                        bankList6.add(bankList24Name)
                                        bankList6.add(bankList30Name)
                                    }

                                    //紅利折抵銀行代碼
                                    val SettingRedKey = setting.optJSONArray("RedBank")
                                    val redList = arrayListOf<String>()
                                    // RedBank is read like VaccBank: a missing array makes
                                    // length() throw on null.
                                    for (i in 0 until SettingRedKey.length()) {
                                        redList.add(SettingRedKey.getString(i))
                                    }
                                    // BOQ-02 reads no store-app section, so a default
                                    // BOQToStoreApp fills that slot.
                                    val BoqToStoreAppDefault = BOQToStoreApp()

                                    // Arguments in constructor order: merchant info, trade info,
                                    // the three payment tables (methods, fees, confirm), the
                                    // VaccBank list, the installment lists, the RedBank list and
                                    // the default store-app object.
                                    val returnData = BOQMerchant(boqMerchantInfo, boqTradeInfo, boqPaymentInfo, boqPaymentFeeInfo, boqPaymentConfirm, atmBankList, bankList6, redList, BoqToStoreAppDefault)

                                    // Sent as 73730, which the handler passes to
                                    // onSuccess(BOQMerchant).
                                    uiHandler.obtainMessage(73730, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * BOQ-03
     */
    private fun sendBoq03(uiHandler: Handler, res: ApiResponse, cb: ApiCallback) {
        val json = res.resultOrEmpty.toString()
        val root = JSONObject(json)
        // BOQ-03 has two response shapes: a completed trade that carries MerInfo, or a form
        // redirect without it. isNull is true both for a missing key and for a JSON null, so
        // either one sends the response down the form branch.
        if(!root.isNull("MerInfo")) {
            //商店代號資訊
            root.getJSONObject("MerInfo")?.let {merInfo->
                //交易資訊
                root.getJSONObject("TradeInfo")?.let {tradeInfo->
                    root.getJSONObject("TradePayRlt")?.let {payment->
                        val MerchantID = merInfo.optString("MerID", "")   //店商代號
                        val MerName = merInfo.optString("MerName", "")    //店商名稱
                        val MerEName = merInfo.optString("MerEName", "")    //店商名稱 (英文)
                        val MerAddr = merInfo.optString("MerAddr", "")    //店商地址
                        val MerExportDay = merInfo.optString("MerExportDay", "")    //出款周期
                        val MerMemName = merInfo.optString("MerMemName", "")    //店商會員名稱
                        val MerMemEName = merInfo.optString("MerMemEName", "")    //店商會員名稱 (英文)
                        val MemAccCode = merInfo.optString("MemAccCode", "")
                        val MerCustodyDesc = merInfo.optString("MerCustodyDesc", "")
                        // Once MerInfo is present, TradeInfo and TradePayRlt are required too:
                        // getJSONObject throws JSONException if either is missing, and the
                        // response ends in onFailure.
                        val BoqMerchantInfo = BOQMerchantInfo(MerchantID, MerName, MerEName, MerAddr, MerExportDay, MerMemName, MerMemEName, MemAccCode, MerCustodyDesc)

                        val LangType = tradeInfo.optString("LangType", "")  //頁面顯示語系
                        val OrderNo = tradeInfo.optString("OrderNo", "")   //訂單編號
                        val OrderAmt = tradeInfo.optString("OrderAmt", "") //訂單金額
                        val OrderDesc = tradeInfo.optString("OrderDesc", "")  //訂單描述
                        val ExpireDate = tradeInfo.optString("ExpireDate", "") //有效日期
                        val ExpireTime = tradeInfo.optString("ExpireTime", "")  //有效時間
                        val qrCodeVal = ""
                        // qrCodeVal is always empty in BOQ-03 results.
                        val BoqTradeInfo = BOQTradeInfo(LangType, OrderNo, OrderAmt, OrderDesc, ExpireDate, ExpireTime, qrCodeVal)

                        val TradeNo = payment.optString("TradeNo", "")  //平台單號
                        val PaymentType = payment.optString("PaymentType", "")   //付款方式類型代碼
                        val PaymentTypeName = payment.optString("PaymentTypeName", "") //付款方式類型名稱
                        val PaymentTime = payment.optString("PaymentTime", "")  //付款完成時間
                        val Inst = payment.optString("Inst", "") //分期期別
                        val AccLinkType = payment.optString("AccLinkType", "")  //轉帳代碼
                        val AccLinkTypeName = payment.optString("AccLinkTypeName", "")  //轉帳代碼類型
                        val CVSNo = payment.optString("CVSNo", "")  //超商代碼
                        val VACCNo = payment.optString("VACCNo", "")  //虛擬帳號
                        val VACCBankCode = payment.optString("VACCBankCode", "")  //繳費銀行代號
                        val VACCBankCodeName = payment.optString("VACCBankCodeName", "")  //繳費銀行名稱
                        val VACCBankNo = payment.optString("VACCBankNo", "")  //繳費用虛擬帳號
                        // All twelve payment-result fields are optional and default to empty
                        // strings.
                        val BoqTradePayRlt = BOQTradePayRlt(TradeNo, PaymentType, PaymentTypeName, PaymentTime, Inst, AccLinkType, AccLinkTypeName, CVSNo, VACCNo, VACCBankCode, VACCBankCodeName, VACCBankNo)

                        // The completed-trade shape leaves the four form fields empty and uses a
                        // default BOQToStoreApp, so the two shapes differ in which group of fields
                        // is filled.
                        val FormURL = ""
                        val MerchantID_ = ""
                        val PostData_ = ""
                        val Pos_ = ""
                        val ToStoreApp = BOQToStoreApp()

                        val returnData = BOQResult(BoqMerchantInfo, BoqTradeInfo, BoqTradePayRlt, FormURL, MerchantID_, PostData_, Pos_, ToStoreApp)

                        // Both shapes go out as 73731 to onSuccess(BOQResult).
                        uiHandler.obtainMessage(73731, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
                    }
                }
            }
        } else {
            // In the form branch FormURL is optional, but FormData is fetched with getJSONObject
            // and must exist.
            val FormURL = root.optString("FormURL", "")
            root.getJSONObject("FormData")?.let {formData->
                val FormData_MerchantID = formData.optString("MerchantID_", "")
                // The keys read from FormData end in an underscore, unlike the MerInfo keys.
                val FormData_PostData = formData.optString("PostData_", "")
                val FormData_Pos = formData.optString("Pos_", "")

                // The merchant, trade, payment-result and store-app parts are default-constructed,
                // so only the form fields carry data.
                val BoqMerchantInfo = BOQMerchantInfo()
                val BoqTradeInfo = BOQTradeInfo()
                val BoqTradePayRlt = BOQTradePayRlt()
                val BoqToStoreApp = BOQToStoreApp()


                val returnData = BOQResult(BoqMerchantInfo, BoqTradeInfo, BoqTradePayRlt, FormURL, FormData_MerchantID, FormData_PostData, FormData_Pos, BoqToStoreApp)

                uiHandler.obtainMessage(73731, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
            }
        }
    }

    /*
     * BOQ-04
     */
    private fun sendBoq04(uiHandler: Handler, res: ApiResponse, cb: ApiCallback) {
        val json = res.resultOrEmpty.toString()
        // BOQ-04 follows BOQ-02 step for step, with two differences: it reads TradeInfo's
        // QRCodeVal, and it fetches Setting with optJSONObject. Its VaccBank array is still read
        // without a null check, so a missing Setting still throws.
        JSONObject(json).also {root->
            //商店代號資訊
            root.optJSONObject("MerInfo").let {merInfo->
                //交易明細表
                root.optJSONObject("TradeInfo").let {tradeInfo->
                    //付款方式
                    root.optJSONObject("PaymentInfo").let {paymentInfo->
                        //手續費資訊
                        root.optJSONObject("PaymentFeeInfo").let {paymentFeeInfo->
                            //付款結果
                            root.optJSONObject("PaymentConfirm").let {paymentConfirm->
                                val MerID = merInfo.optString("MerID", "")   //商店代號
                                val MerName = merInfo.optString("MerName", "")    //商店名稱 (中文)
                                val MerEName = merInfo.optString("MerEName", "")    //商店名稱 (英文)
                                val MerAddr = merInfo.optString("MerAddr", "")    //商店地址
                                val MerExportDay = merInfo.optString("MerExportDay", "")    //出款周期
                                val MerMemName = merInfo.optString("MerMemName", "")    //商店會員名稱
                                val MerMemEName = merInfo.optString("MerMemEName", "")    //商店會員名稱 (英文)
                                val MemAccCode = merInfo.optString("MemAccCode", "")
                                val MerCustodyDesc = merInfo.optString("MerCustodyDesc", "")
                                val boqMerchantInfo = BOQMerchantInfo(MerID, MerName, MerEName, MerAddr, MerExportDay, MerMemName, MerMemEName, MemAccCode, MerCustodyDesc)

                                val QRCodeVal = tradeInfo.optString("QRCodeVal", "")  //QRCode
                                val LangType = tradeInfo.optString("LangType", "")  //語系
                                val OrderNo = tradeInfo.optString("OrderNo", "")   //商店訂單編號
                                val OrderAmt = tradeInfo.optString("OrderAmt", "") //訂單金額
                                val OrderDesc = tradeInfo.optString("OrderDesc", "")  //訂單描述
                                val ExpireDate = tradeInfo.optString("ExpireDate", "") //有效日期
                                val ExpireTime = tradeInfo.optString("ExpireTime", "")  //有效時間
                                // QRCodeVal goes into the last constructor slot, the one BOQ-02
                                // fills with an empty string.
                                val boqTradeInfo = BOQTradeInfo(LangType, OrderNo, OrderAmt, OrderDesc, ExpireDate, ExpireTime, QRCodeVal)

                                //付款方式
                                val PaymentInfo_CreditOnce = paymentInfo.optString("CREDIT_ONCE", "")
                                val PaymentInfo_CreditInst = paymentInfo.optString("CREDIT_INST", "")
                                val PaymentInfo_CreditRed = paymentInfo.optString("CREDIT_RED", "")
                                val PaymentInfo_ATMVacc = paymentInfo.optString("VACC", "")
                                val PaymentInfo_StoreCode = paymentInfo.optString("CVS", "")
                                val PaymentInfo_Cvacc = paymentInfo.optString("P2GEACC", "")
                                val PaymentInfo_ATMTranFunds = paymentInfo.optString("ACCLINK", "")
                                val boqPaymentInfo = BOQPaymentInfo(PaymentInfo_CreditOnce, PaymentInfo_CreditInst, PaymentInfo_CreditRed, PaymentInfo_ATMVacc, PaymentInfo_StoreCode, PaymentInfo_Cvacc, PaymentInfo_ATMTranFunds)

                                //手續費資訊
                                val PaymentFeeInfo_CreditOnce = paymentFeeInfo.optString("CREDIT_ONCE", "")
                                val PaymentFeeInfo_CreditInst = paymentFeeInfo.optString("CREDIT_INST", "")
                                val PaymentFeeInfo_CreditRed = paymentFeeInfo.optString("CREDIT_RED", "")
                                val PaymentFeeInfo_ATMVacc = paymentFeeInfo.optString("VACC", "")
                                val PaymentFeeInfo_StoreCode = paymentFeeInfo.optString("CVS", "")
                                val PaymentFeeInfo_Cvacc = paymentFeeInfo.optString("P2GEACC", "")
                                val PaymentFeeInfo_ATMTranFunds = paymentFeeInfo.optString("ACCLINK", "")
                                val boqPaymentFeeInfo = BOQPaymentInfo(PaymentFeeInfo_CreditOnce, PaymentFeeInfo_CreditInst, PaymentFeeInfo_CreditRed, PaymentFeeInfo_ATMVacc, PaymentFeeInfo_StoreCode, PaymentFeeInfo_Cvacc, PaymentFeeInfo_ATMTranFunds)

                                //付款結果
                                val PaymentConfirm_CreditOnce = paymentConfirm.optString("CREDIT_ONCE", "")
                                val PaymentConfirm_CreditInst = paymentConfirm.optString("CREDIT_INST", "")
                                val PaymentConfirm_CreditRed = paymentConfirm.optString("CREDIT_RED", "")
                                val PaymentConfirm_ATMVacc = paymentConfirm.optString("VACC", "")
                                val PaymentConfirm_StoreCode = paymentConfirm.optString("CVS", "")
                                val PaymentConfirm_Cvacc = paymentConfirm.optString("P2GEACC", "")
                                val PaymentConfirm_ATMTranFunds = paymentConfirm.optString("ACCLINK", "")
                                val boqPaymentConfirm = BOQPaymentInfo(PaymentConfirm_CreditOnce, PaymentConfirm_CreditInst, PaymentConfirm_CreditRed, PaymentConfirm_ATMVacc, PaymentConfirm_StoreCode, PaymentConfirm_Cvacc, PaymentConfirm_ATMTranFunds)

                                root.optJSONObject("Setting").let {setting->
                                    //ATM銀行代號
                                    val SettingAtmBankCode = setting.optJSONArray("VaccBank")
                                    val atmBankList = arrayListOf<String>()
                                    for (i in 0 until SettingAtmBankCode.length()) {
                                        atmBankList.add(SettingAtmBankCode.getString(i))
                                    }

                                    //信用卡分期銀行
                                    val SettingInstKey = setting.optJSONObject("InstBank")

                                    // Same installment layout as BOQ-02: either empty, or exactly
                                    // six lists for terms 3, 6, 12, 18, 24 and 30, in that order.
                                    val bankList6 = arrayListOf<ArrayList<String>>()
                                    val bankList3Name = arrayListOf<String>()
                                    val bankList6Name = arrayListOf<String>()
                                    val bankList12Name = arrayListOf<String>()
                                    val bankList18Name = arrayListOf<String>()
                                    val bankList24Name = arrayListOf<String>()
                                    val bankList30Name = arrayListOf<String>()

                                    if(SettingInstKey!=null) {
                                        val SettingInst3Key = SettingInstKey.optJSONArray("3")
                                        val SettingInst6Key = SettingInstKey.optJSONArray("6")
                                        val SettingInst12Key = SettingInstKey.optJSONArray("12")
                                        val SettingInst18Key = SettingInstKey.optJSONArray("18")
                                        val SettingInst24Key = SettingInstKey.optJSONArray("24")
                                        val SettingInst30Key = SettingInstKey.optJSONArray("30")
                                        if (SettingInst3Key != null) {
                                            for (i in 0 until SettingInst3Key.length()) {
                                                bankList3Name.add(SettingInst3Key.getString(i))
                                            }
                                        }
                                        if (SettingInst6Key != null) {
                                            for (i in 0 until SettingInst6Key.length()) {
                                                bankList6Name.add(SettingInst6Key.getString(i))
                                            }
                                        }
                                        if (SettingInst12Key != null) {
                                            for (i in 0 until SettingInst12Key.length()) {
                                                bankList12Name.add(SettingInst12Key.getString(i))
                                            }
                                        }
                                        if (SettingInst18Key != null) {
                                            for (i in 0 until SettingInst18Key.length()) {
                                                bankList18Name.add(SettingInst18Key.getString(i))
                                            }
                                        }
                                        if (SettingInst24Key != null) {
                                            for (i in 0 until SettingInst24Key.length()) {
                                                bankList24Name.add(SettingInst24Key.getString(i))
                                            }
                                        }
                                        if (SettingInst30Key != null) {
                                            for (i in 0 until SettingInst30Key.length()) {
                                                bankList30Name.add(SettingInst30Key.getString(i))
                                            }
                                        }
                                        bankList6.add(bankList3Name)
                                        bankList6.add(bankList6Name)
                                        bankList6.add(bankList12Name)
                                        bankList6.add(bankList18Name)
                                        bankList6.add(bankList24Name)
                                        bankList6.add(bankList30Name)
                                    }

                                    //紅利折抵銀行代碼
                                    val SettingRedKey = setting.optJSONArray("RedBank")
                                    val redList = arrayListOf<String>()
                                    for (i in 0 until SettingRedKey.length()) {
                                        redList.add(SettingRedKey.getString(i))
                                    }
                                    val BoqToStoreAppDefault = BOQToStoreApp()

                                    val returnData = BOQMerchant(boqMerchantInfo, boqTradeInfo, boqPaymentInfo, boqPaymentFeeInfo, boqPaymentConfirm, atmBankList, bankList6, redList, BoqToStoreAppDefault)
                                    // The result is sent with code 73732, which reaches
                                    // onBoqMerchantUpdate, whereas BOQ-02's 73730 reaches onSuccess.
                                    uiHandler.obtainMessage(73732, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /*
     * BOQ-05
     */
    private fun sendBoq05(uiHandler: Handler, res: ApiResponse, cb: ApiCallback) {
        // BOQ-05 handles the same two shapes as BOQ-03. In both it also reads an optional
        // ToStoreApp object, and both send code 73733.
        val json = res.resultOrEmpty.toString()
        val root = JSONObject(json)
        if(!root.isNull("MerInfo")) {
            //商店代號資訊
            root.getJSONObject("MerInfo")?.let { merInfo ->
                //交易資訊
                root.getJSONObject("TradeInfo")?.let { tradeInfo ->
                    root.getJSONObject("TradePayRlt")?.let { payment ->
                        val MerchantID = merInfo.optString("MerID", "")   //店商代號
                        val MerName = merInfo.optString("MerName", "")    //店商名稱
                        val MerEName = merInfo.optString("MerEName", "")    //店商名稱 (英文)
                        val MerAddr = merInfo.optString("MerAddr", "")    //店商地址
                        val MerExportDay = merInfo.optString("MerExportDay", "")    //出款周期
                        val MerMemName = merInfo.optString("MerMemName", "")    //店商會員名稱
                        val MerMemEName = merInfo.optString("MerMemEName", "")    //店商會員名稱 (英文)
                        val MemAccCode = merInfo.optString("MemAccCode", "")
                        val MerCustodyDesc = merInfo.optString("MerCustodyDesc", "")
                        val BoqMerchantInfo = BOQMerchantInfo(MerchantID, MerName, MerEName, MerAddr, MerExportDay, MerMemName, MerMemEName, MemAccCode, MerCustodyDesc)

                        val LangType = tradeInfo.optString("LangType", "")  //頁面顯示語系
                        val OrderNo = tradeInfo.optString("OrderNo", "")   //訂單編號
                        val OrderAmt = tradeInfo.optString("OrderAmt", "") //訂單金額
                        val OrderDesc = tradeInfo.optString("OrderDesc", "")  //訂單描述
                        val ExpireDate = tradeInfo.optString("ExpireDate", "") //有效日期
                        val ExpireTime = tradeInfo.optString("ExpireTime", "")  //有效時間
                        val qrCodeVal = ""
                        val BoqTradeInfo = BOQTradeInfo(LangType, OrderNo, OrderAmt, OrderDesc, ExpireDate, ExpireTime, qrCodeVal)

                        val TradeNo = payment.optString("TradeNo", "")  //平台單號
                        val PaymentType = payment.optString("PaymentType", "")   //付款方式類型代碼
                        val PaymentTypeName = payment.optString("PaymentTypeName", "") //付款方式類型名稱
                        val PaymentTime = payment.optString("PaymentTime", "")  //付款完成時間
                        val Inst = payment.optString("Inst", "") //分期期別
                        val AccLinkType = payment.optString("AccLinkType", "")  //轉帳代碼
                        val AccLinkTypeName = payment.optString("AccLinkTypeName", "")  //轉帳代碼類型
                        val CVSNo = payment.optString("CVSNo", "")  //超商代碼
                        val VACCNo = payment.optString("VACCNo", "")  //虛擬帳號
                        val VACCBankCode = payment.optString("VACCBankCode", "")  //繳費銀行代號
                        val VACCBankCodeName = payment.optString("VACCBankCodeName", "")  //繳費銀行名稱
                        val VACCBankNo = payment.optString("VACCBankNo", "")  //繳費用虛擬帳號
                        val BoqTradePayRlt = BOQTradePayRlt(TradeNo, PaymentType, PaymentTypeName, PaymentTime, Inst, AccLinkType, AccLinkTypeName, CVSNo, VACCNo, VACCBankCode, VACCBankCodeName, VACCBankNo)

                        val FormURL = ""
                        val MerchantID_ = ""
                        val PostData_ = ""
                        val Pos_ = ""
                        // ToStoreApp is parsed only when it is present and not JSON null, and its
                        // four fields default to empty strings. Otherwise the default
                        // BOQToStoreApp is used.
                        val ToStoreApp = if(!root.isNull("ToStoreApp")) {
                            root.getJSONObject("ToStoreApp").let { toStoreApp ->
                                val Status = toStoreApp.optString("Status", "")
                                val Mid = toStoreApp.optString("MerchantID", "")
                                val TradeInfo = toStoreApp.optString("TradeInfo", "")
                                val TradeSha = toStoreApp.optString("TradeSha", "")
                                BOQToStoreApp(Status, Mid, TradeInfo, TradeSha)
                            }
                        } else {
                            BOQToStoreApp()
                        }

                        val returnData = BOQResult(BoqMerchantInfo, BoqTradeInfo, BoqTradePayRlt, FormURL, MerchantID_, PostData_, Pos_, ToStoreApp)

                        // The result is sent with code 73733, so BOQ-05 results reach
                        // onBoqResultUpdate, whereas BOQ-03's 73731 reaches onSuccess.
                        uiHandler.obtainMessage(73733, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
                    }
                }
            }
        } else {
            val FormURL = root.optString("FormURL", "")
            // As in BOQ-03, FormData must exist in the form branch or getJSONObject throws.
            root.getJSONObject("FormData")?.let { formData ->
                val FormData_MerchantID = formData.optString("MerchantID_", "")
                val FormData_PostData = formData.optString("PostData_", "")
                val FormData_Pos = formData.optString("Pos_", "")

                val BoqMerchantInfo = BOQMerchantInfo()
                val BoqTradeInfo = BOQTradeInfo()
                val BoqTradePayRlt = BOQTradePayRlt()
                // The form branch reads ToStoreApp the same way, so a redirect response can carry
                // store-app data as well.
                val BoqToStoreApp = if(!root.isNull("ToStoreApp")) {
                    root.getJSONObject("ToStoreApp").let { toStoreApp ->
                        val Status = toStoreApp.optString("Status", "")
                        val Mid = toStoreApp.optString("MerchantID", "")
                        val TradeInfo = toStoreApp.optString("TradeInfo", "")
                        val TradeSha = toStoreApp.optString("TradeSha", "")
                        BOQToStoreApp(Status, Mid, TradeInfo, TradeSha)
                    }
                } else {
                    BOQToStoreApp()
                }


                val returnData = BOQResult(BoqMerchantInfo, BoqTradeInfo, BoqTradePayRlt, FormURL, FormData_MerchantID, FormData_PostData, FormData_Pos, BoqToStoreApp)

                uiHandler.obtainMessage(73733, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
            }
        }
    }

    /**
     * Pairs a callback with an untyped payload. The messages in this file are wrapped in
     * UiHandler.CallbackAdapter, which is the type the private handler's check accepts.
     */
    data class CallbackAdapter(val callback: ApiCallback, val data: Any?)
}
