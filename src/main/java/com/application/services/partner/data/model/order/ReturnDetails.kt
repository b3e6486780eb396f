/*
 * Holds a return's OTP, its info text and a display message from JSON, all defaulting to null;
 * only message can be reassigned.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReturnDetails(
    @SerializedName("otp")
    @Expose
    val otp: String? = null,
    @SerializedName("otpInfo")
    @Expose
    val otpInfo: String? = null,
    @SerializedName("message")
    @Expose
    var message: com.application.services.partner.data.model.order.AppMessage? = null
)
