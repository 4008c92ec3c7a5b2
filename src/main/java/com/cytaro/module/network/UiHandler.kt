package com.cytaro.module.network

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.cytaro.module.ApiCallback
import com.cytaro.module.data.ApiResponse
import com.cytaro.module.data.Atf09Request
import com.cytaro.module.data.AtfToken
import com.cytaro.module.data.BFF01
import com.cytaro.module.data.BFF02
import com.cytaro.module.data.BFF09
import com.cytaro.module.data.BFF11
import com.cytaro.module.data.CBS02
import com.cytaro.module.data.DNT01
import com.cytaro.module.data.EXC01
import com.cytaro.module.data.EXC02
import com.cytaro.module.data.EXC05
import com.cytaro.module.data.EXC06
import com.cytaro.module.data.EXC08
import com.cytaro.module.data.EXC09
import com.cytaro.module.data.EXC11
import com.cytaro.module.data.EXC13
import com.cytaro.module.data.EXC14
import com.cytaro.module.data.EXC16
import com.cytaro.module.data.EXC17
import com.cytaro.module.data.EXC18
import com.cytaro.module.data.MEM05
import com.cytaro.module.data.MEM07
import com.cytaro.module.data.MEM10
import com.cytaro.module.data.MEM11
import com.cytaro.module.data.MEM12
import com.cytaro.module.data.MEM14
import com.cytaro.module.data.MEM15
import com.cytaro.module.data.MEM20
import com.cytaro.module.data.MEM25
import com.cytaro.module.data.MEM29
import com.cytaro.module.data.MEM34
import com.cytaro.module.data.MEM35
import com.cytaro.module.data.MPG01
import com.cytaro.module.data.MPG02
import com.cytaro.module.data.MPG04
import com.cytaro.module.data.MPG05
import com.cytaro.module.data.MPG10
import com.cytaro.module.data.MPG99
import com.cytaro.module.data.MSG08
import com.cytaro.module.data.MSG10
import com.cytaro.module.data.MemberAccountLimits
import com.cytaro.module.data.MemberAuth
import com.cytaro.module.data.MemberProfile
import com.cytaro.module.data.MemberTalk
import com.cytaro.module.data.MemberVerification
import com.cytaro.module.data.O2O01
import com.cytaro.module.data.O2O04
import com.cytaro.module.data.O2O05
import com.cytaro.module.data.O2O10
import com.cytaro.module.data.O2O11
import com.cytaro.module.data.O2O31
import com.cytaro.module.data.O2O40
import com.cytaro.module.data.O2O41
import com.cytaro.module.data.PostRequest
import com.cytaro.module.data.SET01
import com.cytaro.module.data.TAX02
import com.cytaro.module.data.TAX03
import com.cytaro.module.data.TaxPeriod
import com.cytaro.module.objects.BOQMerchant
import com.cytaro.module.objects.BOQResult
import com.cytaro.module.util.Logger

/**
 * Each `what` code is paired with one fixed payload type, so the casts below are unchecked; a
 * sender that pairs a code with the wrong payload is caught at run time by the inner catch, not at
 * compile time.
 */
@Suppress("UNCHECKED_CAST")
class UiHandler : Handler(Looper.getMainLooper()) {

    /**
     * Carries the callback and its payload together in Message.obj; `data` must match the type
     * that `msg.what` expects below.
     */
    data class CallbackAdapter(
        val callback: ApiCallback,
        val data : Any?
    )

    companion object{
        /**
         * Reserved codes for generic results; codes from 0x2000 up are grouped by prefix, so the
         * high digits pick the API family and the low digits pick the call.
         */
        const val RETURN_JSON               = 0x0001
        const val RETURN_ApiResponse        = 0x0002
        const val RETURN_QRCODE             = 0x0003
        const val RETURN_VIDEO              = 0x0004
        const val RETURN_BACK               = 0x0005

        /**
         * The redirect codes are spaced four apart and sit in their own 0x1000 range, apart from
         * the API families.
         */
        const val RedirectStage1            = 0x1001//ATF
        const val RedirectStage2            = 0x1005
        const val RedirectStage3            = 0x1009
    }

