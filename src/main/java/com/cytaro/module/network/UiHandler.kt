/*
 * Delivers results from background work to an ApiCallback on the main thread. A sender puts a
 * CallbackAdapter, holding the callback and its payload, in a Message's obj, and puts a result
 * code in what. handleMessage then casts the payload to the type that code expects and calls the
 * matching callback method. The cast is the only check that the code and the payload type agree. A
 * wrong payload, or an exception thrown by the callback, becomes an onFailure call with a FAIL
 * ApiResponse; a null message or a foreign obj reaches no callback and is only logged.
 */
package com.cytaro.module.network

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cytaro.module.ApiCallback
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.Atf09Request
import com.cytaro.module.data.AtfToken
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
import com.cytaro.module.data.MemberAccountLimits
import com.cytaro.module.data.MemberAuth
import com.cytaro.module.data.MemberProfile
import com.cytaro.module.data.MemberTalk
import com.cytaro.module.data.MemberVerification
import com.cytaro.module.data.MemberDetailList
import com.cytaro.module.data.QrPaymentResponse
import com.cytaro.module.data.QrTradeResponse
import com.cytaro.module.data.OrderResponse
import com.cytaro.module.data.MerchantTradeInfo2
import com.cytaro.module.data.PaymentRequest
import com.cytaro.module.data.TradeAuthResponse
import com.cytaro.module.data.TradeInfoResponse
import com.cytaro.module.data.Set01Data
import com.cytaro.module.data.TaxBankInfo
import com.cytaro.module.data.TaxBankAccount
import com.cytaro.module.data.TaxPeriod
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.module.objects.BOQResult
import com.cytaro.module.util.Logger

/**
 * Payloads travel as Any?, so a cast to a generic type such as Map<String, FriendInfo2> checks
 * only the outer type at runtime, and this suppression covers those warnings; array casts check
 * their element type, because JVM arrays keep it.
 */
@Suppress("UNCHECKED_CAST")
class UiHandler : Handler(Looper.getMainLooper()) {

    /**
     * The only obj this handler accepts. data must hold exactly the type that the message's what
     * code expects, and only 0x11001 lets it be null without failing.
     */
    data class CallbackAdapter(
        val callback: ApiCallback,
        val data : Any?
    )

    /**
     * Named codes for the general results and the three redirect stages; every other code is a
     * literal in handleMessage, so a sender must use the same number.
     */
    companion object{
        const val RETURN_JSON               = 0x0001
        const val RETURN_ApiResponse        = 0x0002
        const val RETURN_QRCODE             = 0x0003
        const val RETURN_VIDEO              = 0x0004
        const val RETURN_BACK               = 0x0005

        const val RedirectStage1            = 0x1001//ATF
        /**
         * Stages 2 and 3 deliver the same Atf09Request type through the same onSuccess overload,
         * so the callback cannot tell them apart from the payload.
         */
        const val RedirectStage2            = 0x1005
        const val RedirectStage3            = 0x1009
    }

