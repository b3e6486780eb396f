/*
 * Holds the one shared socket and attaches its listeners: connection lifecycle, error, disconnect,
 * refresh, a transport listener on the socket's manager, and one SocketEventHandler per enabled
 * app event. Every register method does nothing while socket is null, so socket must be assigned
 * first. Each listener is attached only when hasListeners reports none for that name, so repeated
 * calls add no duplicates. The object also builds and sends error metrics that describe the
 * device, app and network.
 */
package com.application.services.partner.network.socket

import android.os.Build
import com.application.services.partner.MerchantApp
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.isNetworkAvailable
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.network.NavigationListener
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.zomato.commons.network.utils.NetworkUtils
import io.socket.client.Socket
import kotlinx.coroutines.sync.Mutex
import org.json.JSONException
import java.net.HttpCookie
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object SocketManager {
    /**
     * Stays null until assigned elsewhere, and every register method returns early while it is
     * null.
     */
    var socket       : Socket? = null
    val TAG          : String  = SocketManager::class.java.simpleName
    var listener     : NavigationListener? = null
    /**
     * CopyOnWriteArrayList lets other threads read the cookies while disconnectSocket clears the
     * list.
     */
    val cookies      = CopyOnWriteArrayList<HttpCookie>()
    /**
     * Shared with SaveSocketEventsWriter, which serializes the event list with it.
     */
    val gson         = AppUtils2.getGson()
    val mutex        = Mutex()
    /**
     * Equals 3,600,000 milliseconds.
     */
    private val oneHourMillis = TimeUnit.HOURS.toMillis(1L)

    fun registerTransportListener() {
        // The transport listener is attached to the manager returned by io(), not to the socket.
        socket?.io()?.let {
            if (!it.hasListeners("transport"))
                it.on("transport", SocketEventListener(0))
        }
    }

    fun disconnectSocket() {
        // Cookies are cleared and the listener is updated even when socket is null, because only
        // the disconnect call is null-guarded.
        cookies.clear()
        listener?.setCount(2)
        socket?.let { it.disconnect() }
    }

    fun registerSocketEvents() {
        // Returning early here also skips the Crashlytics logging below.
        socket ?: return
        try {
            getEnabledSocketEvents().forEach { eventName ->
                FirebaseCrashlytics.getInstance().log("Adding socket event = $eventName")
                socket?.io()?.apply {
                    val safe = eventName.takeIf { it.isNotBlank() }
                    // Blank names are skipped. Comparing with != true treats a null socket as "no
                    // listener", and socket?.on then does nothing in that case.
                    if (safe != null && socket?.hasListeners(safe) != true)
                        socket?.on(safe, SocketEventHandler(safe))
                }
            }
        } catch (e: JSONException) {
            l0.J("MerchantLogger", "Error occured", e)
        }
    }

    /**
     * Attaches eight lifecycle events. The same four listener classes are reused, and the integer
     * argument differs by event.
     */
    fun registerConnectionListeners() {
        socket?.let { em ->
            if (!em.hasListeners("connect"))           em.on("connect",           SocketConnectionListener(0))
            if (!em.hasListeners("disconnect"))        em.on("disconnect",        SocketDisconnectListener(0))
            if (!em.hasListeners("connect_error"))     em.on("connect_error",     SocketEventListener(1))
            if (!em.hasListeners("error"))             em.on("error",             SocketErrorListener(0))
            if (!em.hasListeners("connect_timeout"))   em.on("connect_timeout",   SocketConnectionListener(1))
            if (!em.hasListeners("reconnect_error"))   em.on("reconnect_error",   SocketDisconnectListener(1))
            if (!em.hasListeners("reconnect_failed"))  em.on("reconnect_failed",  SocketEventListener(2))
            if (!em.hasListeners("connecting"))        em.on("connecting",        SocketErrorListener(1))
        }
    }

    /**
     * The error listeners alone (also part of registerConnectionListeners); each is attached only
     * when none exists for its name.
     */
    fun registerErrorListeners() {
        socket?.let { em ->
            if (!em.hasListeners("connect_error"))     em.on("connect_error",     SocketEventListener(1))
            if (!em.hasListeners("error"))             em.on("error",             SocketErrorListener(0))
            if (!em.hasListeners("reconnect_error"))   em.on("reconnect_error",   SocketDisconnectListener(1))
        }
    }

    /**
     * The disconnect listeners alone (also part of registerConnectionListeners); each is attached
     * only when none exists for its name.
     */
    fun registerDisconnectListeners() {
        socket?.let { em ->
            if (!em.hasListeners("disconnect"))        em.on("disconnect",        SocketDisconnectListener(0))
            if (!em.hasListeners("reconnect_failed"))  em.on("reconnect_failed",  SocketEventListener(2))
        }
    }

    /**
     * Attaches "refresh_events" once, handled by SocketConnectionListener(2).
     */
    fun registerRefreshListener() {
        socket?.let { s ->
            if (!s.hasListeners("refresh_events")) s.on("refresh_events", SocketConnectionListener(2))
        }
    }

    /**
     * Keeps the ten known names in their fixed order. Nine are always enabled, and "res_order"
     * follows the remote flag "is_socket_new_order_enabled". For example, with the flag false it
     * returns nine names and sends one "socket_event_disabled" event. This happens again on every
     * registerSocketEvents call.
     */
    fun getEnabledSocketEvents(): ArrayList<String> {
        val allEvents  = arrayOf(
            "hello", "res_order", "res_order_status_update",
            "res_status_update", "alert_event", "support_ticket_closed",
            "delivery_status_alert", "res_survey_notification",
            "rush_mode_event", "view_event"
        ).toList()
        val enabledEvents = allEvents.filter { event ->
            val isEnabled = when (event) {
                "res_status_update", "res_survey_notification", "delivery_status_alert",
                "alert_event", "hello", "rush_mode_event", "support_ticket_closed",
                "res_order_status_update", "view_event" -> true
                "res_order" -> RemoteConfigHelper.getRemoteFlag("is_socket_new_order_enabled")
                else -> false
            }
            if (!isEnabled) {
                // The analytics event carries PartnerSettings.getResId() and the disabled event
                // name.
                AnalyticsEvent("socket_event_disabled", arrayOf(PartnerSettings.getResId(), event)).send()
            }
            isEnabled
        }
        return enabledEvents as ArrayList<String>
    }

    /**
     * All four arguments are nullable and are copied unchanged into the metric. The remaining
     * fields come from the device, the app instance, the stored socket URL and the current network
     * state.
     */
    fun reportSocketError(errorName: String?, errorType: AppErrorMetric.ErrorType?, errorMessage: String?, errorDescription: String?) {
        val builder = AppErrorMetric.Builder()
        builder.errorName = errorName
        builder.appType = MerchantApp.getInstance().getAppType()
        builder.appVersion = MerchantApp.getInstance().getAppVersion()
        // Manufacturer and model are joined by one space.
        builder.deviceName = String.format("%s %s", Build.MANUFACTURER, Build.MODEL)
        builder.osVersion = Build.VERSION.SDK_INT.toString()
        // Falls back to a fixed URL when no "socket_url" is stored.
        builder.url = PartnerSettings.getString("socket_url", "https://cc2.socket.example")
        builder.networkType = NetworkUtils.getNetworkType(MerchantApp.getInstance())
        builder.networkOperator = NetworkUtils.getNetworkOperator(MerchantApp.getInstance())
        builder.errorMessage = errorMessage
        builder.errorDescription = errorDescription
        builder.isNetworkConnected = isNetworkAvailable()
        builder.errorType = errorType
        val errorMetric = builder.build()
        AnalyticsEvent(errorMetric).send()
    }
}
