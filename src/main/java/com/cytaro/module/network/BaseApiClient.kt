/*
 * Sends ApiRequest objects to a backend over OkHttp from one background HandlerThread and reports
 * results through a UiHandler. post checks connectivity, then queues a runnable that encrypts the
 * payload. For PPM_01 it hands a URL-encoded query to the callback; otherwise it runs a blocking
 * POST built by buildRequest and decrypts the reply for JsonParseUtil.dispatchResponse. Failed
 * attempts retry on the same worker, counted in the shared request's retryCount, before the caller
 * gets a message carrying a re-send runnable.
 */
package com.cytaro.module.network

import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import com.cytaro.module.Environment
import com.cytaro.module.JsonParseUtil
import com.cytaro.module.PaymentApi.ResponseCode
import com.cytaro.module.util.Logger
import com.cytaro.module.util.QueryStringBuilder
import okhttp3.Cache
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

abstract class BaseApiClient(mContext: Context) : WebSocketConnection(mContext) {

    private val context: Context = mContext
    private val uiHandler: UiHandler
    /**
     * Handler on a single background thread, so queued requests and their retries run one at a
     * time in posting order.
     */
    private val workerHandler: Handler
    private val httpClient: OkHttpClient

    init {
        uiHandler = UiHandler()
        val workerThread = HandlerThread("ezPay", Process.THREAD_PRIORITY_BACKGROUND)
        workerThread.start()
        workerHandler = Handler(workerThread.looper)
        // HTTP response cache in the app cache directory, capped at 10 * 1024 * 1024 = 10,485,760
        // bytes.
        val cache = Cache(context.cacheDir, (10 * 1024 * 1024).toLong())
        // OkHttp's own retry is off, so every retry comes from the counting logic in post.
        val builder = OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .cache(cache)
                .readTimeout(10, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
        httpClient = Tls12Compat.INSTANCE.enableTls12(builder).build()
    }

    private fun isNetworkAvailable(context: Context): Boolean {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = connectivityManager.activeNetworkInfo
            // && binds tighter than ||, so a Wi-Fi network type counts as available even when it
            // is not connected; a null activeNetworkInfo throws here, and the catch returns false.
            return info.isConnected && info.isAvailable || info.type == ConnectivityManager.TYPE_WIFI
        } catch (e: Exception) {
            return false
        }
    }

    override fun post(request: ApiRequest, imgList: List<Map<String, Any>>?) {
        if (isNetworkAvailable(context)) {
            Logger.logDebug("HttpConnection", "(" + request.api.value + ")_(" + request.requestId + ")_running_第" + (request.retryCount + 1) + "次")
            val runnable = object : Runnable {
                override fun run() {
                    try {
                        val encData = CryptoHelper.encrypt(request.data)
                        val indexAccess = Constant.labels[0]
                        // PPM_01 makes no HTTP call: the encrypted data, index and function code
                        // are URL-encoded into bytes and passed to the callback through the UI
                        // handler.
                        if (request.api === ResponseCode.PPM_01) {
                            val params = HashMap<String, Any>()
                            params["PostData_"] = encData
                            params["Index_"] = indexAccess
                            params["FunctionCode_"] = request.api.value
                            val query = QueryStringBuilder.buildQuery(params, "UTF-8").toByteArray()
                            val callback = UiHandler.CallbackAdapter(request.callback, query)
                            val msg = uiHandler.obtainMessage(77825, callback)
                            msg?.sendToTarget()
                        } else {
                            val httpRequest = buildRequest(request.api, encData, indexAccess, imgList)
                            val call = httpClient.newCall(httpRequest)
                            val response = call.execute()
                            // Any status other than 200, including other 2xx codes, is thrown as
                            // IOException so it takes the same retry path as a network error.
                            if (response.code() != 200) {
                                throw IOException("Request Http Code is not 200.")
                            }
                            val body = response.body() ?: throw IOException("ResponseBody is null.")
                            val encResponse = body.string()
                            val decResponse = CryptoHelper.decrypt(encResponse)
                            Logger.logDebug("HttpConnection", "(" + request.api.value + ")_(" + request.requestId + ")_response: " + decResponse)
                            JsonParseUtil.dispatchResponse(uiHandler, gson, request.api, decResponse, request.callback)
                        }
                    } catch (e: Exception) {
                        Logger.logDebug("HttpConnection", "(" + request.api.value + ")_(" + request.requestId + ")_try/catch:" + e.message)
                        WebSocketConnection.Companion.refreshAccessKey()
                        // Trace: attempts with retryCount 0, 1 and 2 fail and increment; the
                        // attempt with retryCount 3 falls to else, so there are four attempts in
                        // total, while APIS_DONT_RETRY members stop after one.
                        if (request.retryCount < 3 && request.api !in Constant.APIS_DONT_RETRY) {
                            request.retryCount += 1
                            // Re-posts this same runnable, so the retry keeps the captured image
                            // list and re-encrypts request.data.
                            workerHandler.post(this)
                        } else {
                            // Reset so that a re-send through the callback starts a fresh round of
                            // four attempts.
                            request.retryCount = 0
                            // The runnable re-sends with a null image list, so a re-sent request
                            // goes out as a plain form body.
                            val callback = UiHandler.CallbackAdapter(request.callback, object : Runnable {
                                override fun run() {
                                    post(request, null)
                                }
                            })
                            val msg = uiHandler.obtainMessage(4, callback)
                            msg?.sendToTarget()
                        }
                    }

                }
            }
            workerHandler.post(runnable)
        } else {
            // Without a network nothing is queued; the callback gets a message with code 5 and a
            // re-send runnable instead of an attempt.
            Logger.logDebug("HttpConnection", "(" + request.api.value + ")_(" + request.requestId + ")_沒有網路連線")
            val callback = UiHandler.CallbackAdapter(request.callback, object : Runnable {
                override fun run() {
                    post(request, null)
                }
            })
            val msg = uiHandler.obtainMessage(5, callback)
            msg?.sendToTarget()
        }
    }

    /**
     * Sends PostData_, Index_ and FunctionCode_ as multipart when imgList is non-null (even if
     * empty) and as a URL-encoded form otherwise; APIS_O2O members go to Environment.o2oUrl(), and
     * all others go to Environment.defaultUrl().
     */
    protected fun buildRequest(api: ResponseCode, data: String, index: String, imgList: List<Map<String, Any>>?): Request {
        val body: RequestBody
        if (imgList != null) {
            val multipart = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("PostData_", data)
                    .addFormDataPart("Index_", index)
                    .addFormDataPart("FunctionCode_", api.value)
            for (map in imgList) {
                // Each map must hold a File under FILE and Strings under NAME and FILE_NAME; a
                // missing or wrong-typed entry makes a cast throw, which post treats as a failed
                // attempt.
                val fileBody = RequestBody.create(MediaType.parse("image/png"), map["FILE"] as File)
                val imageName = map["NAME"] as String
                multipart.addFormDataPart(imageName, map["FILE_NAME"] as String, fileBody)
            }
            body = multipart.build()
        } else {
            body = FormBody.Builder()
                    .add("PostData_", data)
                    .add("Index_", index)
                    .add("FunctionCode_", api.value)
                    .build()
        }
        val builder = Request.Builder().header("Application-Code", api.value)
        val baseUrl = if (Constant.APIS_O2O.contains(api)) {
            Environment.o2oUrl()
        } else {
            Environment.defaultUrl()
        }
        return builder.url(baseUrl)
                .post(body)
                .build()
    }

    companion object
}
