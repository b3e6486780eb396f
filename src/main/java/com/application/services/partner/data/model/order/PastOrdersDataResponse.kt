/*
 * Gson model for a paged past-orders response that carries snippet items, filter categories, a
 * count and paging values. The JSON keys hasMore and snippets are read into hasMoreData and
 * pastOrders.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PastOrdersDataResponse(
    @SerializedName("hasMore")
    @Expose
    val hasMoreData: Boolean?,
    @SerializedName("postbackParams")
    @Expose
    val postbackParams: String?,
    @SerializedName("snippets")
    @Expose
    val pastOrders: List<PastOrderItemData>?,
    @SerializedName("filters")
    @Expose
    val filterCategoryItems: List<FilterCategoryItem>?,
    @SerializedName("count")
    @Expose
    val count: Int
)
