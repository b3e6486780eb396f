/*
 * Gson model for rider tracking data: name, image, current coordinates as RiderLatLng, a polyline
 * string, resLat and resLng as separate doubles, and an arrival text, all nullable.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RiderLocation(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("image") val image: String?,
    @Expose @SerializedName("current_location") val riderLatLng: RiderLatLng?,
    @Expose @SerializedName("polyline") val polyLine: String?,
    @Expose @SerializedName("res_lat") val resLat: Double?,
    @Expose @SerializedName("res_lng") val resLng: Double?,
    @Expose @SerializedName("rider_arriving_text") val riderArrivingText: String?
)
