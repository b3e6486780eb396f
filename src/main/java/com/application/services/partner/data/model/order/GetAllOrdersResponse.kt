/*
 * Gson model of an orders list response: a nullable list of order entities and a count.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllOrdersResponse(
    @Expose
    @SerializedName("entities")
    val orderEntityList: List<OrderEntity>?,
    @Expose
    @SerializedName("count")
    val count: Int
)
