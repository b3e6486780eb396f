/*
 * Describes one performance metric card that Gson reads from JSON, each property bound to a
 * snake_case key through @SerializedName. The same type fills the dummy_values list of
 * AdsPerformanceData.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.AdTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * isHighlighted is a non-null Boolean, so a missing is_highlighted key leaves it false; every
 * other property is nullable and is null when its key is absent.
 */
data class AdsPerfInfo(

    @SerializedName("image_url")
    @Expose
    val url: String?,

    @SerializedName("title")
    @Expose
    val metricsTitle: String?,

    @SerializedName("desc")
    @Expose
    val metricsDesc: String?,

    @SerializedName("metrics_data")
    @Expose
    val metricsData: String?,

    @SerializedName("metrics_desc")
    @Expose
    val metricsDataDesc: String?,

    @SerializedName("extra_info")
    @Expose
    val extraInfoText: String?,

    @SerializedName("text_type")
    @Expose
    val textType: String?,


    @SerializedName("is_highlighted")
    @Expose
    val isHighlighted: Boolean = false,

    @SerializedName("additional_info")
    @Expose
    val additionalInfo: OfferInfoData?,

    @SerializedName("tag")
    @Expose
    val adTag: AdTag?,
) {
    /**
     * Empty, but it lets extension members be declared on AdsPerfInfo.Companion.
     */
    companion object
}
