/*
 * Request body for a payment hash: Gson writes the order id, user id and optional payment details
 * under snake_case keys.
 */
package com.application.services.partner.paymentskit.models.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentHashRequest(
    @SerializedName("order_id") @Expose private val orderId: String,
    @SerializedName("user_id") @Expose private val userId: String,
    @SerializedName("payment_info") @Expose private val infoData: PaymentRequestInfoData?
)
