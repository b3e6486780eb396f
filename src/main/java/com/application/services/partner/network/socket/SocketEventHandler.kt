/*
 * Dispatches server events by name, matched case-insensitively. Each call first logs the payload,
 * which is the first argument's string form or empty, and tracks a socket_event_received event
 * with the restaurant id and the socket service version. Handlers parse the payload as JSON, or as
 * an integer for res_status_update, save results in PartnerSettings and forward them to
 * SocketManager.listener. Parse failures are caught and passed to SocketManager.TAG.J instead of
 * being thrown out of call(). Unknown names are only logged and tracked.
 */
package com.application.services.partner.network.socket

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isOne
import com.application.services.partner.utils.toBundle as jsonToBundle
import com.google.android.play.core.splitinstall.J
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.socket.emitter.Emitter
import java.util.LinkedHashSet
import org.json.JSONArray
import org.json.JSONObject

class SocketEventHandler(private val eventName: String) : Emitter.Listener {

    override fun call(vararg args: Any) {
        val data = if (args.isNotEmpty()) args[0].toString() else ""
        FirebaseCrashlytics.getInstance().log("Socket event received: $eventName , data : $data")
        AnalyticsEvent(
            "socket_event_received",
            arrayOf(
                eventName,
                data,
                PartnerSettings.getResId(),
                PartnerSettings.getString("socket_service_version", "v1")
            )
        ).track()

        when {
            // hello is answered with a yello emit carrying the order restaurant ids with nulls
            // skipped, the client name, a fixed version string and the user id.
            eventName.equals("hello", ignoreCase = true) -> {
                val jsonArray = JSONArray()
                PartnerSettings.getOrderResIdsOrDefault().forEach { if (it != null) jsonArray.put(it) }

                val metaInfo = JSONObject().apply {
                    put("resIds", jsonArray)
                    put("client", "android")
                    put("version", "560")
                    put("userId", PartnerSettings.getUserId())
                }
                val emitArgs = arrayOf<Any>(metaInfo)
                FirebaseCrashlytics.getInstance()
                    .log("Socket event emit : event = yello, data = ${emitArgs.getOrNull(0) as? JSONObject}")
                if (!"yello".isBlank()) {
                    SocketManager.socket?.emit("yello", *emitArgs)
                }
            }
            eventName.equals("res_order", ignoreCase = true) -> handleResOrderEvent(data)
            eventName.equals("res_order_status_update", ignoreCase = true) -> handleResOrderStatusUpdateEvent(data)
            eventName.equals(
                "res_status_update",
                ignoreCase = true
            ) -> handleResStatusUpdateEvent(data)

            eventName.equals("alert_event", ignoreCase = true) -> {
                try {
                    val jsonObject = JSONObject(data)
                    val eventNameStr = jsonObject.optString("eventName")
                    if (eventNameStr == "page_refresh_owner_hub_home") {
                        SocketManager.listener?.dismiss()
                    } else {
                        // optString returns an empty string for a missing key, so a blank or
                        // absent eventId becomes null and nothing below runs, not even navigation.
                        val eventId = jsonObject.optString("eventId").takeIf { it.isNullOrBlank().not() }
                        eventId?.let {
                            if (eventNameStr == "support_ticket_update") {
                                // The stored set is copied into a new LinkedHashSet before it
                                // changes, so the set returned by getStringSet is not modified.
                                // support_ticket_update adds the id, support_ticket_closed removes
                                // it, and any other name leaves the set alone but still navigates.
                                PartnerSettings.putStringSet(
                                    "updated_ticket",
                                    LinkedHashSet(PartnerSettings.getStringSet("updated_ticket", LinkedHashSet())).apply { add(it) })
                            } else if(eventNameStr == "support_ticket_closed"){
                                PartnerSettings.putStringSet(
                                    "updated_ticket",
                                    LinkedHashSet(PartnerSettings.getStringSet("updated_ticket", LinkedHashSet())).apply { remove(it) })
                            }
                            SocketManager.listener?.navigateTo(eventId)
                        }
                    }
                } catch (e: Exception) {
                    SocketManager.TAG.J("Error occured", e)
                }
            }

            eventName.equals("delivery_status_alert", ignoreCase = true) -> {
                try {
                    val jsonObject = JSONObject(data)
                    // Unlike res_order, shouldRing and shouldOpen default to false here, a missing
                    // alertExpiry becomes 0, and isScheduled is always passed as true.
                    val shouldRing = jsonObject.optBoolean("shouldRing", false)
                    val shouldOpen = jsonObject.optBoolean("shouldOpen", false)
                    val alertExpiryDuration = jsonObject.optLong("alertExpiry")
                    val refIds = jsonObject.optString("ref_id")
                    SocketManager.listener?.onAlertEvent(
                        AlertEvent.DeliveryStatusAlert(
                            expiryMs = alertExpiryDuration,
                            isScheduled = true,
                            shouldRing = shouldRing,
                            shouldOpen = shouldOpen ,
                            refId = refIds
                        )
                    )
                } catch (e: Exception) {
                    SocketManager.TAG.J("Error occured", e)
                }
            }

            eventName.equals("res_survey_notification", ignoreCase = true) -> {
                try {
                    val jsonObject = JSONObject(data)
                    // Absent survey fields are stored as empty strings, which overwrite any
                    // earlier survey values.
                    val surveyId = jsonObject.optString("surveyId")
                    PartnerSettings.putString("survey_id", surveyId)
                    val title = jsonObject.optString("title")
                    PartnerSettings.putString("survey_notification_title", title)
                    val subTitle = jsonObject.optString("subtitle")
                    PartnerSettings.putString("survey_notification_subtitle", subTitle)
                    SocketManager.listener?.setTitle(surveyId)
                    AnalyticsEvent(
                        "mx_survey_socket_event_received",
                        arrayOf(PartnerSettings.getResId(), surveyId),
                        isCritical = true
                    ).track()
                } catch (e: Exception) {
                    SocketManager.TAG.J("Error occured", e)
                }
            }

            eventName.equals("rush_mode_event", ignoreCase = true) -> {
                try {
                    // A missing rushModeActive key reads as false, so setVisible(false) is called.
                    val rushModeActive = JSONObject(data).optBoolean("rushModeActive")
                    SocketManager.listener?.setVisible(rushModeActive)
                    AnalyticsEvent(
                        "mx_rush_hour_event_received",
                        arrayOf(PartnerSettings.getResId(), rushModeActive.toString())
                    ).track()
                } catch (e: Exception) {
                    SocketManager.TAG.J("Error occured", e)
                }
            }
            eventName.equals("remote_intent", ignoreCase = true) -> {
                try {
                    val jsonObject = JSONObject(data)
                    // The whole JSON object is turned into a Bundle by the imported toBundle
                    // extension, which is aliased as jsonToBundle, and then passed on.
                    SocketManager.listener?.onExtrasReceived(jsonObject.jsonToBundle())
                } catch (e: Exception) {
                    SocketManager.TAG.J("Error occured", e)
                }
            }

            eventName.equals("view_event", ignoreCase = true) -> {
                try {
                    val jsonObject = JSONObject(data)
                    // A missing view key gives an empty string, which showMessage still receives.
                    val view = jsonObject.optString("view")
                    // Notify listener
                    SocketManager.listener?.showMessage(view)
                } catch (e: Exception) {
                    SocketManager.TAG.J("Error occured", e)
                }
            }

        }
    }

