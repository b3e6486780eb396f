/*
 * Gson model for the reply that reports ad campaign creation status. Every field is nullable and
 * defaults to null, so a JSON key that is missing stays null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsCreateStatusInfoResponse(
    @SerializedName("code")
    @Expose
    val code: Int? = null,
    @SerializedName("data")
    @Expose
    val data: AdCampaignCreationStatusData? = null,
    @SerializedName("message")
    @Expose
    val message: String? = null,
    @SerializedName("status")
    @Expose
    val status: String? = null
)
