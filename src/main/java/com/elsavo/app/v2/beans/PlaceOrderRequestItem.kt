/*
 * One entry of PendingPaymentOrders, pairing an order id with an amount; both default to null.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestItem(
    @SerializedName("OrderId") val orderId: Int? = null,
    @SerializedName("Amount") val amount: Double? = null
)
