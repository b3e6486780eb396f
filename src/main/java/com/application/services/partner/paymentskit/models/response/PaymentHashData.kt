/*
 * Inner "data" object of PaymentHashResponse; only the nested hash is readable from outside, since
 * status is private.
 */
package com.application.services.partner.paymentskit.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentHashData(@SerializedName("paymentInfoHash") @Expose val paymentInfoHash : PaymentInfoHash?,
                                @SerializedName("status") @Expose private val  status : String?
)
