package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A place looked up by its id, with the location it resolves to; the same shape comes back in the
 * response.
 */
data class LocationDetailsRequest(
    @Expose @SerializedName("place_id") val placeId: String? = null,
    @Expose @SerializedName("data") val data: LocationRequestData? = null
)
