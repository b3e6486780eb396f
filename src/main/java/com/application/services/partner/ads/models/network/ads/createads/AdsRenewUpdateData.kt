/*
 * Gson model of the reply to an auto-renew update, with the "data" key mapped to
 * adsAutoRenewUpdateResponse.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable with null defaults, so a partial reply still parses without error.
 */
data class AdsRenewUpdateData(

    @Expose
    @SerializedName("code") val code: Int? = null,
    @Expose
    @SerializedName("data") val adsAutoRenewUpdateResponse: AdsAutoRenewUpdateResponse? = null,
    @Expose
    @SerializedName("message") val message: String? = null,
    @Expose
    @SerializedName("status") val status: String? = null
)
