/*
 * Wraps status, message and a payment settings payload from one response.
 */
package com.application.services.partner.base.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so callers check data before using the settings.
 */
data class AdsManagePaymentResponse(
        @Expose
        @SerializedName("status")
        val status: String?,
        @Expose
        @SerializedName("message")
        val message: String?,
        @Expose
        @SerializedName("data")
        val managePaymentsData: AdsManagePaymentData?
)
