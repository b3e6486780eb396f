package com.application.services.partner.ui.fragments.manageoutlet

import com.application.services.partner.data.model.ScheduledOffWarningResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an off-slot request: status code 0 accepts the slot; any other code
 * rejects it, with the message to show or the scheduled-off warning to confirm.
 */
data class OffSlotResponse(
    @Expose @SerializedName("status_code") val statusCodeResponse: Int? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("scheduled_off_warning_response") val scheduledOffWarningResponse: ScheduledOffWarningResponse? = null,
)
