package com.application.services.partner.data.model.login

import com.application.services.partner.data.model.ScheduledOffWarningResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answer to scheduling the restaurant off. "success" in status means the window was set;
 * otherwise a warning may be given for the user to confirm. A disableSchedule of 0 and a type of 0
 * show the offline period to the user.
 */
data class ScheduleResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("type") val type: Int? = null,
    @Expose @SerializedName("disable_schedule") val disableSchedule: Int? = null,
    @Expose @SerializedName("start_time") val startTime: String? = null,
    @Expose @SerializedName("end_time") val endTime: String? = null,
    @Expose @SerializedName("schedule_start_time") val scheduleStartTime: String? = null,
    @Expose @SerializedName("schedule_end_time") val scheduleEndTime: String? = null,
    @Expose @SerializedName("scheduled_off_warning_response") val scheduledOffWarningResponse: ScheduledOffWarningResponse? = null,
)
