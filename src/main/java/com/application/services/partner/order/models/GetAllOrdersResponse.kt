/*
 * Holds a list of order entities plus a count read from its own JSON key, not derived from the
 * list size.
 */
package com.application.services.partner.order.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllOrdersResponse(
    @SerializedName("entities")
    @Expose
    val orderEntityList: List<OrderEntity>?,
    @SerializedName("count")
    @Expose
    val count: Int
)
