/*
 * Gson model for a page of past orders, holding the order list, a status string and the
 * server-reported total order count.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PastOrders(
    @SerializedName("orders")
    @Expose
    val orders: List<OrderItem>,
    val status: String,
    @SerializedName("totalOrdersCount")
    @Expose
    val totalOrdersCount: Int
)
