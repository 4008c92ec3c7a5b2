package com.cytaro.module

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytaro.module.PaymentApi.ResponseCode
import com.cytaro.module.base.BaseApiRequest
import com.cytaro.module.data.ATF01
import com.cytaro.module.data.ATF05
import com.cytaro.module.data.ATF09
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
import com.cytaro.module.data.MEM16
import com.cytaro.module.data.MEM16Account
import com.cytaro.module.data.MEM16Auth
import com.cytaro.module.data.MEM16Talk
import com.cytaro.module.data.MEM16Valid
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
import com.cytaro.module.data.O2O01
import com.cytaro.module.data.O2O01Detail
import com.cytaro.module.data.O2O04
import com.cytaro.module.data.O2O05
import com.cytaro.module.data.O2O10
import com.cytaro.module.data.O2O11
import com.cytaro.module.data.O2O31
import com.cytaro.module.data.O2O40
import com.cytaro.module.data.O2O41
import com.cytaro.module.data.Response
import com.cytaro.module.data.SET01
import com.cytaro.module.data.TAX02
import com.cytaro.module.data.TAX03
import com.cytaro.module.data.TAX04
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
     * Messages are handled on the main looper, so every callback runs on the UI thread.
     */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message?) {
            try {
                // Both guards throw into the outer catch, so a bad message is only logged and no
                // callback is invoked.
                if(msg == null) {
                    throw NullPointerException("Message is null.")
                } else if(msg.obj !is CallbackAdapter) {
                    throw NullPointerException("Message's Object is not CallbackAdapter.")
                } else {
                    val cb = (msg.obj as CallbackAdapter).callback
                    val data = (msg.obj as CallbackAdapter).data
                    try {
                        // Callback Setting
                        when(msg.what) {
                            // Codes 1 and 3 are sent for every call before any typed code, so
                            // callbacks run in this order: raw string, then top response, then the
                            // typed payload.
                            1 -> cb.a(data as Response) // Data Top CallBack
                            2 -> cb.b(data as Response) // Error CallBack
                            // Code 3 reaches the same name a as code 1 but with a String, so the
                            // overload is chosen by the cast.
                            3 -> cb.a(data as String) // Data String CallBack

                            4097 -> cb.a(data as ATF01)
                            4101 -> cb.a(data as ATF05)
                            4105 -> cb.a(data as ATF09)

                            8195 -> cb.b(data as String)
                            8197 -> cb.a(data as MEM05)
                            8199 -> cb.a(data as MEM07)
                            8208 -> cb.a(data as MEM10)
                            8209 -> cb.a(data as MEM11)
                            8210 -> cb.a(data as MEM12)
                            8212 -> cb.a(data as MEM14)
                            8213 -> cb.a(data as MEM15)
                            // The payload is the five-element array built by sendMem16. The
                            // element order here must match that builder exactly: MEM16, account,
                            // valid, talk, auth.
                            8214 -> {
                                (data as Array<*>).let {
                                    cb.a(it[0] as MEM16, it[1] as MEM16Account, it[2] as MEM16Valid, it[3] as MEM16Talk, it[4] as MEM16Auth)
                                }
                            }
                            8217 -> cb.c(data as String)
                            8224 -> cb.a(data as MEM20)
                            8229 -> cb.a(data as MEM25)
                            8233 -> cb.a(data as Array<MEM29>)
                            8240 -> cb.a(data as Array<MEM34>)
                            8241 -> cb.a(data as Array<MEM35>)

                            12289 -> cb.a(data as EXC01)
                            12290 -> cb.a(data as EXC02)
                            12293 -> cb.a(data as EXC05)
                            12294 -> cb.a(data as Array<EXC06>)
                            12296 -> cb.a(data as Array<EXC08>)
                            12297 -> cb.a(data as EXC09)
                            12305 -> {
                                (data as Array<*>).let {
                                    cb.a(it[0] as Array<EXC11>, it[1] as String)
                                }
                            }
                            12306 -> cb.a(data as Array<EXC13>)
                            12308 -> cb.a(data as EXC14)
                            12310 -> cb.a(data as Array<EXC16>)
                            12311 -> cb.a(data as EXC17)
                            12312 -> cb.a(data as Array<EXC18>)

                            16385 -> cb.a(data as Array<BFF01>)
                            16386 -> cb.a(data as BFF02)
                            16392 -> cb.a(data as Array<BFF09>)
                            16393 -> cb.a(data as Map<String, BFF09>)
                            // BFF-11 maps are delivered through callback b under the Int-keyed
                            // overload.
                            16401 -> cb.b(data as Map<Int, Array<BFF11>>)

                            20488 -> cb.a(data as MSG08)
                            20496 -> cb.a(data as Array<MSG10>)

                            24577 -> cb.a(data as SET01)
                            28673 -> cb.a(data as O2O01)
                            28676 -> cb.a(data as O2O04)
                            28677 -> cb.a(data as O2O05)
                            28688 -> cb.a(data as O2O10)
                            28689 -> cb.a(data as O2O11)
                            28690 -> cb.a(data as O2O31)
                            // 28691 delivers an O2O11 through callback b.
                            28691 -> cb.b(data as O2O11)
                            28692 -> cb.a(data as O2O40)
                            28693 -> cb.a(data as O2O41)

                            32769 -> cb.a(data as Array<MPG01>)
                            32770 -> cb.a(data as MPG02)
                            // The MyCard URL string uses callback d, keeping it apart from the
                            // other String callbacks b and c.
                            32771 -> cb.d(data as String)
                            32772 -> cb.a(data as Array<MPG04>)
                            32773 -> cb.a(data as MPG05)
                            32784 -> cb.a(data as MPG10)
                            32921 -> cb.a(data as MPG99)

                            36865 -> cb.a(data as Array<DNT01>)

                            65538 -> cb.a(data as Array<CBS02>)

                            // This cast is nullable because sendTax01 sends null when no map can
                            // be built.
                            69633 -> cb.a(data as HashMap<String, String>?)
                            69634 -> cb.a(data as Array<TAX02>)
                            69635 -> cb.a(data as Array<TAX03>)
                            69636 -> {
                                (data as Array<*>).let {
                                    cb.a(it[0] as Array<TAX04>, it[1] as String)
                                }
                            }

                            // The BOQ-01 result is an O2O01 like code 28673 but goes to callback
                            // b.
                            73729 -> cb.b(data as O2O01)
                            73730 -> cb.a(data as BOQMerchant)
                            73731 -> cb.a(data as BOQResult)
                            73732 -> cb.b(data as BOQMerchant)
                            73733 -> cb.b(data as BOQResult)

                            else -> cb.b(Response("","FAIL","資料格式錯誤(JE001)",null))
                        }
                    } catch(e: Exception) {
                        cb.b(Response("","FAIL","資料格式錯誤(JE002)",null))
                        println("Dana${e.message}")
                    }
                }
            } catch (e: Exception) {
                super.handleMessage(msg)
                Logger.logInfo("JsonParse","UIHandler error. => ${e.message}")
            }
        }
    }

    fun dispatchResponse(gson: Gson, api: ResponseCode, json: String, callback: ApiCallback) {
        // This overload creates a new UiHandler for each call, so messages from separate calls are
        // not queued on a shared instance.
        dispatchResponse(UiHandler(), gson, api, json, callback)
    }

    fun dispatchResponse(uiHandler: UiHandler, gson: Gson, api: ResponseCode, json: String, callback: ApiCallback) {
        // Send Data String
        uiHandler.obtainMessage(3,
                UiHandler.CallbackAdapter(callback, json))?.sendToTarget()

        // Convert Response
        val res = gson.fromJson(json,Response::class.java).also {
            it.api = api.value
        }

        Logger.logInfo("JsonParse", "(${res.api})_status:${res.status} message:${res.message}")

        // Only an exact SUCCESS status goes on to typed parsing; any other value, including a
        // missing status, goes to the error callback posted at the bottom.
        if(res.status == "SUCCESS") {
            // Send Top Data
            try {
                // The top response is posted before the typed payload. Because both go through the
                // same handler, they arrive in that order.
                uiHandler.obtainMessage(1,
                        UiHandler.CallbackAdapter(callback, res))?.sendToTarget()

                when (api) {
                    ResponseCode.MEM_03 -> sendMem03(uiHandler, res, callback)
                    ResponseCode.MEM_05 -> sendMem05(uiHandler, gson, res, callback)
                    ResponseCode.MEM_07 -> sendMem07(uiHandler, gson, res, callback)
                    ResponseCode.MEM_10 -> sendMem10(uiHandler, gson, res, callback)
                    ResponseCode.MEM_11 -> sendMem11(uiHandler, gson, res, callback)
                    ResponseCode.MEM_12 -> sendMem12(uiHandler, gson, res, callback)
                    ResponseCode.MEM_14 -> sendMem14(uiHandler, gson, res, callback)
                    ResponseCode.MEM_15 -> sendMem15(uiHandler, gson, res, callback)
                    // These four codes share one payload shape and all reply with what code 8214.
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
                    // O2O_32 reuses the O2O_11 parser and so replies with 28689, not 28691.
                    ResponseCode.O2O_32 -> sendO2o11(uiHandler, gson, res, callback)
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

                    ResponseCode.BOQ_01 -> sendBoq01(uiHandler, gson, res, callback)
                    ResponseCode.BOQ_02 -> sendBoq02(uiHandler, res, callback)
                    ResponseCode.BOQ_03 -> sendBoq03(uiHandler, res, callback)
                    ResponseCode.BOQ_04 -> sendBoq04(uiHandler, res, callback)
                    ResponseCode.BOQ_05 -> sendBoq05(uiHandler, res, callback)
                    else -> {}
                }
            } catch (e: Exception) {
                Logger.logInfo("JsonParse", "${res.api} Catch Exception:${e.message}")
                // The error callback is posted straight to the main looper, not sent through
                // uiHandler, so it is not ordered with the messages already queued there.
                Handler(Looper.getMainLooper()).post { callback.b(res) }
            }
        } else {
            // Non-success status
            Handler(Looper.getMainLooper()).post { callback.b(res) }
        }
    }

    /*
     * MEM-03
     */
    private fun sendMem03(uiHandler: Handler, res: Response, cb: ApiCallback) {
        try {
            // The OutputData value goes to the error-side callback b on code 8195 even when the
            // status is SUCCESS.
            uiHandler.obtainMessage(8195,
                    UiHandler.CallbackAdapter(cb, res.result.asJsonObject.get("OutputData").asString))?.sendToTarget()
        } catch (e: Exception) {
            // Fall back to an empty output
            Handler(Looper.getMainLooper()).post {
                uiHandler.obtainMessage(8195, UiHandler.CallbackAdapter(cb, ""))?.sendToTarget()
            }
        }
    }

    /*
     * ATF-01
     */
    private fun sendAtf01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(4097,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, ATF01::class.java)))?.sendToTarget()
    }

    /*
     * ATF-05
     */
    private fun sendAtf05(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(4101,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, ATF05::class.java)))?.sendToTarget()
    }

    /*
     * ATF-09
     */
    private fun sendAtf09(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(4105,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, ATF09::class.java)))?.sendToTarget()
    }

    /*
     * MEM-10
     */
    private fun sendMem10(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8208,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM10::class.java)))?.sendToTarget()
    }

    /*
     * MEM-05
     */
    private fun sendMem05(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8197,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM05::class.java)))?.sendToTarget()
    }

    /*
     * MEM-07
     */
    private fun sendMem07(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8199,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM07::class.java)))?.sendToTarget()
    }

    /*
     * MEM-11
     */
    private fun sendMem11(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8209,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM11::class.java)))?.sendToTarget()
    }

    /*
     * MEM-12
     */
    private fun sendMem12(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8210,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM12::class.java)))?.sendToTarget()
    }

    /*
     * MEM-14
     */
    private fun sendMem14(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8212,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM14::class.java)))?.sendToTarget()
    }

    /*
     * MEM-15
     */
    private fun sendMem15(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8213,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM15::class.java)))?.sendToTarget()
    }

    /*
     * MEM-16, MEM-17, MEM-32, MEM-22
     */
    private fun sendMem16(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // One result object is parsed four times into different types. The fourth slot takes only
        // the first element of VMS_FMI_DATA, so an empty array there throws an index exception.
        // The fifth slot is still a whole array at this point.
        val data = arrayOf<Any?>(
                gson.fromJson(res.result, MEM16::class.java),
                gson.fromJson(res.result, MEM16Account::class.java),
                gson.fromJson(res.result, MEM16Valid::class.java),
                gson.fromJson(res.result.asJsonObject.get("VMS_FMI_DATA"), Array<MEM16Talk>::class.java)[0],
                gson.fromJson(res.result.asJsonObject.get("VMS_AUTH_DATA"), Array<MEM16Auth>::class.java)
        )

        // Without auth data, every auth flag defaults to 1
        data[4] = (if(data[4] == null || (data[4] as Array<*>).isEmpty()) arrayOf(MEM16Auth(1, 1, 1)) else data[4] as Array<*>)[0]

        uiHandler.obtainMessage(8214,
                UiHandler.CallbackAdapter(cb, data))?.sendToTarget()
    }

    /*
     * MEM-19
     */
    private fun sendMem19(uiHandler: Handler, res: Response, cb: ApiCallback) {
        try {
            uiHandler.obtainMessage(8217,
                    UiHandler.CallbackAdapter(cb, res.result.asJsonObject.get("RestoreCode").asString))?.sendToTarget()
        } catch (e: Exception) {
            // A missing or non-string RestoreCode still produces message 8217, carrying an empty
            // string.
            uiHandler.obtainMessage(8217,
                    UiHandler.CallbackAdapter(cb, ""))?.sendToTarget()
        }
    }

    /*
     * MEM-20
     */
    private fun sendMem20(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8224,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM20::class.java)))?.sendToTarget()
    }

    /*
     * MEM-25
     */
    private fun sendMem25(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8229,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MEM25::class.java)))?.sendToTarget()
    }

    /*
     * MEM-29
     */
    private fun sendMem29(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8233,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("CITY"), Array<MEM29>::class.java)))?.sendToTarget()
    }

    /*
     * MEM-34
     */
    private fun sendMem34(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8240,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, Array<MEM34>::class.java)))?.sendToTarget()
    }

    /*
     * MEM-35
     */
    private fun sendMem35(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(8241,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, Array<MEM35>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-01
     */
    private fun sendExc01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12289,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, EXC01::class.java)))?.sendToTarget()
    }

    /*
     * EXC-02
     */
    private fun sendExc02(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12290,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, EXC02::class.java)))?.sendToTarget()
    }

    /*
     * EXC-05
     */
    private fun sendExc05(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        val data = gson.fromJson(res.result, EXC05::class.java)

        // The shift list sits one level deeper, at Shift.Shift.
        try {
            data.shift = gson.fromJson(res.result.asJsonObject.get("Shift").asJsonObject.get("Shift"), Array<String>::class.java)
        } catch (io: Exception) {
            // 非jsonObject類型, 則無Shift
            data.shift = arrayOf()
            Logger.logWarning("JsonParse", "EXC5 shift is not jsonObject.")
        }

        uiHandler.obtainMessage(12293,
                UiHandler.CallbackAdapter(cb, data))?.sendToTarget()
    }

    /*
     * EXC-06
     */
    private fun sendExc06(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12294,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("BankInfo"), Array<EXC06>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-08
     */
    private fun sendExc08(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12296,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("BankAccount"), Array<EXC08>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-09
     */
    private fun sendExc09(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12297,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, EXC09::class.java)))?.sendToTarget()
    }

    /*
     * EXC-11
     */
    private fun sendExc11(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // The element order is fixed: index 0 is the credit array and index 1 is the PostData
        // string. The 12305 case reads them by those indices.
        val data = Array<Serializable>(2){
            when (it) {
                // Index 0 may be null if creditInformation is absent. That null is cast to
                // Array<EXC11> by the handler, which throws there and is reported as JE002.
                0 -> gson.fromJson(res.result.asJsonObject.get("creditInformation"), Array<EXC11>::class.java)
                else -> res.result.asJsonObject.get("PostData").asString
            }
        }

        uiHandler.obtainMessage(12305,
                UiHandler.CallbackAdapter(cb, data))?.sendToTarget()
    }

    /*
     * EXC-13
     */
    private fun sendExc13(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12306,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("Data"), Array<EXC13>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-14
     */
    private fun sendExc14(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12308,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, EXC14::class.java)))?.sendToTarget()
    }

    /*
     * EXC-16
     */
    private fun sendExc16(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12310,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("Data"), Array<EXC16>::class.java)))?.sendToTarget()
    }

    /*
     * EXC-17
     */
    private fun sendExc17(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12311,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, EXC17::class.java)))?.sendToTarget()
    }

    /*
     * EXC-18
     */
    private fun sendExc18(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(12312,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("Data"), Array<EXC18>::class.java)))?.sendToTarget()
    }

    /*
     * BFF-01
     */
    private fun sendBff01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        (if(res.result.asJsonObject.get("Data")!=null) {
            uiHandler.obtainMessage(16385,
                    UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("Data"), Array<BFF01>::class.java)))
        } else {
            uiHandler.obtainMessage(2,
                    UiHandler.CallbackAdapter(cb, Response("BFF01","NULL","無資料",null)))
        })?.sendToTarget()
    }

    /*
     * BFF-02
     */
    private fun sendBff02(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(16386,
                UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, BFF02::class.java)))?.sendToTarget()
    }

    /*
     * BFF-08
     */
    private fun sendBff08(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        (if (res.result.isJsonObject) {
            // sendBff08 and the 16392 case parse into BFF09 items, not into a BFF08 type.
            uiHandler.obtainMessage(16392, UiHandler.CallbackAdapter(cb, gson.fromJson<Array<BFF09>>(res.result.asJsonObject.get("Data"), object : TypeToken<Array<BFF09>>() {}.type)))
        } else {
            uiHandler.obtainMessage(16392, UiHandler.CallbackAdapter(cb, mutableListOf<BFF09>().toTypedArray()))
        })?.sendToTarget()
    }

    /*
     * BFF-09
     */
    private fun sendBff09(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // The JSON object keys become the map keys. The 16393 case receives this as Map<String,
        // BFF09>.
        gson.fromJson<HashMap<String, BFF09>>(res.result.asJsonObject.get("Data"), object : TypeToken<HashMap<String, BFF09>>() {}.type).let {
            uiHandler.obtainMessage(16393, UiHandler.CallbackAdapter(cb, it))?.sendToTarget()
        }
    }

    /*
     * BFF-11
     */
    private fun sendBff11(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // Gson turns the JSON object's string keys into Int keys. Any key that is not numeric
        // makes parsing throw, which is caught in dispatchResponse.
        uiHandler.obtainMessage(16401, UiHandler.CallbackAdapter(cb, gson.fromJson<HashMap<Int, Array<BFF11>>>(res.result, object : TypeToken<HashMap<Int, Array<BFF11>>>() {}.type)))?.sendToTarget()
    }

    /*
     * MSG-08
     */
    private fun sendMsg08(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // CreateDT is read from the outer result and copied onto the message, because the item
        // taken from Data does not carry it.
        val datetime = res.result.asJsonObject.get("CreateDT").asString

        res.result.asJsonObject.get("Data").let {
            // Only the first element of Data is used. An empty Data array throws here.
            gson.fromJson(it.asJsonArray[0], MSG08::class.java).apply {
                this.datetime = datetime
            }
        }.also {
            uiHandler.obtainMessage(20488, UiHandler.CallbackAdapter(cb, it))?.sendToTarget()
        }
    }

    /*
     * MSG-10
     */
    private fun sendMsg10(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(20496, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, Array<MSG10>::class.java)))?.sendToTarget()
    }

    /*
     * SET-01
     */
    private fun sendSet01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(24577, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, SET01::class.java)))?.sendToTarget()
    }

    /*
     * O2O-01
     */
    private fun sendO2o01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        val codeTypeToken = object : TypeToken<HashMap<String, String>>() {}.type
        val detailTypeToken = object : TypeToken<HashMap<String, O2O01Detail>>() {}.type

        // The O2O01 object is parsed first, then its details array is rebuilt from PaymentDetail
        // and assigned back before the object is sent.
        gson.fromJson(res.result, O2O01::class.java).also { memberDetailList ->
            val paymentCodeEn = gson.fromJson<HashMap<String, String>>(res.result.asJsonObject.get("PaymentCode").asJsonObject.get("en"), codeTypeToken)
            val paymentCodeZhTw = gson.fromJson<HashMap<String, String>>(res.result.asJsonObject.get("PaymentCode").asJsonObject.get("zh-Tw"), codeTypeToken)

            mutableListOf<O2O01Detail>().apply {
                res.result.asJsonObject.get("PaymentDetail").asJsonObject.entrySet().forEach { payment ->
                    if(payment.key == "A") {
                        // Detail order follows the order in which Gson returns the PaymentDetail
                        // entries.
                        O2O01Detail("A", "1", paymentCodeZhTw[payment.key] ?: "",paymentCodeEn[payment.key] ?: "").also {
                            this.add(it)
                        }
                    } else if(res.result.asJsonObject.get("PaymentDetail").asJsonObject.get(payment.key).isJsonObject) {
                        gson.fromJson<HashMap<String, O2O01Detail>>(res.result.asJsonObject.get("PaymentDetail").asJsonObject.get(payment.key), detailTypeToken).apply {
                            this.forEach { detail ->
                                detail.value.apply {
                                    this.paymentWay = paymentCodeZhTw[payment.key] ?: ""
                                    this.paymentWayEnglish = paymentCodeEn[payment.key] ?: ""
                                    this.key = payment.key
                                    this.index = detail.key
                                }.also {
                                    this@apply.add(it)
                                }
                            }
                        }
                    }
                }
            }.toTypedArray().also {
                memberDetailList.details = it
            }
        }.also {
            uiHandler.obtainMessage(28673, UiHandler.CallbackAdapter(cb, it))?.sendToTarget()
        }
    }

    /*
     * O2O-04
     */
    private fun sendO2o04(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28676, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O04::class.java)))?.sendToTarget()
    }

    /*
     * O2O-05
     */
    private fun sendO2o05(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28677, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O05::class.java)))?.sendToTarget()
    }

    /*
     * O2O-10
     */
    private fun sendO2o10(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28688, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O10::class.java)))?.sendToTarget()
    }

    /*
     * O2O-11
     */
    private fun sendO2o11(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28689, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O11::class.java)))?.sendToTarget()
    }

    /*
     * O2O-31
     */
    private fun sendO2o31(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28690, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O31::class.java)))?.sendToTarget()
    }

    /*
     * O2O-40
     */
    private fun sendO2o40(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28692, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O40::class.java)))?.sendToTarget()
    }

    /*
     * O2O-41
     */
    private fun sendO2o41(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(28693, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, O2O41::class.java)))?.sendToTarget()
    }

    /*
     * MPG-01
     */
    private fun sendMpg01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(32769, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, Array<MPG01>::class.java)))?.sendToTarget()
    }

    /*
     * MPG-02
     */
    private fun sendMpg02(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(32770, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MPG02::class.java)))?.sendToTarget()
    }

    /*
     * MPG-03
     */
    private fun sendMpg03(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // A missing or null MycardURL becomes an empty string, so the 32771 cast to String never
        // sees null.
        uiHandler.obtainMessage(32771, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("MycardURL"), String::class.java) ?: ""))?.sendToTarget()
    }

    /*
     * MPG-04
     */
    private fun sendMpg04(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(32772, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, Array<MPG04>::class.java)))?.sendToTarget()
    }

    /*
     * MPG-05
     */
    private fun sendMpg05(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(32773, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MPG05::class.java)))?.sendToTarget()
    }

    /*
     * MPG-10
     */
    private fun sendMpg10(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(32784, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MPG10::class.java)))?.sendToTarget()
    }

    /*
     * MPG-99
     */
    private fun sendMpg99(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(32921, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, MPG99::class.java)))?.sendToTarget()
    }

    /*
     * DNT-01
     */
    private fun sendDnt01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        (if (res.result.isJsonObject) {
            // As in BFF-08, a result that is not an object yields an empty array under the same
            // code.
            val type = object : TypeToken<Array<DNT01>>() {}.type
            val json = res.result.asJsonObject.get("Data")
            uiHandler.obtainMessage(36865, UiHandler.CallbackAdapter(cb, gson.fromJson<Array<DNT01>>(json, type)))
        } else {
            uiHandler.obtainMessage(36865, UiHandler.CallbackAdapter(cb, mutableListOf<DNT01>().toTypedArray()))
        })?.sendToTarget()
    }

    /*
     * CBS-02
     */
    private fun sendCbs02(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(65538, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result, Array<CBS02>::class.java)))?.sendToTarget()
    }

    /*
     * TAX-01
     */
    private fun sendTax01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        try {
            (gson.fromJson(res.result, TaxResult::class.java).run {
                val data = HashMap<String, String>()
                // A map is built only when both rcode and decode are non-empty and the callback is
                // a BaseApiRequest, because the layout is chosen from its status. In every other
                // case message 69633 carries null, which the UI handler passes on as a nullable
                // map.
                if(this.rcode.isNotEmpty() && this.decode.isNotEmpty() && cb is BaseApiRequest) {
                    data["RCODE"] = this.rcode
                    // The first three characters of decode are stored as LENGTH for every status;
                    // the substring calls need decode to be at least 129 characters when status is
                    // 1 and at least 34 when status is 2, or they throw and the catch below sends
                    // message 2 instead.
                    data["LENGTH"] = this.decode.substring(0, 3)
                    if(cb.status == 1) {
                        // Fixed-width layout for status 1. Each end index is the next start: 3 to
                        // 17 is 14 characters, 17 to 24 is 7, 24 to 34 is 10, 34 to 45 is 11, 45
                        // to 61 is 16, 61 to 67 is 6, 67 to 81 is 14, 81 to 91 is 10, 91 to 98 is
                        // 7, 98 to 109 is 11, 109 to 115 is 6 and 115 to 129 is 14. Changing one
                        // width shifts every later field.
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

                        uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, data))
                    } else if(cb.status == 2) {
                        // Status 2 uses a shorter layout with TXN_NO before TXN_IDAT: 3 to 10 is 7
                        // characters, 10 to 24 is 14 and 24 to 34 is 10. This is a different order
                        // from the status 1 branch, so the two layouts cannot share offsets.
                        data["TXN_NO"] = this.decode.substring(3, 10)
                        data["TXN_IDAT"] = this.decode.substring(10, 24)
                        data["TAX_STAN"] = this.decode.substring(24, 34)

                        uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, data))
                    } else {
                        uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, null))
                    }
                } else {
                    uiHandler.obtainMessage(69633, UiHandler.CallbackAdapter(cb, null))
                }
            })?.sendToTarget()

        } catch (e: Exception) {
            // Any parse or substring failure is reported as message 2 with the whole top-level
            // response, so the caller gets its error callback rather than a partial map.
            uiHandler.obtainMessage(2, UiHandler.CallbackAdapter(cb, res))?.sendToTarget()
        }
    }

    /*
     * TAX-02
     */
    private fun sendTax02(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(69634, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("Data"), Array<TAX02>::class.java)))?.sendToTarget()
    }

    /*
     * TAX-03
     */
    private fun sendTax03(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        uiHandler.obtainMessage(69635, UiHandler.CallbackAdapter(cb, gson.fromJson(res.result.asJsonObject.get("Data"), Array<TAX03>::class.java)))?.sendToTarget()
    }

    /*
     * TAX-04
     */
    private fun sendTax04(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        // Index 0 may be null if Data is missing, and the handler's cast would then throw and
        // report JE002.
        uiHandler.obtainMessage(69636, UiHandler.CallbackAdapter(cb, Array<Serializable>(2){
            when (it) {
                0 -> gson.fromJson(res.result.asJsonObject.get("Data"), Array<TAX04>::class.java)
                else -> gson.fromJson(res.result.asJsonObject.get("TaxMonth"), String::class.java) ?: "05" //TaxMonth
            }
        }))?.sendToTarget()
    }

    /*
     * BOQ-01
     */
    private fun sendBoq01(uiHandler: Handler, gson: Gson, res: Response, cb: ApiCallback) {
        val codeTypeToken = object : TypeToken<HashMap<String, String>>() {}.type
        val detailTypeToken = object : TypeToken<HashMap<String, O2O01Detail>>() {}.type

        gson.fromJson(res.result, O2O01::class.java).also { memberDetailList ->
            val paymentCodeEn = gson.fromJson<HashMap<String, String>>(res.result.asJsonObject.get("PaymentCode").asJsonObject.get("en"), codeTypeToken)
            val paymentCodeZhTw = gson.fromJson<HashMap<String, String>>(res.result.asJsonObject.get("PaymentCode").asJsonObject.get("zh-Tw"), codeTypeToken)

            mutableListOf<O2O01Detail>().apply {
                res.result.asJsonObject.get("PaymentDetail").asJsonObject.entrySet().forEach { payment ->
                    when(payment.key) {
                        "A", "E", "F" -> O2O01Detail(payment.key, "1", paymentCodeZhTw[payment.key] ?: "",paymentCodeEn[payment.key] ?: "").also {
                            this.add(it)
                        }
                        else -> {
                            gson.fromJson<HashMap<String, O2O01Detail>>(res.result.asJsonObject.get("PaymentDetail").asJsonObject.get(payment.key), detailTypeToken).apply {
                                this.forEach { detail ->
                                    detail.value.apply {
                                        this.paymentWay = paymentCodeZhTw[payment.key] ?: ""
                                        this.paymentWayEnglish = paymentCodeEn[payment.key] ?: ""
                                        this.key = payment.key
                                        this.index = detail.key
                                    }.also {
                                        this@apply.add(it)
                                    }
                                }
                            }
                        }
                    }
                }
            }.toTypedArray().also {
                memberDetailList.details = it
            }
        }.also { memberDetailList ->
            uiHandler.obtainMessage(73729, UiHandler.CallbackAdapter(cb, memberDetailList))?.sendToTarget()
        }
    }

    /*
     * BOQ-02
     */
    private fun sendBoq02(uiHandler: Handler, res: Response, cb: ApiCallback) {
        // The Gson tree is serialised and reparsed with org.json so the opt readers can default
        // each missing field to an empty string.
        val json = res.result.toString()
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
                                val boqMerchantInfo = BOQMerchantInfo(MerID, MerName, MerEName, MerAddr, MerExportDay, MerMemName, MerMemEName, MemAccCode, MerCustodyDesc)

                                val LangType = tradeInfo.optString("LangType", "")  //語系
                                val OrderNo = tradeInfo.optString("OrderNo", "")   //商店訂單編號
                                val OrderAmt = tradeInfo.optString("OrderAmt", "") //訂單金額
                                val OrderDesc = tradeInfo.optString("OrderDesc", "")  //訂單描述
                                val ExpireDate = tradeInfo.optString("ExpireDate", "") //有效日期
                                val ExpireTime = tradeInfo.optString("ExpireTime", "")  //有效時間
                                // BOQ-02 has no QR value in its trade info, so an empty string
                                // fills that slot. BOQ-04 reads QRCodeVal instead.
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

                                // getJSONObject throws when Setting is missing, unlike the opt
                                // lookups above.
                                root.getJSONObject("Setting").let {setting->
                                    //ATM銀行代號
                                    val SettingAtmBankCode = setting.optJSONArray("VaccBank")
                                    val atmBankList = mutableListOf<String>()
                                    // A missing VaccBank gives a null array, and calling length on
                                    // it throws.
                                    for (i in 0 until SettingAtmBankCode.length()) {
                                        atmBankList.add(SettingAtmBankCode.getString(i))
                                    }

                                    //信用卡分期銀行
                                    val SettingInstKey = setting.optJSONObject("InstBank")

                                    // The inner lists keep the fixed order 3, 6, 12, 18, 24, 30,
                                    // so index 0 is the 3 list and index 5 is the 30 list. Each
                                    // tier that is missing stays as an empty list, so those
                                    // indices still line up.
                                    val bankList6 = mutableListOf<MutableList<String>>()
                                    val bankList3Name = mutableListOf<String>()
                                    val bankList6Name = mutableListOf<String>()
                                    val bankList12Name = mutableListOf<String>()
                                    val bankList18Name = mutableListOf<String>()
                                    val bankList24Name = mutableListOf<String>()
                                    val bankList30Name = mutableListOf<String>()

                                    // With no InstBank, the outer list stays empty instead of
                                    // holding six empty lists. Readers must check its size before
                                    // indexing.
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
                                        bankList6.add(bankList3Name)
                                        bankList6.add(bankList6Name)
                                        bankList6.add(bankList12Name)
                                        bankList6.add(bankList18Name)
                                        bankList6.add(bankList24Name)
                                        bankList6.add(bankList30Name)
                                    }

                                    //紅利折抵銀行代碼
                                    val SettingRedKey = setting.optJSONArray("RedBank")
                                    val redList = mutableListOf<String>()
                                    // A missing RedBank gives a null array here and throws on
                                    // length, just as VaccBank does.
                                    for (i in 0 until SettingRedKey.length()) {
                                        redList.add(SettingRedKey.getString(i))
                                    }
                                    // BOQ-02 always sends a default BOQToStoreApp; only BOQ-05
                                    // fills one from the response.
                                    val BoqToStoreAppDefault = BOQToStoreApp()

                                    val returnData = BOQMerchant(boqMerchantInfo, boqTradeInfo, boqPaymentInfo, boqPaymentFeeInfo, boqPaymentConfirm, atmBankList, bankList6, redList, BoqToStoreAppDefault)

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
    private fun sendBoq03(uiHandler: Handler, res: Response, cb: ApiCallback) {
        val json = res.result.toString()
        val root = JSONObject(json)
        // A MerInfo that is missing or JSON null selects the form branch below. Otherwise
        // TradeInfo and TradePayRlt must also exist, or getJSONObject throws.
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

                        // In the merchant branch the form fields are always empty strings.
                        val FormURL = ""
                        val MerchantID_ = ""
                        val PostData_ = ""
                        val Pos_ = ""
                        val ToStoreApp = BOQToStoreApp()

                        val returnData = BOQResult(BoqMerchantInfo, BoqTradeInfo, BoqTradePayRlt, FormURL, MerchantID_, PostData_, Pos_, ToStoreApp)

                        uiHandler.obtainMessage(73731, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
                    }
                }
            }
        } else {
            // In the form branch every info object is default-constructed, and only FormURL plus
            // the three FormData fields carry values.
            val FormURL = root.optString("FormURL", "")
            // FormData must be present, or getJSONObject throws. The keys read from it end with an
            // underscore.
            root.getJSONObject("FormData")?.let {formData->
                val FormData_MerchantID = formData.optString("MerchantID_", "")
                val FormData_PostData = formData.optString("PostData_", "")
                val FormData_Pos = formData.optString("Pos_", "")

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
    private fun sendBoq04(uiHandler: Handler, res: Response, cb: ApiCallback) {
        val json = res.result.toString()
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

                                // Unlike BOQ-02, BOQ-04 carries the QR value, and it also reads
                                // Setting with opt. A missing Setting still fails at the first
                                // optJSONArray call on it.
                                val QRCodeVal = tradeInfo.optString("QRCodeVal", "")  //QRCode
                                val LangType = tradeInfo.optString("LangType", "")  //語系
                                val OrderNo = tradeInfo.optString("OrderNo", "")   //商店訂單編號
                                val OrderAmt = tradeInfo.optString("OrderAmt", "") //訂單金額
                                val OrderDesc = tradeInfo.optString("OrderDesc", "")  //訂單描述
                                val ExpireDate = tradeInfo.optString("ExpireDate", "") //有效日期
                                val ExpireTime = tradeInfo.optString("ExpireTime", "")  //有效時間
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
                                    val atmBankList = mutableListOf<String>()
                                    for (i in 0 until SettingAtmBankCode.length()) {
                                        atmBankList.add(SettingAtmBankCode.getString(i))
                                    }

                                    //信用卡分期銀行
                                    val SettingInstKey = setting.optJSONObject("InstBank")

                                    val bankList6 = mutableListOf<MutableList<String>>()
                                    val bankList3Name = mutableListOf<String>()
                                    val bankList6Name = mutableListOf<String>()
                                    val bankList12Name = mutableListOf<String>()
                                    val bankList18Name = mutableListOf<String>()
                                    val bankList24Name = mutableListOf<String>()
                                    val bankList30Name = mutableListOf<String>()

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
                                    val redList = mutableListOf<String>()
                                    for (i in 0 until SettingRedKey.length()) {
                                        redList.add(SettingRedKey.getString(i))
                                    }
                                    val BoqToStoreAppDefault = BOQToStoreApp()

                                    val returnData = BOQMerchant(boqMerchantInfo, boqTradeInfo, boqPaymentInfo, boqPaymentFeeInfo, boqPaymentConfirm, atmBankList, bankList6, redList, BoqToStoreAppDefault)
                                    // The result is sent with code 73732, which reaches callback
                                    // b, whereas BOQ-02's 73730 reaches callback a.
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
    private fun sendBoq05(uiHandler: Handler, res: Response, cb: ApiCallback) {
        val json = res.result.toString()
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
                        // ToStoreApp is filled from the response only when it is present and not
                        // JSON null; otherwise the defaults are used. This is the same rule as in
                        // the form branch below.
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

                        // The result is sent with code 73733, so BOQ-05 results reach callback b,
                        // whereas BOQ-03's 73731 reaches callback a.
                        uiHandler.obtainMessage(73733, UiHandler.CallbackAdapter(cb, returnData))?.sendToTarget()
                    }
                }
            }
        } else {
            val FormURL = root.optString("FormURL", "")
            root.getJSONObject("FormData")?.let { formData ->
                val FormData_MerchantID = formData.optString("MerchantID_", "")
                val FormData_PostData = formData.optString("PostData_", "")
                val FormData_Pos = formData.optString("Pos_", "")

                val BoqMerchantInfo = BOQMerchantInfo()
                val BoqTradeInfo = BOQTradeInfo()
                val BoqTradePayRlt = BOQTradePayRlt()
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
     * This is the payload a message carries: the callback that receives it plus untyped data,
     * whose real type is fixed by the message's what code.
     */
    data class CallbackAdapter(val callback: ApiCallback, val data: Any?)
}
