/*
 * Wraps a status string and a notifications list; either may be null when its key is absent.
 */
package com.application.services.partner.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("notifications") @Expose val notifications: List<Notification>? = null,
    @SerializedName("status") @Expose val status: String? = null
)
