/*
 * Maps one growth entry from JSON through Gson, with each annotation naming its JSON key; every
 * field is nullable and defaults to null, and sales_pitch becomes a list of AdSalesPitchData.
 */
package com.application.services.partner.ads.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some keys differ from their properties: extra_info fills info and extra_info_color fills
 * infoColor.
 */
data class GrowthData(
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("url") @Expose val url: String? = null,
    @SerializedName("desc") @Expose val desc: String? = null,
    @SerializedName("extra_info") @Expose val info: String? = null,
    @SerializedName("extra_info_color") @Expose val infoColor: String? = null,
    @SerializedName("should_open_tracking") @Expose val shouldOpenTracking: Boolean? = null,
    @SerializedName("type") @Expose val type: Int? = null,
    @SerializedName("sales_pitch") @Expose val salesPitch: List<AdSalesPitchData>? = null
)
