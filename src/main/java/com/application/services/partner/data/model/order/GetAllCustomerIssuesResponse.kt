/*
 * Gson model of a customer-issues list response: a nullable entity list, optional filter
 * categories, a total count and optional metadata.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetAllCustomerIssuesResponse(
    @Expose
    @SerializedName("entities")
    val orderEntityList: List<ComplaintsEntity>?,
    @Expose
    @SerializedName("filters")
    val filterCategoryItems: List<FilterCategoryItem>? = null,
    @Expose
    @SerializedName("count")
    val count: Int,
    @Expose
    @SerializedName("meta_data")
    var metaData: ComplaintsMetaData? = null
)
