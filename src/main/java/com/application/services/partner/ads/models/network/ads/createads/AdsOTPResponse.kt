package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The OTP payload sits under "data". status and message are nullable and may be missing.
 */
data class AdsOTPResponse(

    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("data")
    @Expose
    val otpMetaData: AdsOTPData?

) {
    /** The OTP sheet's data under the name the send-OTP step reads. */
    val otpData: AdsOTPData?
        get() = otpMetaData
}
