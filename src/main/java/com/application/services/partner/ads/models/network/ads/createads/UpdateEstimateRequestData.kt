/*
 * Holds the body of a request that updates an ad estimate, with Gson mapping each property to its
 * snake_case JSON key.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only resId is a non-null Int. id and constraint default to null so callers may leave them out,
 * and Gson's default settings drop null properties when writing JSON.
 */
data class UpdateEstimateRequestData(
    @SerializedName("res_id")
    @Expose
    val resId: Int,
    @SerializedName("tab_id")
    @Expose
    val tabId: String?,
    @SerializedName("product")
    @Expose
    val product: Int?,
    @SerializedName("start_date")
    @Expose
    val startDate: String?,
    @SerializedName("end_date")
    @Expose
    val endDate: String?,
    @SerializedName("total_amount")
    @Expose
    val totalAmount: Float?,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("constraint")
    @Expose
    val constraint: String? = null
)
