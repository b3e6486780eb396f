/*
 * Wraps status, message and a campaign payment payload from one response, shaped like the payment
 * settings wrapper.
 */
package com.application.services.partner.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The payload under the key data is nullable.
 */
data class CampaignPaymentDetailsResponse(
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("data")
        val campaignPaymentInfo: CampaignPaymentInfo?
)
