/*
 * Identifies one order by the id under tab_id, with its last update timestamp kept as an unparsed
 * string.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderEntity(
    @SerializedName("tab_id")
    @Expose
    val orderId: String?,
    @SerializedName("updated_timestamp")
    @Expose
    val updatedAt: String? = null
)
