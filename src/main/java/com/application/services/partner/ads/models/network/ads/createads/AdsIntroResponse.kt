/*
 * Gson envelope for the intro reply: code, message and status sit beside the payload, which Gson
 * fills into introData from the JSON key data.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsIntroResponse(
    @SerializedName("code")
    @Expose
    val code: Int? = null,

    @SerializedName("data")
    @Expose
    val introData: AdsIntroData? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null
)
