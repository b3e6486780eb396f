/*
 * Holds one entry of the data list in LineChartTrends: a title and message, the chart series as
 * LineChartData, an error_url string, optional tip info as OfferInfoData and an image URL.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineChartTrendsData(
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("message")
    @Expose
    val message: String?,

    @SerializedName("data")
    @Expose
    val lineChartData: List<LineChartData>? = null,

    @SerializedName("error_url")
    @Expose
    val errorUrl: String,

    @SerializedName("tip_info")
    @Expose
    val offerInfoData: OfferInfoData? = null,

    @SerializedName("img_url")
    @Expose
    val imgUrl: String? = null,
)
