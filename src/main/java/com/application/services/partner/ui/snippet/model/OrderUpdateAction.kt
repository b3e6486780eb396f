package com.application.services.partner.ui.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model that carries only an order id, read from the order_id key.
 */
data class OrderUpdateAction(
    @Expose
    @SerializedName("order_id")
    override val orderId: String?) : OrderIdentifiable
