/*
 * Top level of the payment hash reply: the hash sits at data.paymentInfoHash.payments_hash, and
 * any level can be null.
 */
package com.application.services.partner.paymentskit.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentHashResponse(@SerializedName("data") @Expose val response : PaymentHashData?,
                               @SerializedName("status") @Expose private val  status :String?
)
