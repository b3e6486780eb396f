/*
 * Holds text for the map URL section: a heading, the input hint, sub text, a maps link label, and
 * help content for sharing a location.
 */
package com.application.services.partner.support.model.responses.outletdetailsupdatediy

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reached through LocationData.mapUrl.
 */
data class LocationUrlData(
    @Expose
    @SerializedName("heading")
    val heading: String?,
    @Expose
    @SerializedName("hint_text")
    val hintText: String?,
    @Expose
    @SerializedName("sub_text")
    val subText: String?,
    @Expose
    @SerializedName("share_location_help_data")
    val shareLocationHelpData: ShareLocationHelpData,
    @Expose
    @SerializedName("maps_link_text")
    val mapsLinkText: String?
)
