/*
 * Carries an order's timeline (title, time text and step list) as a Parcelable, so the parsed
 * response can be passed between Android components.
 */
package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the constructor properties, so stepItems, a getter with no backing field,
 * is rebuilt from orderTimelineSteps after unparceling.
 */
@Parcelize
data class OrderTimelineResponse(
    @Expose @SerializedName("title")
    val title: String?,
    @Expose @SerializedName("time_text")
    val timeText: AppMessage?,
    @Expose @SerializedName("order_states")
    val orderTimelineSteps: List<TimelineStepData>?
) : Parcelable {
    /** The timeline's steps under the name the timeline sheet reads. */
    val stepItems: List<TimelineStepData>?
        get() = orderTimelineSteps
}
