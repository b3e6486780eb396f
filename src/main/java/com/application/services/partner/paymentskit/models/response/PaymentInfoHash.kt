/*
 * Holds the hash string read from "payments_hash"; its own status is private and not readable by
 * callers.
 */
package com.application.services.partner.paymentskit.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentInfoHash(
    @SerializedName("payments_hash") @Expose val hash : String?,
    @SerializedName("status") @Expose private val status : String?
)
