/*
 * Describes one trend group inside BarGraphTrends: its title and message text, the BarGraphData
 * series to plot, and optional tip info and image URL.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A list or object property is null, not empty, when its JSON key is missing.
 */
data class BarGraphTrendsData(
    @Expose
    @SerializedName("title")
    val title: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("data")
    val barGraphData: List<BarGraphData>? = null,
    @Expose
    @SerializedName("tip_info")
    val tipInfo: TipInfo? = null,
    @Expose
    @SerializedName("img_url")
    val imgUrl: String? = null
)
