/*
 * Holds the coordinates section: a heading, latitude and longitude inputs that each carry their
 * own hint text, a maps link label, a current location label and an icon.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.application.services.partner.ui.snippet.model.IconConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reached through LocationData.coordinates, beside the map URL section.
 */
data class LocationCoordinatesData(
    @Expose
    @SerializedName("heading")
    val heading: String?,
    @Expose
    @SerializedName("latitude")
    val latitude: InputTextData?,
    @Expose
    @SerializedName("longitude")
    val longitude: InputTextData?,
    @Expose
    @SerializedName("maps_link_text")
    val mapsLinkText: String?,
    @Expose
    @SerializedName("current_location_text")
    val currentLocationText: String?,
    @Expose
    @SerializedName("icon")
    val icon: IconConfig?
)
