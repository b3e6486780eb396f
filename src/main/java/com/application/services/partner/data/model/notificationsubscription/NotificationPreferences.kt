/*
 * Gson model of notification and printing settings, each a nullable Int under a literal JSON key.
 */
package com.application.services.partner.data.model.notificationsubscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dotted names such as rating.push.enabled are single flat keys, not nested objects; every field
 * defaults to null, so a caller can set just one flag.
 */
data class NotificationPreferences(
        @SerializedName("rating.push.enabled")
        @Expose
        val ratingPushEnabled: Int? = null,

        @SerializedName("reviews.push.enabled")
        @Expose
        val reviewsPushEnabled: Int? = null,

        @SerializedName("rider.push.enabled")
        @Expose
        val riderPushEnabled: Int? = null,

        @SerializedName("order_acceptance.email.enabled")
        @Expose
        val orderAcceptanceEmailEnabled: Int? = null,

        @SerializedName("auto_kot_print_enabled")
        @Expose
        val autoPrintKOTEnabled: Int? = null,

        @SerializedName("live_complaint_push_enabled")
        @Expose
        val liveComplaintPushEnabled: Int? = null


)
