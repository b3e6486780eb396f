/*
 * Wraps a single-order fetch reply. Message and status are typed non-null, while order may be
 * null.
 */
package com.application.services.partner.order.models

import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FetchOrderResponse(
    @SerializedName("message")
    @Expose
    val message: String,
    @SerializedName("order")
    @Expose
    val order: OrderItem?,
    @SerializedName("status")
    @Expose
    val status: String
)
