/*
 * Routes the service trace output to the manager. Errors are always logged and sent to the
 * listener. Debug lines reach Logcat only when debugLogging is on.
 */
package com.zomato.mqtt

import android.util.Log
import org.eclipse.paho.android.service.MqttTraceHandler

internal class MqttTraceLogger(
    private val client: MqttClientManager
) : MqttTraceHandler {
    /**
     * The listener gets a null exception here because trace errors carry only text.
     */
    override fun traceError(tag: String, message: String): Unit = with(client) {
        logError(message, tag = tag)
        listener?.onError(tag, message, null)
    }

    override fun traceDebug(tag: String, message: String) = with(client) {
        if (debugLogging) Log.d(tag, message)
    }

    override fun traceException(tag: String, message: String, e: Exception?): Unit = with(client) {
        // Logcat output depends on debugLogging, but the listener below is told regardless.
        if (debugLogging) Log.e(tag, message, e)
        listener?.onError(tag, message, e)
    }
}
