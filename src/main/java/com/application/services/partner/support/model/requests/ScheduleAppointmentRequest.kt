/*
 * Appointment booking body that pairs a date string and a slot id with a nested
 * ScheduleAppointmentUser. Every field is nullable but must be passed.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleAppointmentRequest(
    @SerializedName("date") @Expose val date: String?,
    @SerializedName("slot_id") @Expose val slotId: Int?,
    @SerializedName("user") @Expose val user: ScheduleAppointmentUser?
)
