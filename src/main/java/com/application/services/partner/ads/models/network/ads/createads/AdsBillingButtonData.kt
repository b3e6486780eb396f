/*
 * Gson model for a billing button: its title, a payment code and whether the OTP flow applies.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AdsBillingButtonData(

    @SerializedName("payment_code")
    @Expose
    val paymentCode : Int? =null,

    @SerializedName("button_title")
    @Expose
    val buttonTitle : String? =null,

    @SerializedName("is_otp_flow")
    @Expose
    val isOtpFlow : Boolean =false

)
