/*
 * Gson model of the reply to a preview request, with the preview payload under "data" and code,
 * message and status beside it.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class AdsPreviewResponse(

    @Expose
    @SerializedName("code") val code: Int? = null,
    @Expose
    @SerializedName("data") val data: AdsPreviewsData? = null,
    @Expose
    @SerializedName("message") val message: String? = null,
    @Expose
    @SerializedName("status") val status: String? = null

)
