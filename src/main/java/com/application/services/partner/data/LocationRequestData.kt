/*
 * Gson-mapped location with optional coordinates, place name and place ID. Each field is null when
 * absent from the JSON.
 */
package com.application.services.partner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationRequestData(
    @Expose
    @SerializedName("coordinates")
    val coordinates: Coordinates? = null,

    @Expose
    @SerializedName("place_name")
    val placeName: String? = null,

    @Expose
    @SerializedName("place_id")
    val placeID: String? = null

)
