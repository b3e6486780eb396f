/*
 * Holds a titled set of bar-graph trend groups; the optional rejection reason id is read from
 * "reason_id" and stays null when that key is absent.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BarGraphTrends(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("data")
    val barGraphTrendsData: List<BarGraphTrendsData>?,
    @Expose
    @SerializedName("reason_id")
    val rejectionReasonId: Int? = null
)
