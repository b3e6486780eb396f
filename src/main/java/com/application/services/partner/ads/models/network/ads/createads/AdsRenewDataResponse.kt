/*
 * Gson model of the renew reply, with the billing details from the "data" key held in renewData.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * renewData is null when the reply has no "data" key, even if code or status are set.
 */
data class AdsRenewDataResponse(

    @Expose
    @SerializedName("code") val code: Int? = null,
    @Expose
    @SerializedName("data") val renewData: RenewBillingInfoResponse? = null,
    @Expose
    @SerializedName("message") val message: String? = null,
    @Expose
    @SerializedName("status") val status: String? = null

)
