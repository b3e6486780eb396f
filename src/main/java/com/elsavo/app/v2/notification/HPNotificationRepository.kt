/*
 * Wraps three notification endpoints on top of the base repository's raw calls: paging the
 * notification list, marking one notification as read, and switching the current outlet. Each
 * method sends its params. When the first element of the returned pair is non-null, the method
 * parses it with the shared Gson in GsonHolder, creating that instance on first use, and returns
 * the parsed result paired with null. Otherwise it returns null paired with the reply's second
 * element, so callers check whichever side is set.
 */
package com.elsavo.app.v2.notification

import com.google.gson.Gson
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.beans.NotificationPOJO
import com.elsavo.app.v2.beans.SuccessResponse
import com.elsavo.app.v2.beans.SwitchOutletPOJO
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope

class HPNotificationRepository(scope: CoroutineScope) : BaseHPRepository(scope) {
    suspend fun getNotifications(page: Int) =
        rawGet(
            url = NetworkConstants.Endpoints.NOTIFICATIONS,
            params = HashMap<String, Any?>().apply {
                // The page number is sent as text, so page 3 goes out as "3".
                put("pageNumber", page.toString())
            },
        ).let { response ->
            if (response.first != null) {
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // Only the inner response field of the parsed wrapper is returned here and in
                // switchOutlet, while mark-as-read returns the whole SuccessResponse.
                GsonHolder.gson!!.fromJson(response.first, NotificationPOJO::class.java).response to null
            } else {
                null to response.second
            }
        }

    suspend fun notificationMarkAsRead(
        notificationId: String,
    ) = rawPut(
        url = NetworkConstants.Endpoints.NOTIFICATION_MARK_AS_READ,
        params = HashMap<String, Any?>().apply {
            // The endpoint takes a list of ids, so a one-element list is sent.
            put("NotificationIds", listOf(notificationId))
            put("inApp", true)
        },
    ).let { response ->
        if (response.first != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            GsonHolder.gson!!.fromJson(response.first, SuccessResponse::class.java) to null
        } else {
            null to response.second
        }
    }

    suspend fun switchOutlet(
        outletId: Long,
    ) = rawPost(
        url = NetworkConstants.Endpoints.SWITCH_OUTLET,
        params = HashMap<String, Any?>().apply {
            put("outletId", outletId)
        },
    ).let { response ->
        if (response.first != null) {
            if (GsonHolder.gson == null) {
                GsonHolder.gson = Gson()
            }
            GsonHolder.gson!!.fromJson(response.first, SwitchOutletPOJO::class.java).response to null
        } else {
            null to response.second
        }
    }
}
