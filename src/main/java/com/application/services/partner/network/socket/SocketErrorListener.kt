/*
 * Logs socket error and connecting events to Crashlytics and updates SocketManager.listener's
 * count: 1 on error, together with a report carrying the exception message and class name, and 2
 * while connecting.
 */
package com.application.services.partner.network.socket

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.tables.AppErrorMetric
import io.socket.emitter.Emitter

// eventType 0: error, otherwise connecting
class SocketErrorListener(private val eventType: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        when (eventType) {
            0 -> {
                // A missing or non-Exception first argument gives a null message, but the class
                // name below is still taken from whatever argument is present.
                val msg = (args.getOrNull(0) as? Exception)?.message
                FirebaseCrashlytics.getInstance().log("Socket event: EVENT_ERROR, msg: $msg")
                SocketManager.listener?.setCount(1)
                SocketManager.reportSocketError("socket_error", AppErrorMetric.ErrorType.API_ERROR, msg, args.getOrNull(0)?.javaClass?.simpleName)
            }
            
            else -> {
                FirebaseCrashlytics.getInstance().log("Socket event : EVENT_CONNECTING")
                SocketManager.listener?.setCount(2)
            }
        }
    }
}