    /**
     * When shouldRing or shouldOpen is absent, res_order alerts ring and open by default; a
     * missing tabId becomes an empty string.
     */
    private fun handleResOrderEvent(data: String) {
        try {
            val jsonObject = JSONObject(data)
            val tabId = jsonObject.optString("tabId")
            val shouldRing = jsonObject.optBoolean("shouldRing", true)
            val shouldOpen = jsonObject.optBoolean("shouldOpen", true)

            SocketManager.listener?.onAlertEvent(AlertEvent.ResOrderAlert(tabId, shouldRing, shouldOpen))
        } catch (e: Exception) {
            SocketManager.TAG.J("Error occured", e)
        }
    }

    /**
     * The payload's shouldRing flag is read into isOnline. Absent booleans read as false, absent
     * alertExpiry as 0, and absent strings as empty.
     */
    private fun handleResOrderStatusUpdateEvent(data: String) {
        try {
            val jsonObject = JSONObject(data)
            val updateType = jsonObject.optString("updateType")
            val isOnline = jsonObject.optBoolean("shouldRing")
            val shouldOpen = jsonObject.optBoolean("shouldOpen")
            val alertExpiry = jsonObject.optLong("alertExpiry")
            val tabId = jsonObject.optString("tabId")

            SocketManager.listener?.onAlertEvent(
                AlertEvent.AlertExpiryEvent(
                    tabId,
                    alertExpiry,
                    updateType,
                    isOnline,
                    shouldOpen
                )
            )
        } catch (e: Exception) {
            SocketManager.TAG.J("Error occured", e)
        }
    }

    /**
     * The payload must be a bare integer string. Something like "abc" throws NumberFormatException
     * at toInt() before anything is saved, so the settings stay unchanged. Only that exception is
     * caught.
     */
    private fun handleResStatusUpdateEvent(data: String) {
        try {
            val status = data.toInt()
            val restaurant: Restaurant? = PartnerSettings.getRestaurant()
            // With no stored restaurant, setting resStatus is skipped, but saveRestaurant is still
            // called with null and delivery_enabled is still written.
            restaurant?.resStatus = status
            PartnerSettings.saveRestaurant(restaurant)
            PartnerSettings.putBoolean("delivery_enabled", status.isOne())
            SocketManager.listener?.setLoading(status.isOne())
            // The count falls back to 1 when LiveConnectionManager.intValue holds null.
            SocketManager.listener?.setCount(LiveConnectionManager.intValue.value ?: 1)
        } catch (e: NumberFormatException) {
            SocketManager.TAG.J("Error occured", e)
        }
    }

}
