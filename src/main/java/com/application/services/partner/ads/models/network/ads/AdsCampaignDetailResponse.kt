/*
 * Envelope for a campaign detail reply: a numeric code, message and status text around an optional
 * AdsDetailData payload under "data".
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsCampaignDetailResponse(
        @Expose @SerializedName("code") var code: Int? ,
        @Expose @SerializedName("data") val adsDetailData: AdsDetailData? = null ,
        @Expose @SerializedName("message") var message: String?,
        @Expose @SerializedName("status") var status: String?)
