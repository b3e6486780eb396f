/*
 * Describes one bar-graph series parsed by Gson: type, name and unit labels plus the bar entries,
 * which are read from the "bar_data" key.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.application.services.partner.data.model.ZBarEntry
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BarGraphData(
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("unit")
    val unit: String?,
    @Expose
    @SerializedName("bar_data")
    val zBarGraphEntries: List<ZBarEntry>? = null
)
