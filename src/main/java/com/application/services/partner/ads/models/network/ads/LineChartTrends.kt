package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Trend chart section pairing series data with the filter options shown above it.
 */
data class LineChartTrends(
    @SerializedName("title")
    @Expose
    val title: String?,

    @SerializedName("data")
    @Expose
    val lineChartTrendsData: List<LineChartTrendsData>?,

    @SerializedName("filter_data")
    @Expose
    val trendsFilterData: List<TrendsFilterData>?,
) {
    /** The time range filters ("filter_data") under the name the detail page reads. */
    val filterData: List<TrendsFilterData>?
        get() = trendsFilterData
}
