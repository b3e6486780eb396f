package com.application.services.partner.data.repos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Turns the restaurant on or off; the revoke fields say for how long and why.
 */
data class StatusToggleRequest(
    @Expose @SerializedName("restaurant_id") val restaurantId: Int,
    @Expose @SerializedName("toggle_status") val toggleStatus: String,
    @Expose @SerializedName("revoke_enabled_days") val revokeEnabledDays: Int,
    @Expose @SerializedName("tz_of_revoke") val tzOfRevoke: String,
    @Expose @SerializedName("revoke_enabled_hours") val revokeEnabledHours: Int,
    @Expose @SerializedName("revoke_enabled_minutes") val revokeEnabledMinutes: Int,
    @Expose @SerializedName("revoke_reason_code") val revokeReasonCode: String,
    @Expose @SerializedName("revoke_reason_comment") val revokeReasonComment: String,
)
