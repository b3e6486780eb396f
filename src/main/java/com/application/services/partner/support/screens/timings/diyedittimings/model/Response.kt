/*
 * Holds the Gson-mapped body of a timings fetch: per-service-type timings, an editability flag, a
 * message and video details. Every field is nullable, so a missing JSON key leaves null.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.model

import com.application.services.partner.ui.viewrenderers.YoutubeVideoDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Response(
    @Expose
    @SerializedName("timings")
    val restaurantTimings: List<SupportRestaurantTimings>?,
    @Expose
    @SerializedName("is_editable")
    val isEditable: Boolean?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("video_details")
    val videoDetails: YoutubeVideoDetails?,
) {
    /**
     * Returns restaurantTimings unchanged, so reading timings gives the same list or null.
     */
    val timings: List<SupportRestaurantTimings>? get() = restaurantTimings
}
