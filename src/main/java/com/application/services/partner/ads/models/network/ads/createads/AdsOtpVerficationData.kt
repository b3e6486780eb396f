/*
 * Carries an OTP verification result as Gson parses it: a message, flags saying whether resend and
 * verify are allowed, and optional success or failure details.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsOtpVerficationData(
    @Expose @SerializedName("message")
    val message: String?,
    @Expose @SerializedName("can_resend")
    val canResend: Boolean,
    @Expose @SerializedName("can_verify")
    val canVerify: Boolean,
    @Expose @SerializedName("success_data")
    val successData: AdsOTPSuccessData? = null,
    @Expose @SerializedName("failure_data")
    val failureData: AdsOTPFailureData? = null
)
