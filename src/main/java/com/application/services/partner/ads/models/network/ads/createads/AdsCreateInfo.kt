/*
 * Describes one ad creation option as Gson parses it: type, creation type, value, title and
 * details, plus status, tag, extra info, deeplink, id, sales pitch, media, colours and a billing
 * request under ad_creation_data. Nested objects come from their own model classes, and every
 * field is nullable with a null default.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.AdSalesPitchData
import com.application.services.partner.ads.models.AdsBasicCreateDetail
import com.application.services.partner.ads.models.network.ads.AdsExtraInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * JSON keys mix styles, such as adStatus and ad_creation_type, so the SerializedName value, not
 * the Kotlin name, must match the server's key.
 */
data class AdsCreateInfo(
    @Expose @SerializedName("type")
    val type: String?=null,
    @Expose @SerializedName("ad_creation_type")
    val adsCreationType: String?=null,
    @Expose @SerializedName("value")
    val value: String?=null,
    @Expose @SerializedName("title")
    val title: String?=null,
    @Expose @SerializedName("details")
    val details: List<AdsBasicCreateDetail>?=null,
    @Expose @SerializedName("adStatus")
    val adsCreateStatus: AdsCreateInfoStatus?=null,
    @Expose @SerializedName("adTag")
    val adTag: AdTag?=null,
    @Expose @SerializedName("extra_info_snippet")
    val adsExtraInfo: AdsExtraInfo?=null,
    @Expose @SerializedName("deeplink")
    val deeplink:String? =null,
    @Expose @SerializedName("id")
    val id:Int? =null,
    @Expose
    @SerializedName("sales_pitch")
    val salesPitch: List<AdSalesPitchData>? = null,
    @Expose
    @SerializedName("media")
    val adVideoData: AdsVideoData? = null,
    @Expose @SerializedName("color_data")
    val adsColorData: AdsColorData? =null,
    @Expose @SerializedName("ad_creation_data")
    val preCompiledBillingRequestData: BillingRequestData? = null

) {
    companion object
}
