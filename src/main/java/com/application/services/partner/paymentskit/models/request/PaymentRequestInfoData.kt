/*
 * Payment details nested as "payment_info" in PaymentHashRequest; every field is nullable and
 * private, so values are set only through the constructor.
 */
package com.application.services.partner.paymentskit.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentRequestInfoData(
    @SerializedName("payment_method_id") @Expose private val methodId: String?,
    @SerializedName("payment_method_type") @Expose private val methodType: String?,
    @SerializedName("amount") @Expose private val amount: Double?,
    @SerializedName("country_id") @Expose private val countryId: String?
)
