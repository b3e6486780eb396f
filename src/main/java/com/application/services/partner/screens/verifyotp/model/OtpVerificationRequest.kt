/*
 * Defines the JSON body of the OTP check call. Gson writes the private fields under the keys
 * phone, otp and extra_params.
 */
package com.application.services.partner.screens.verifyotp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OtpVerificationRequest(
    @Expose @SerializedName("phone") private val phone: String?,
    @Expose @SerializedName("otp") private val otp: String?,
    @Expose @SerializedName("extra_params") private val extraParams: Map<String, String>?
)
