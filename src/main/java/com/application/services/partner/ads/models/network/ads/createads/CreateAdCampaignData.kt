package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Response to campaign creation. successData and failureData are both nullable, so callers must
 * handle either being absent.
 */
data class CreateAdCampaignData(
    @SerializedName("message")
    @Expose
    val message: String?,
    @SerializedName("success_data")
    @Expose
    val successData: AdsOTPSuccessData? = null,
    @SerializedName("failure_data")
    @Expose
    val failureData: AdsOTPFailureData? = null
)
