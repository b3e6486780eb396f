/*
 * Holds one named chart series with its type and unit. Its points come from line_data, and the
 * list stays null when that key is missing.
 */
package com.application.services.partner.ads.models.network.ads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LineChartData(


    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("unit")
    @Expose
    val unit: String?,

    @SerializedName("line_data")
    @Expose
    val zLineChartEntries: List<ChartLineEntry>? = null,
)
