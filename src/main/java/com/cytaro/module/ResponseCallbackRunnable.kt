package com.cytaro.module

import com.cytaro.module.data.ApiResponse

/**
 * Delivers the response to the callback
 *
 */
internal class ResponseCallbackRunnable(private val callback: ApiCallback, private val response: ApiResponse): Runnable {
    override fun run() {
        // Passes the response to onSuccess unchanged, on whichever thread runs this.
        callback.onSuccess(this.response)
    }
}
