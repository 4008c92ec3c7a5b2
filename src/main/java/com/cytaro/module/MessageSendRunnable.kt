package com.cytaro.module

import android.os.Handler
import com.cytaro.module.network.UiHandler

/**
 * Sends a message carrying the callback to the handler
 *
 */
internal class MessageSendRunnable(private val handler: Handler, private val callback: ApiCallback) : Runnable {
    override fun run() {
        // Posts message code 8195 carrying the callback and an empty string to the handler's own
        // target.
        val message = handler.obtainMessage(8195, UiHandler.CallbackAdapter(callback, ""))
        message?.sendToTarget()
    }
}
