package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One action the order offers on its card (OrderItem.orderActions), e.g. a RIDER_REQUEST with
 * status ACTION_PENDING, with the messages the card and the extra rider sheet show.
 * PLACEHOLDER keys: type, status, message, subMessage (the callers' names).
 */
data class OrderAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: AppMessage? = null,
    @Expose @SerializedName("subMessage") val subMessage: AppMessage? = null,
)