    /**
     * The outer try handles a message that cannot be routed at all, and the inner one handles
     * anything that fails once the adapter is known, so a failure reaches a callback only when one
     * was found.
     */
    override fun handleMessage(msg: Message?) {
        try {
            // Throwing here instead of returning sends a null message to the outer catch, where it
            // is logged.
            if (msg == null) throw NullPointerException("Message is null.")
            System.out.println("Dana : " + msg)
            // Any other obj, including null, fails this check and reaches the outer catch through
            // the throw in the else branch below.
            if (msg.obj is CallbackAdapter) {
                val adapter = msg.obj as CallbackAdapter

                try {
                    // Each case casts data and calls one callback method. A code with no case here
                    // falls to else and reports FAIL with JE001 in its message, without throwing.
                    when (msg.what) {
                        // A successful JSON result and a failed one carry the same ApiResponse
                        // type; only the code picks onSuccess or onFailure.
                        RETURN_JSON -> adapter.callback.onSuccess(adapter.data as ApiResponse)
                        RETURN_ApiResponse -> adapter.callback.onFailure(adapter.data as ApiResponse)
                        // A QR code result arrives as a plain String and goes to onJson, not to
                        // onSuccess.
                        RETURN_QRCODE -> adapter.callback.onJson(adapter.data as String)
                        // onRetry always gets an empty first argument here; only the Runnable
                        // comes from the sender.
                        RETURN_VIDEO -> adapter.callback.onRetry("", adapter.data as Runnable)
                        // This already runs on the main thread, but the Runnable is passed to the
                        // callback's postToMainThread rather than run here, so when it runs is up
                        // to that callback.
                        RETURN_BACK -> adapter.callback.postToMainThread(adapter.data as Runnable)
                        RedirectStage1 -> adapter.callback.onSuccess(adapter.data as AtfToken)
                        RedirectStage2 -> adapter.callback.onSuccess(adapter.data as Atf09Request)
                        RedirectStage3 -> adapter.callback.onSuccess(adapter.data as Atf09Request)

                        0x2003 -> adapter.callback.onStringData(adapter.data as String)
                        0x2005 -> adapter.callback.onSuccess(adapter.data as OutputData)
                        0x2007 -> adapter.callback.onSuccess(adapter.data as OutputPayload)
                        0x2010 -> adapter.callback.onSuccess(adapter.data as VersionInfo)
                        0x2011 -> adapter.callback.onSuccess(adapter.data as PolicyBundle)
                        0x2012 -> adapter.callback.onSuccess(adapter.data as SessionLink)
                        0x2014 -> adapter.callback.onSuccess(adapter.data as SessionInfo)
                        0x2015 -> adapter.callback.onSuccess(adapter.data as SessionHolder)

                        // The member status and its parts arrive packed in one array
                        0x2016 -> {
                            // With fewer than five elements the lookup throws an index error, and
                            // any extra elements are ignored. Every argument is cast before the
                            // call, so a short array or a mistyped element ends in the JE002
                            // failure and onSuccess never sees partial data.
                            val data = adapter.data as Array<*>

                            adapter.callback.onSuccess(
                                data[0] as MemberProfile,
                                data[1] as MemberAccountLimits,
                                data[2] as MemberVerification,
                                data[3] as MemberTalk,
                                data[4] as MemberAuth
                            )
                        }

                        0x2019 -> adapter.callback.onRestoreCode(adapter.data as String)
                        0x2020 -> adapter.callback.onSuccess(adapter.data as MonthlyTransferRecord)
                        0x2025 -> adapter.callback.onSuccess(adapter.data as MemberSessionData)
                        // The array cast checks the element class at runtime, so an array of
                        // another class fails here rather than later inside the callback.
                        0x2029 -> adapter.callback.onSuccess(adapter.data as Array<CityTownList>)
                        // The code numbers here do not follow the function codes: 0x2030 carries
                        // MEM-34 and 0x2031 carries MEM-35, so a new code must be checked against
                        // this table rather than worked out from the name.
                        0x2030 -> adapter.callback.onSuccess(adapter.data as Array<MerchantInfo>)
                        0x2031 -> adapter.callback.onSuccess(adapter.data as Array<AreaInfo>)

                        0x3001 -> adapter.callback.onSuccess(adapter.data as TransferFee)
                        0x3002 -> adapter.callback.onSuccess(adapter.data as WithdrawSummary)
                        0x3005 -> adapter.callback.onSuccess(adapter.data as BalanceDetail)
                        0x3006 -> adapter.callback.onSuccess(adapter.data as Array<BankCodeInfo>)
                        0x3008 -> adapter.callback.onSuccess(adapter.data as Array<BankAccountInfo>)
                        0x3009 -> adapter.callback.onSuccess(adapter.data as EXC09)
                        0x3011 -> {
                            // Element 0 is the CreditCardInfo array and element 1 is a String, in that
                            // order.
                            val data = adapter.data as Array<*>

                            adapter.callback.onSuccess(
                                data[0] as Array<CreditCardInfo>,
                                data[1] as String
                            )
                        }
                        // 0x3012 carries EXC-13, so the code does not match the function code's number.
                        0x3012 -> adapter.callback.onSuccess(adapter.data as Array<PaymentTransaction>)
                        0x3014 -> adapter.callback.onSuccess(adapter.data as PaymentResult2)
                        0x3016 -> adapter.callback.onSuccess(adapter.data as Array<TradeProcessRecord>)
                        0x3017 -> adapter.callback.onSuccess(adapter.data as UsageLimit)
                        0x3018 -> adapter.callback.onSuccess(adapter.data as Array<PaymentRecord>)

                        0x4001 -> adapter.callback.onSuccess(adapter.data as Array<FriendInfo>)
                        0x4002 -> adapter.callback.onSuccess(adapter.data as FriendResult)
                        // 0x4008 and 0x4009 both carry FriendInfo2 data, one as an array and one
                        // keyed by String.
                        0x4008 -> adapter.callback.onSuccess(adapter.data as Array<FriendInfo2>)
                        // Unlike the array cases, this cast and the Map<Int, Array<MemberInfo>>
                        // one below check only that data is a Map; keys and values are not checked
                        // until the callback reads them.
                        0x4009 -> adapter.callback.onSuccess(adapter.data as Map<String, FriendInfo2>)
                        0x4011 -> adapter.callback.onMemberInfoMap(adapter.data as Map<Int, Array<MemberInfo>>)

                        0x5008 -> adapter.callback.onSuccess(adapter.data as RegistrationMessage)
                        0x5010 -> adapter.callback.onSuccess(adapter.data as Array<FriendMessage>)

                        0x6001 -> adapter.callback.onSuccess(adapter.data as Set01Data)

                        0x7001 -> adapter.callback.onSuccess(adapter.data as MemberDetailList)
                        0x7004 -> adapter.callback.onSuccess(adapter.data as QrPaymentResponse)
                        0x7005 -> adapter.callback.onSuccess(adapter.data as QrTradeResponse)
                        0x7010 -> adapter.callback.onSuccess(adapter.data as OrderResponse)
                        0x7011 -> adapter.callback.onSuccess(adapter.data as MerchantTradeInfo2)
                        // From 0x7012 on the codes do not match the function codes: 0x7012 carries
                        // O2O-31, 0x7014 O2O-40 and 0x7015 O2O-41, and 0x7013 reuses the
                        // MerchantTradeInfo2 payload.
                        0x7012 -> adapter.callback.onSuccess(adapter.data as PaymentRequest)
                        // 0x7011 and 0x7013 carry the same type but reach different methods,
                        // onSuccess and onMerchantTradeInfo2Update, so only the code decides which
                        // one is called.
                        0x7013 -> adapter.callback.onMerchantTradeInfo2Update(adapter.data as MerchantTradeInfo2)
                        0x7014 -> adapter.callback.onSuccess(adapter.data as TradeAuthResponse)
                        0x7015 -> adapter.callback.onSuccess(adapter.data as TradeInfoResponse)

                        0x8001 -> adapter.callback.onSuccess(adapter.data as Array<PaymentItem>)
                        0x8002 -> adapter.callback.onSuccess(adapter.data as MerchantQueryResult)
                        0x8003 -> adapter.callback.onUrl(adapter.data as String)
                        0x8004 -> adapter.callback.onSuccess(adapter.data as Array<CardInvoiceInfo>)
                        0x8005 -> adapter.callback.onSuccess(adapter.data as CardInvoiceInfo)
                        0x8010 -> adapter.callback.onSuccess(adapter.data as CardBankInfo)
                        0x8099 -> adapter.callback.onSuccess(adapter.data as MerchantTradeInfo)

                        0x9001 -> adapter.callback.onSuccess(adapter.data as Array<CodeName>)

                        0x10002 -> adapter.callback.onSuccess(adapter.data as Array<SerialInfo>)

                        // This is the only cast to a nullable type, so a null payload reaches
                        // onSuccess as null instead of failing.
                        0x11001 -> adapter.callback.onSuccess(adapter.data as HashMap<String, String>?)
                        0x11002 -> adapter.callback.onSuccess(adapter.data as Array<TaxBankInfo>)
                        0x11003 -> adapter.callback.onSuccess(adapter.data as Array<TaxBankAccount>)
                        0x11004 -> {
                            // Same two-element layout as 0x3011: element 0 is the TaxPeriod array
                            // and element 1 is a String. A missing or mistyped element ends in
                            // JE002.
                            val data = adapter.data as Array<*>

                            adapter.callback.onSuccess(
                                data[0] as Array<TaxPeriod>,
                                data[1] as String
                            )
                        }

                        // BOQ-01 reuses the MemberDetailList payload type.
                        0x12001 -> adapter.callback.onMemberDetailListUpdate(adapter.data as MemberDetailList)
                        // 0x12002 and 0x12004 both carry BOQMerchant, as 0x12003 and 0x12005 both
                        // carry BOQResult; the lower code of each pair goes to onSuccess and the
                        // higher one to an update method.
                        0x12002 -> adapter.callback.onSuccess(adapter.data as BOQMerchant)
                        0x12003 -> adapter.callback.onSuccess(adapter.data as BOQResult)
                        0x12004 -> adapter.callback.onBoqMerchantUpdate(adapter.data as BOQMerchant)
                        0x12005 -> adapter.callback.onBoqResultUpdate(adapter.data as BOQResult)

                        // The cast passes the same ByteArray reference on, so the callback gets
                        // the sender's array itself.
                        0x13001 -> adapter.callback.onSuccess(adapter.data as ByteArray)

                        else -> adapter.callback.onFailure(
                            ApiResponse("", "FAIL", "\u8cc7\u6599\u683c\u5f0f\u932f\u8aa4(JE001)", null)
                        )
                    }
                }
                catch (e:Exception){
                    // Reached for a failed cast, a null payload, a short array, or any exception
                    // thrown inside the callback method itself. In the last case onSuccess may
                    // already have run in part before onFailure is called on the same callback.
                    adapter.callback.onFailure(
                        ApiResponse("", "FAIL", "\u8cc7\u6599\u683c\u5f0f\u932f\u8aa4(JE002)", null))
                    // The exception is printed and not rethrown, so the message counts as handled
                    // and nothing else sees the error.
                    println("Dana : " + e.toString())
                    println("Dana : " + e.message)
                }
            } else throw NullPointerException("Message's Object is not CallbackAdapter.")
        }
        catch (e:Exception){
            // A null message, a foreign obj, or an exception thrown by onFailure in the inner
            // catch ends here, and no callback is called from this branch. The base
            // Handler.handleMessage does nothing by default.
            super.handleMessage(msg)
            // Only e.message is logged, not the stack trace, so the log alone may not show where
            // the error came from.
            Logger.logInfo("UIHandler", "UIHandler error. => ${e.message}")
        }
    }
}
