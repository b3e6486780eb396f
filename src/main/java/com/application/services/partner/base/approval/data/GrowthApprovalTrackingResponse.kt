/*
 * Gson model for the tracking response body, which reuses PendingApprovalModel for its entries and
 * carries filter categories. Every field defaults to null, so keys absent from the JSON stay null.
 */
package com.application.services.partner.base.approval.data

import com.application.services.partner.data.model.order.FilterCategoryItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GrowthApprovalTrackingResponse(
    @SerializedName("pageTitle")
    @Expose
    val pageTitle: String? = null,

    @SerializedName("growthApprovalTrackingList")
    @Expose
    val growthApprovalTrackingList: List<PendingApprovalModel>? = null,

    @SerializedName("filters")
    @Expose
    val filters: FilterCategoryItem? = null
)
