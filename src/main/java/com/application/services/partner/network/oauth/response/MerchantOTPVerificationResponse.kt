package com.application.services.partner.network.oauth.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import java.io.Serializable

/**
 * Adds the mx_token field on top of the common OTP verification response.
 */
class MerchantOTPVerificationResponse : LoginOTPVerificationResponse(), Serializable {
    @Expose
    @SerializedName("mx_token")
    val mxToken: String? = null
}
