package com.zomato.mqtt.init

import com.google.android.play.core.splitinstall.l0

/**
 * The hooks the app hands to the MQTT kit when it starts it: the helper that tracks the client's
 * requests, and the listener for analytics and diagnostics. Both stay null until set.
 */
object InitHolder {

    @JvmStatic
    var instance: l0? = null

    @JvmStatic
    var trackingListener: TrackingListener? = null

    /** The request-event helper ([instance]), under the name the connect step logs through. */
    @JvmStatic
    val logger: l0?
        get() = instance

    /**
     * Told when the client's keep-alive check has run; null while nobody listens.
     */
    @JvmStatic
    var callback: ResultCallback? = null

    /**
     * Receives the outcome of a step of the MQTT client; the result may be null.
     */
    fun interface ResultCallback {
        fun onResult(result: Any?)
    }
}
