package com.cytaro.module

import com.cytaro.module.data.ApiResponse

/**
 * Reports a data format error for the response to the callback
 *
 */
internal class ErrorCallbackRunnable(private val callback: ApiCallback, private val response: ApiResponse): Runnable {
    override fun run() {
        // Keeps the api, status and result of the response but replaces the message with fixed
        // text.
        callback.onFailure(ApiResponse(this.response.getApi(), this.response.getStatus(), "資料格式有誤", this.response.getResultOrEmpty()))
    }
}
