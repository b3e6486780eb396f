/*
 * Token reply payload; token is public and nullable, while message stays private to the class.
 */
package com.application.services.partner.paymentskit.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentTokenData(@SerializedName("token") @Expose val token : String?,
    @SerializedName("message") @Expose private val  message : String?,
)
