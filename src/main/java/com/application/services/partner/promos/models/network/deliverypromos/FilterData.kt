/*
 * Gson model grouping a list of Filter options under a category name. Both default to null.
 */
package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FilterData(
    @Expose
    @SerializedName("category_name")
    val categoryName: String? = null,
    @Expose
    @SerializedName("filters")
    val filters: List<Filter>? = null
)
