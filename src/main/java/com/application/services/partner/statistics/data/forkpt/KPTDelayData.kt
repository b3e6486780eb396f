/*
 * Holds one delay block: a title, two subtitle texts paired with their values, and an optional
 * tip. subtitle_1 maps to the primary fields and subtitle_2 to the secondary ones. Values stay
 * strings, so any number formatting comes from the server.
 */
package com.application.services.partner.statistics.data.forkpt

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class KPTDelayData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("subtitle_1_text")
    val primarySubtitle: String?,
    @Expose
    @SerializedName("subtitle_2_text")
    val secondarySubtitle: String?,
    @Expose
    @SerializedName("subtitle_1_value")
    val primarySubtitleCount: String?,
    @Expose
    @SerializedName("subtitle_2_value")
    val secondarySubtitleCount: String?,
    @Expose
    @SerializedName("tip_info")
    val tipInfo: KPTTipInfo?
) {
    /**
     * Nests tipInfo's own toString output inside this one.
     */
    override fun toString() =
        "KPTDelayData(title=$title, primarySubtitle=$primarySubtitle, secondarySubtitle=$secondarySubtitle, primarySubtitleCount=$primarySubtitleCount, secondarySubtitleCount=$secondarySubtitleCount, tipInfo=$tipInfo)"
}
