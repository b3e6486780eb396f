/*
 * Holds one pie-chart group of a distribution. The JSON "value" key fills pieChartTitle and
 * "title" fills pieChartSubtitle, so the property names do not match the keys.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MealtimeDistributionData(
    @Expose
    @SerializedName("value")
    val pieChartTitle: String?,
    @Expose
    @SerializedName("title")
    val pieChartSubtitle: String?,
    @Expose
    @SerializedName("pie_chart_entries")
    val pieChartEntries: List<DeliveredOrderPieEntry>? = null
)
