/*
 * Outer token reply, whose "data" key holds the nullable token payload.
 */
package com.application.services.partner.paymentskit.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentTokenResponse(@SerializedName("data") @Expose val response : PaymentTokenData?
)