    /**
     * Failures in dispatch are reported through onFailure with code JE002 and unknown codes with
     * JE001; a missing message or a foreign obj goes to the outer catch and never reaches a
     * callback.
     */
    override fun handleMessage(msg: Message?) {
        try {
            // Turns a null message into an exception so that the outer catch handles it like a bad
            // obj.
            if (msg == null) throw NullPointerException("Message is null.")
            System.out.println("Dana : " + msg)
            // Any other obj type cannot be routed to a callback, so it falls through to the outer
            // catch.
            if (msg.obj is CallbackAdapter) {
                val adapter = msg.obj as CallbackAdapter

                try {
                    when (msg.what) {
                        // A successful JSON result and a failed one carry the same ApiResponse
                        // type; only the code picks onResponse or onFailure.
                        RETURN_JSON -> adapter.callback.onResponse(adapter.data as ApiResponse)
                        RETURN_ApiResponse -> adapter.callback.onFailure(adapter.data as ApiResponse)
                        RETURN_QRCODE -> adapter.callback.onQrCode(adapter.data as String)
                        // onVideo always gets an empty first argument here; only the Runnable
                        // comes from the sender.
                        RETURN_VIDEO -> adapter.callback.onVideo("", adapter.data as Runnable)
                        RETURN_BACK -> adapter.callback.onBack(adapter.data as Runnable)
                        RedirectStage1 -> adapter.callback.onAtf01(adapter.data as AtfToken)
                        RedirectStage2 -> adapter.callback.onAtf05(adapter.data as PostRequest)
                        RedirectStage3 -> adapter.callback.onAtf09(adapter.data as Atf09Request)

                        0x2003 -> adapter.callback.onMem03(adapter.data as String)
                        0x2005 -> adapter.callback.onMem05(adapter.data as MEM05)
                        0x2007 -> adapter.callback.onMem07(adapter.data as MEM07)
                        0x2010 -> adapter.callback.onMem10(adapter.data as MEM10)
                        0x2011 -> adapter.callback.onMem11(adapter.data as MEM11)
                        0x2012 -> adapter.callback.onMem12(adapter.data as MEM12)
                        0x2014 -> adapter.callback.onMem14(adapter.data as MEM14)
                        0x2015 -> adapter.callback.onMem15(adapter.data as MEM15)

                        // The member status and its parts arrive packed in one array
                        0x2016 -> {
                            // Expected order is profile, limits, verification, talk, auth; an
                            // array shorter than five throws and is reported as JE002.
                            val data = adapter.data as Array<*>

                            adapter.callback.onMem16(
                                data[0] as MemberProfile,
                                data[1] as MemberAccountLimits,
                                data[2] as MemberVerification,
                                data[3] as MemberTalk,
                                data[4] as MemberAuth
                            )
                        }

                        0x2019 -> adapter.callback.onMem19(adapter.data as String)
                        0x2020 -> adapter.callback.onMem20(adapter.data as MEM20)
                        0x2025 -> adapter.callback.onMem25(adapter.data as MEM25)
                        0x2029 -> adapter.callback.onMem29(adapter.data as Array<MEM29>)
                        // The code numbers here do not follow the handler names: 0x2030 goes to
                        // onMem34 and 0x2031 goes to onMem35, so a new code must be checked
                        // against this table rather than worked out from the name.
                        0x2030 -> adapter.callback.onMem34(adapter.data as Array<MEM34>)
                        0x2031 -> adapter.callback.onMem35(adapter.data as Array<MEM35>)

                        0x3001 -> adapter.callback.onExc01(adapter.data as EXC01)
                        0x3002 -> adapter.callback.onExc02(adapter.data as EXC02)
                        0x3005 -> adapter.callback.onExc05(adapter.data as EXC05)
                        0x3006 -> adapter.callback.onExc06(adapter.data as Array<EXC06>)
                        0x3008 -> adapter.callback.onExc08(adapter.data as Array<EXC08>)
                        0x3009 -> adapter.callback.onExc09(adapter.data as EXC09)
                        0x3011 -> {
                            // Element 0 is the EXC11 array and element 1 is a String, in that
                            // order.
                            val data = adapter.data as Array<*>

                            adapter.callback.onExc11(
                                data[0] as Array<EXC11>,
                                data[1] as String
                            )
                        }
                        // 0x3012 goes to onExc13, so the code does not match the handler's number.
                        0x3012 -> adapter.callback.onExc13(adapter.data as Array<EXC13>)
                        0x3014 -> adapter.callback.onExc14(adapter.data as EXC14)
                        0x3016 -> adapter.callback.onExc16(adapter.data as Array<EXC16>)
                        0x3017 -> adapter.callback.onExc17(adapter.data as EXC17)
                        0x3018 -> adapter.callback.onExc18(adapter.data as Array<EXC18>)

                        0x4001 -> adapter.callback.onBff01(adapter.data as Array<BFF01>)
                        0x4002 -> adapter.callback.onBff02(adapter.data as BFF02)
                        // 0x4008 goes to onBff09 and 0x4009 goes to onBff09Map; both carry BFF09
                        // data, one as an array and one keyed by String.
                        0x4008 -> adapter.callback.onBff09(adapter.data as Array<BFF09>)
                        0x4009 -> adapter.callback.onBff09Map(adapter.data as Map<String, BFF09>)
                        0x4011 -> adapter.callback.onBff11(adapter.data as Map<Int, Array<BFF11>>)

                        0x5008 -> adapter.callback.onMsg08(adapter.data as MSG08)
                        0x5010 -> adapter.callback.onMsg10(adapter.data as Array<MSG10>)

                        0x6001 -> adapter.callback.onSet01(adapter.data as SET01)

                        0x7001 -> adapter.callback.onO2o01(adapter.data as O2O01)
                        0x7004 -> adapter.callback.onO2o04(adapter.data as O2O04)
                        0x7005 -> adapter.callback.onO2o05(adapter.data as O2O05)
                        0x7010 -> adapter.callback.onO2o10(adapter.data as O2O10)
                        0x7011 -> adapter.callback.onO2o11(adapter.data as O2O11)
                        // From 0x7012 on the codes do not match the handler names: 0x7012 goes to
                        // onO2o31, 0x7014 to onO2o40 and 0x7015 to onO2o41, and 0x7013 reuses the
                        // O2O11 payload.
                        0x7012 -> adapter.callback.onO2o31(adapter.data as O2O31)
                        0x7013 -> adapter.callback.onO2o13(adapter.data as O2O11)
                        0x7014 -> adapter.callback.onO2o40(adapter.data as O2O40)
                        0x7015 -> adapter.callback.onO2o41(adapter.data as O2O41)

                        0x8001 -> adapter.callback.onMpg01(adapter.data as Array<MPG01>)
                        0x8002 -> adapter.callback.onMpg02(adapter.data as MPG02)
                        0x8003 -> adapter.callback.onMpg03(adapter.data as String)
                        0x8004 -> adapter.callback.onMpg04(adapter.data as Array<MPG04>)
                        0x8005 -> adapter.callback.onMpg05(adapter.data as MPG05)
                        0x8010 -> adapter.callback.onMpg10(adapter.data as MPG10)
                        0x8099 -> adapter.callback.onMpg99(adapter.data as MPG99)

                        0x9001 -> adapter.callback.onDnt01(adapter.data as Array<DNT01>)

                        // Codes above 0xFFFF keep the family-prefix pattern: 0x10002 is family
                        // 0x10, call 02.
                        0x10002 -> adapter.callback.onCbs02(adapter.data as Array<CBS02>)

                        // This is the only cast to a nullable type, so a null payload reaches
                        // onTax01 as null instead of failing.
                        0x11001 -> adapter.callback.onTax01(adapter.data as HashMap<Any, Any>?)
                        0x11002 -> adapter.callback.onTax02(adapter.data as Array<TAX02>)
                        0x11003 -> adapter.callback.onTax03(adapter.data as Array<TAX03>)
                        0x11004 -> {
                            // Element 0 is the TaxPeriod array and element 1 is a String.
                            val data = adapter.data as Array<*>

                            adapter.callback.onTax04(
                                data[0] as Array<TaxPeriod>,
                                data[1] as String
                            )
                        }

                        // onBoq01 reuses the O2O01 payload type.
                        0x12001 -> adapter.callback.onBoq01(adapter.data as O2O01)
                        0x12002 -> adapter.callback.onBoq02(adapter.data as BOQMerchant)
                        0x12003 -> adapter.callback.onBoq03(adapter.data as BOQResult)
                        0x12004 -> adapter.callback.onBoq04(adapter.data as BOQMerchant)
                        0x12005 -> adapter.callback.onBoq05(adapter.data as BOQResult)

                        0x13001 -> adapter.callback.onBinaryData(adapter.data as ByteArray)

                        else -> adapter.callback.onFailure(
                            ApiResponse("", "FAIL", "\u8cc7\u6599\u683c\u5f0f\u932f\u8aa4(JE001)", null)
                        )
                    }
                }
                catch (e:Exception){
                    // Catches bad casts and short arrays from the branches above, as well as any
                    // exception thrown inside the callback itself, so the caller still gets one
                    // failure response.
                    adapter.callback.onFailure(
                        ApiResponse("", "FAIL", "\u8cc7\u6599\u683c\u5f0f\u932f\u8aa4(JE002)", null))
                    println("Dana : " + e.toString())
                    println("Dana : " + e.message)
                }
            } else throw NullPointerException("Message's Object is not CallbackAdapter.")
        }
        catch (e:Exception){
            // Passes the message on to the base Handler before logging, so an unroutable message
            // ends there.
            super.handleMessage(msg)
            Logger.logInfo("UIHandler", "UIHandler error. => ${e.message}")
        }
    }
}
