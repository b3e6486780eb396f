/*
 * Gson model of a billing response: a numeric code, status and message strings, and the billing
 * payload read from the data key into adsInfoData.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBillingResponse(
    @Expose
    @SerializedName("code")
    val code: Int? = null,

    @Expose
    @SerializedName("data")
    val adsInfoData: AdsBillingData? = null,

    @Expose
    @SerializedName("message")
    val message: String? = null,

    @Expose
    @SerializedName("status")
    val status: String? = null,
)
