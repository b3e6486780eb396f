/*
 * Gson fills this from a response holding orders, tab ids and a chunk size; either list may be
 * null.
 */
package com.application.services.partner.order.models.orders

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrdersGetAllResponse(
    @SerializedName("orders") @Expose
    val orders: List<OrderMain>?,
    @SerializedName("order_ids") @Expose
    val orderIds: List<OrderId>?,
    @SerializedName("chunk_size") @Expose
    val chunkSize: Int
)
