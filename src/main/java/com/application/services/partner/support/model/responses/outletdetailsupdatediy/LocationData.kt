/*
 * Groups two ways of giving a location, a map URL section and a coordinates section; both are
 * nullable and parsed independently.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LocationData(
    @Expose
    @SerializedName("map_url")
    val mapUrl: LocationUrlData?,
    @Expose
    @SerializedName("coordinates")
    val coordinates: LocationCoordinatesData?
)
