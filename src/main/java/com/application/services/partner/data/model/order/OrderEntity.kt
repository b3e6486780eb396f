/*
 * Gson model that pairs an order id, read from the "tab_id" key, with an optional update timestamp
 * string.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderEntity (
    @Expose
    @SerializedName("tab_id")
    val orderId: String?,

    @Expose
    @SerializedName("updated_timestamp")
    val updatedAt: String?=null
)
