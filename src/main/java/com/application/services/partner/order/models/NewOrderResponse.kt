package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One order as the order fetch and the order actions return it, with the call's status and
 * message.
 */
data class NewOrderResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("order")
    val order: OrderItem?,
    @Expose
    @SerializedName("message")
    val message: String?
)
