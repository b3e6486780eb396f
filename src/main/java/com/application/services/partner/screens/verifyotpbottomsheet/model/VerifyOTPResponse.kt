/*
 * Gson model of the verify-OTP reply, where token is null when the reply omits it.
 */
package com.application.services.partner.screens.verifyotpbottomsheet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyOTPResponse(
    @Expose
    @SerializedName("token")
    val token:String? = null
)
