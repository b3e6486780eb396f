package com.elsavo.app.v2.notification.utilities

import android.content.Intent

import androidx.core.app.NotificationManagerCompat

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.NotificationOutletData
import com.elsavo.app.v2.beans.NotificationPayload
import com.elsavo.app.v2.utilities.AnalyticsTracker
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.network.GsonHolder

object NotificationDataParser {
    /**
     * Parse FireBaseData from the extras of an Intent.
     * Source is "mx_notification" or "notification", depending on the manager state.
     */
    fun fromIntent(intent: Intent?): FireBaseData? {
        // A null intent and an intent without extras both give null rather than an empty
        // FireBaseData.
        if (intent == null) return null
        val bundle = intent.extras ?: return null

        val data = FireBaseData(
            bundle.getString("notificationId"),
            bundle.getString("actionType"),
            bundle.getString("actionData"),
            bundle.getString("trackingParams"),
            bundle.getString("OutletData")
        )

        // The when has no else branch, so a new ManagerState subtype fails compilation here until
        // it gets a source.
        data.source = when (ElsaVoManager.state) {
            is ElsaVoManager.ManagerState.MxManagerState -> "mx_notification"
            is ElsaVoManager.ManagerState.ActiveManagerState -> "notification"
        }
        return data
    }

    /**
     * Parse FireBaseData from a notification click Intent and track the click.
     * When [fromClick] is true the intent is always parsed; otherwise it is only
     * parsed if it carries a non-blank notification id.
     */
    fun fromClickIntent(intent: Intent?, fromClick: Boolean): FireBaseData? {
        // The click event is sent only for a non-empty id, and always before parsing, so it fires
        // even when fromClick is false and parsing is skipped.
        val id = intent?.getStringExtra("notificationId") ?: ""
        if (id.isNotEmpty()) {
            AnalyticsTracker.sendEventWithDefaults(
                "hp_fcm_msg_clicked",
                arrayOf(intent?.getStringExtra("title") ?: "",
                intent?.getStringExtra("body") ?: "",
                intent?.getStringExtra("notificationId") ?: "",
                intent?.getStringExtra("track_id") ?: "")
            )
        }

        return try {
            if (fromClick) {
                fromIntent(intent)
            } else {
                val rawId = intent?.extras?.getString("notificationId")
                // A blank id such as "  " passes the isNotEmpty check above and is tracked, but is
                // still rejected here.
                if (rawId.isNullOrBlank()) null else fromIntent(intent)
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Parse FireBaseData from a JsonObject.
     * Source is set to "branch".
     */
    fun fromJson(json: JsonObject?): FireBaseData? {
        return try {
            // The JSON keys are capitalised, unlike the intent extras. ActionType is read as a raw
            // string, while the other fields keep their JSON text, so a string value keeps its
            // quotes.
            val firebaseData = FireBaseData(
                null,
                json?.get("ActionType")?.asString,
                json?.get("ActionData")?.toString(),
                json?.get("TrackingParams")?.toString(),
                json?.get("OutletData")?.toString()
            )
            firebaseData.source = "branch"
            firebaseData
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Build a NotificationPayload from a JSON payload string and store the
     * serialized outlet data in its FireBaseData.
     */
    fun buildPayload(payloadJson: String?, data: NotificationOutletData?): NotificationPayload {
        // The shared Gson is created lazily on first use by whichever caller reaches it first.
        if (GsonHolder.instance == null)
            GsonHolder.instance = Gson()

        val payload = GsonHolder.instance!!.fromJson(payloadJson, NotificationPayload::class.java)
            ?: GsonHolder.instance!!.fromJson("{}", NotificationPayload::class.java)
        // A payload without data is returned as is, and the outlet data is dropped.
        payload.data?.apply {
            if (GsonHolder.instance == null)
                GsonHolder.instance = Gson()
            setOutletData(GsonHolder.instance!!.toJson(data))
        }
        return payload
    }

    // ── Platform helpers ─────────────────────────────────────────────────────

    /** Whether notifications are enabled for this app. */
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(WApplication.getApplication()).areNotificationsEnabled()
}
