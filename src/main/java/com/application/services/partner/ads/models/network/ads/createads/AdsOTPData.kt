/*
 * Carries the OTP step: whether a resend is allowed and the layout metadata.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * With no no-argument constructor, plain Gson skips the true default, so a missing can_resend
 * parses as false.
 */
data class AdsOTPData(

    @SerializedName("can_resend")
    @Expose
    val canResend: Boolean = true,

    @SerializedName("otp_metadata")
    @Expose
    val otpMetaData: AdsOTPMetaData?

)
