/*
 * One day row inside a service type's timings: a slug, a display label, an active flag and that
 * day's Timings slots.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.model

import com.application.services.partner.data.model.Timings
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable, so a row missing "active" gives null rather than false.
 */
data class TimingDays(
    @Expose
    @SerializedName("display_slug")
    val displaySlug: String?,
    @Expose
    @SerializedName("display_text")
    val displayText: String?,
    @Expose
    @SerializedName("active")
    val isActive: Boolean?,
    @Expose
    @SerializedName("time_slots")
    val timeSlots: List<Timings>?,
)
