package com.application.services.partner.support.screens.timings.diyedittimings.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One timing group from the server; isCopyEligible maps to JSON "should_copy", not a name matching
 * the property.
 */
data class SupportRestaurantTimings(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("display_text")
    val displayText: String?,
    @Expose
    @SerializedName("should_copy")
    val isCopyEligible: Boolean?,
    @Expose
    @SerializedName("days")
    val timeSlotDays: List<TimingDays>?,
) {
    /** Whether this service type's timings may be copied to another one. */
    val shouldCopy: Boolean? get() = isCopyEligible

    /** The day rows of this service type. */
    val days: List<TimingDays>? get() = timeSlotDays
}
