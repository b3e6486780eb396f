/*
 * Gson wrapper for the subscription list reply; callers must null-check the list.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationSubscriptionResponse(
        @SerializedName("status")
        @Expose
        val status: String?,

        @SerializedName("notifications")
        @Expose
        val notificationSubscriptions: List<NotificationSubscription>?

)
