/*
 * Wraps the customer issues section with its title, subtitle, an image for the no-orders case and
 * a date range, and nests the detail as CustomerIssuesData under the data key.
 */
package com.application.services.partner.statistics.data.customerissues

import com.application.services.partner.statistics.data.resops.ResOpsEndDate
import com.application.services.partner.statistics.data.resops.ResOpsStartDate
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Start and end dates reuse the ResOpsStartDate and ResOpsEndDate types from the res operations
 * models; minDate is the only mutable property.
 */
data class CustomerIssuesInfo(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?,
    @SerializedName("start_date")
    @Expose
    val startDate: ResOpsStartDate?,
    @SerializedName("end_date")
    @Expose
    val endDate: ResOpsEndDate?,
    @SerializedName("data")
    @Expose
    val data: CustomerIssuesData?,
    @SerializedName("no_order_image")
    @Expose
    val noOrderImage: String?,
    @SerializedName("min_date")
    @Expose
    var minDate: String?
)
