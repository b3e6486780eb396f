package com.application.services.partner.data.repos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Turns the restaurant on or off. The properties keep SettingsRepo's argument names, which do not
 * say what SettingsManager.toggleRestaurantStatus puts in them; each key names the value it carries
 * there: the status first, the time it comes back on, the outlet's id, the reason's text and id.
 */
data class StatusToggleRequest(
    @Expose @SerializedName("toggle_status") val restaurantId: Int,
    @Expose @SerializedName("tz_of_revoke") val toggleStatus: String,
    @Expose @SerializedName("restaurant_id") val revokeEnabledDays: Int,
    @Expose @SerializedName("revoke_reason_comment") val tzOfRevoke: String,
    @Expose @SerializedName("revoke_enabled_hours") val revokeEnabledHours: Int,
    @Expose @SerializedName("revoke_reason_code") val revokeEnabledMinutes: Int,
    @Expose @SerializedName("extra_params") val revokeReasonCode: String,
    @Expose @SerializedName("merchant_view") val revokeReasonComment: String,
)
