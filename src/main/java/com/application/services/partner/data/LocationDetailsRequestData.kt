/*
 * Request payload for location details, serialized by Gson as a "type" string plus a "data"
 * object.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationDetailsRequestData(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("data") val data: LocationRequestData?
)
