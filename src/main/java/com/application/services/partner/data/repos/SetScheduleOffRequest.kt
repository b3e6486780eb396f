package com.application.services.partner.data.repos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A window in which the restaurant is taken offline. tz is the timezone offset as the server
 * expects it (SettingsRepo negates the device's offset).
 */
data class SetScheduleOffRequest(
    @Expose @SerializedName("schedule_start") val scheduleStart: String,
    @Expose @SerializedName("schedule_end") val scheduleEnd: String,
    @Expose @SerializedName("stop_until_manual_change") val stopUntilManualChange: Boolean,
    @Expose @SerializedName("tz") val tz: Int,
    @Expose @SerializedName("deactivation_reason_code") val deactivationReasonCode: String,
    @Expose @SerializedName("deactivation_reason_commentary") val deactivationReasonCommentary: String,
    /** The scheduled-off warning's confirm action (its click action's value), when the window is sent again from it. */
    @Expose @SerializedName("confirmed_action") val confirmedAction: String? = null,
)
