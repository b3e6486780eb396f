/*
 * Gson wrapper for the line chart trends read from the ads_chart_trends key.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TrendsData(
    @Expose
    @SerializedName("ads_chart_trends")
    var data: LineChartTrends?
)
