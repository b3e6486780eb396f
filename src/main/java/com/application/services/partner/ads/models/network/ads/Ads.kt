/*
 * Holds one ad entry as read from JSON by Gson, with each key bound to a nullable property through
 * SerializedName, so a missing key leaves its property null rather than failing the parse.
 */
package com.application.services.partner.ads.models.network.ads

import com.application.services.partner.ads.models.network.ads.createads.AdsCreateInfoStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their JSON keys: adsCreateStatus reads "adStatus" and
 * adsExtraInfo reads "ads_extra_info".
 */
data class Ads(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("adStatus") val adsCreateStatus: AdsCreateInfoStatus? = null,
    @Expose @SerializedName("ads_extra_info") val adsExtraInfo: AdsExtraInfo? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("id") val id: Int? = null,
)
