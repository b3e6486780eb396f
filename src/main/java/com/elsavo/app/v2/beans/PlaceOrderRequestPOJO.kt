/*
 * Request body for placing an order, with each field mapped to its SerializedName key. Every field
 * is optional and defaults to null. The pending orders list holds PlaceOrderRequestItem entries.
 */
package com.elsavo.app.v2.beans

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequestPOJO(
    @SerializedName("OutletId") val outletId: Int? = null,
    @SerializedName("IsWalletUsed") val isWalletUsed: Boolean? = null,
    @SerializedName("IsCod") val isCODUsed: Boolean? = null,
    @SerializedName("WhatsappNotificationStatus") val whatsappNotificationStatus: String? = null,
    @SerializedName("PaymentOptions") val placeOrderPaymentOptions: PlaceOrderRequestPaymentOptions? = null,
    @SerializedName("PendingPaymentOrders") val placeOrderItems: List<PlaceOrderRequestItem>? = null,
    @SerializedName("Source") val source: String? = null
)
