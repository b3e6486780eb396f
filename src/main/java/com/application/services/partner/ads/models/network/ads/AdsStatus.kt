/*
 * Carries a status badge: the numeric code from value, the text shown from display_value, and
 * colour strings for the background, stroke and title.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * status is an Int?, so a missing value key gives null rather than 0.
 */
data class AdsStatus(
    @SerializedName("bg_color")
    @Expose
    val bgColor: String?,
    @SerializedName("display_value")
    @Expose
    val statusTitle: String?,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: String?,
    @SerializedName("value")
    @Expose
    val status: Int?,
    @SerializedName("title_color")
    @Expose
    val titleColor: String?,

    ) {
    /** The status text ("display_value") under the name the campaign rows read. */
    val displayValue: String?
        get() = statusTitle
}
