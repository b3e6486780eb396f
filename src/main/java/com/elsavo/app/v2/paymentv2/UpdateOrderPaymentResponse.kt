package com.elsavo.app.v2.paymentv2

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The server's answer to an order payment update (UPDATE_ORDER_PAYMENT_DETAIL): its response object as sent. */
data class UpdateOrderPaymentResponse(
    @SerializedName("response") val response: JsonObject? = null
)
