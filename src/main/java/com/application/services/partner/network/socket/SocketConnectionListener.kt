/*
 * Routes socket.io connection-state events to SocketManager.listener: type 0 sets count 3, type 1
 * sets count 1 and files a timeout report, and any other type starts connectSocket() again.
 */
package com.application.services.partner.network.socket

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.tables.AppErrorMetric
import io.socket.emitter.Emitter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// eventType 0: connected, 1: connect timeout, otherwise reconnect
class SocketConnectionListener(private val eventType: Int) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        when (eventType) {
            0 -> {
                FirebaseCrashlytics.getInstance().log("Socket event : EVENT_CONNECTED")
                SocketManager.listener?.setCount(3)
            }

            1 -> {
                // The first argument is read as the timeout; if it is missing or not a Long, the
                // message ends with null.
                val msg = "Socket event : EVENT_CONNECT_TIMEOUT after " + (args.getOrNull(0) as? Long)
                FirebaseCrashlytics.getInstance().log(msg)
                SocketManager.listener?.setCount(1)
                SocketManager.reportSocketError("socket_connect_timeout", AppErrorMetric.ErrorType.API_TIMEOUT, msg, SocketManager.TAG)
            }

            else -> {
                // call() cannot suspend while connectSocket() must take the mutex, so it runs in a
                // GlobalScope coroutine that is not tied to any lifecycle.
                GlobalScope.launch {
                    connectSocket()
                }
            }
        }
    }
}
