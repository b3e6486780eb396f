package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope for the OTP verification call. The JSON key "data" maps to otpVerificationData, which
 * is null when the key is missing.
 */
data class AdsOtpVerificationResponse(
    @Expose @SerializedName("status")
    val status: String?,
    @Expose @SerializedName("message")
    val message: String?,
    @Expose @SerializedName("data")
    val otpVerificationData: AdsOtpVerficationData?
) {
    /** The "data" object, under the name the OTP sheet reads it by. */
    val data: AdsOtpVerficationData? get() = otpVerificationData
}
