/*
 * Gson model for a past-orders response that holds order entities, filter categories and a count,
 * with the list key entities read into orderEntityList.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PastOrdersResponse(
    @SerializedName("entities")
    @Expose
    val orderEntityList: List<OrderItem>?,
    @SerializedName("filters")
    @Expose
    val filterCategoryItems: List<FilterCategoryItem>?,
    @SerializedName("count")
    @Expose
    val count: Int
)
