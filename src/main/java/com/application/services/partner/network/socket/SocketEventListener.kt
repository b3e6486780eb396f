/*
 * One listener class handles several socket client events, chosen by the type passed in. Type 0
 * sets up each new transport, types 1 and 2 log and report connection failures, and any other
 * value reads cookies from response headers. The transport setup attaches a type 3 instance to
 * responseHeaders. Cookies sent by the server therefore flow back into SocketManager.cookies, the
 * shared list that the staging and version cookies are also written to.
 */
package com.application.services.partner.network.socket

import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.utils.PartnerSettings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.commons.network.NetworkPreferencesInterface
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.net.HttpCookie
import com.application.services.partner.network.socket.SocketManager as SocketServiceManager
import kotlin.jvm.internal.SharedKitHelpers

class SocketEventListener(private val type: Int) : Emitter.Listener {

        /**
         * Creates ZomatoNetworkKitPreferences on first use and stores it in the shared
         * SharedKitHelpers field, so later reads reuse that instance.
         */
        private val requestPreferences: NetworkPreferencesInterface
            get() {
                if (SharedKitHelpers.networkPreferences == null)
                    SharedKitHelpers.networkPreferences = ZomatoNetworkKitPreferences()
                return SharedKitHelpers.networkPreferences as NetworkPreferencesInterface
            }

        override fun call(vararg args: Any?) {
            when (type) {
            // Type 0 and the cookie branch index args[0] directly, so an event without arguments
            // throws there. Types 1 and 2 use getOrNull and report a null message and class
            // instead.
            0 -> (args[0] as Transport).run {
                // The hasListeners checks keep repeated transport events from stacking duplicate
                // header listeners.
                if(!hasListeners("requestHeaders"))
                    on("requestHeaders", SocketDisconnectListener(2))
                if (!hasListeners("responseHeaders"))
                    on("responseHeaders", SocketEventListener(3))
                if (requestPreferences.isStagingServerEnabled) {
                    // Removing by name first leaves a single forceserver cookie holding the
                    // current preference value.
                    SocketServiceManager.cookies.removeAll { c -> c.name == "forceserver" }
                    SocketServiceManager.cookies.add(HttpCookie.parse("forceserver=${requestPreferences.getCookieValue()}")[0])
                }
                // A blank value becomes null, which skips the version cookie below.
                val version = PartnerSettings.getString(
                    "socket_service_version",
                    "v1"
                ).let { if (it?.isNotBlank() == true) it else null }

                version?.let {
                    SocketServiceManager.cookies.removeAll { c -> c.name == "socket_service_version" }
                    // Version 0 makes HttpCookie use the plain Netscape name=value form.
                    SocketServiceManager.cookies.add(HttpCookie("socket_service_version", it).apply { this.version = 0 })
                }
            }
            1 -> {
                val msg = (args.getOrNull(0) as? Exception)?.message
                FirebaseCrashlytics.getInstance().log("Socket event: EVENT_CONNECT_ERROR, msg: $msg")
                // Only the connect-error case sets the listener count; a failed reconnect just
                // logs and reports.
                SocketServiceManager.listener?.setCount(1)
                SocketServiceManager.reportSocketError(
                    "socket_connect_error",
                    AppErrorMetric.ErrorType.API_ERROR,
                    msg,
                    args.getOrNull(0)?.javaClass?.simpleName
                )
            }
            2 -> {
                val msg = (args.getOrNull(0) as? Exception)?.message
                FirebaseCrashlytics.getInstance().log("Socket event: reconnect failed, msg: $msg")
                SocketServiceManager.reportSocketError(
                    "reconnect_failed",
                    AppErrorMetric.ErrorType.API_ERROR,
                    msg,
                    args.getOrNull(0)?.javaClass?.simpleName
                )
            }
            else ->
                // A received cookie replaces any stored cookie with that name and is kept only while still valid
                (((args[0] as Map<*, *>?)?.get("Set-Cookie") as List<*>?)
                    ?.map { it as String })?.forEach { cookieVal ->
                        val cookie = HttpCookie.parse(cookieVal)[0]
                        // Matches by name; the stored cookie is removed and the received one is
                        // added unless it has expired.
                        SocketServiceManager.cookies.removeAll { it.name == cookie.name }
                        if (!cookie.hasExpired())
                            SocketServiceManager.cookies.add(HttpCookie.parse(cookieVal)[0])
                    }
            }
        }
    }
