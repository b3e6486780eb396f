/*
 * Holds a response envelope of code, message, status and an AdsVideoAdsData payload, filled by
 * Gson from the named JSON keys.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that property null.
 */
data class AdsVideoResponse(
    @SerializedName("code")
    @Expose
    val code: Int? = null,
    @SerializedName("data")
    @Expose
    val data: AdsVideoAdsData? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null
)
