/*
 * Gson model for one page of past orders, with more and loadMore carrying paging state through
 * LoadMore's last order id and creation time.
 */
package com.application.services.partner.support.model.responses

import com.application.services.partner.data.model.order.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Note that pastOrders maps the JSON key orders and success maps status.
 */
data class AllOrderResponse(
        @Expose
        @SerializedName("orders")
        val pastOrders: List<OrderItem>?,

        @Expose
        @SerializedName("status")
        val success: String?,

        @Expose
        @SerializedName("message")
        val message: String?,

        @Expose
        @SerializedName("more")
        val more: Boolean?,

        @Expose
        @SerializedName("loadMore")
        val loadMore: LoadMore?
)
