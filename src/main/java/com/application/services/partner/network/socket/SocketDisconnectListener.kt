/*
 * Handles disconnect, reconnect-error and handshake-header events: type 0 sets count 1 and reports
 * the first argument's text, type 1 reports the reconnect exception's message and class name, and
 * any other type writes the stored, unexpired cookies into the outgoing request headers.
 */
package com.application.services.partner.network.socket

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.tables.AppErrorMetric
import io.socket.emitter.Emitter

// eventType 0: disconnected, 1: reconnect error, otherwise request headers
class SocketDisconnectListener(private val eventType: Int) : Emitter.Listener {

    override fun call(vararg args: Any) {
        when (eventType) {
            0 -> {
                FirebaseCrashlytics.getInstance().log("Socket event : EVENT_DISCONNECTED")
                // An empty args array yields an empty data string instead of an index error.
                val data = if (args.isNotEmpty()) args[0].toString() else ""
                SocketManager.listener?.setCount(1)
                SocketManager.reportSocketError("socket_disconnect", AppErrorMetric.ErrorType.API_ERROR, data, "Socket disconnected")
            }

            1 -> {
                val msg = (args.getOrNull(0) as? Exception)?.message
                FirebaseCrashlytics.getInstance().log("Socket event: reconnect error, msg: $msg")
                SocketManager.reportSocketError("reconnect_error", AppErrorMetric.ErrorType.API_ERROR, msg, args.getOrNull(0)?.javaClass?.simpleName)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val headers = args[0] as MutableMap<String, List<String>>
                headers["Cookie"] = SocketManager.cookies.filter { cookie -> !cookie.hasExpired() }.map { cookie ->  cookie.toString()}
            }

        }
    }
}
