/*
 * Describes the total sales section of the home feed: a title, an optional tip block, a list of
 * SalesData wrappers that each hold their own card items, a detail flag, and tour title and
 * subtitle strings.
 */
package com.application.services.partner.statistics.data

import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TotalSales(
    @SerializedName("tip_info")
    @Expose
    var tipInfo: TipInfo?,
    @SerializedName("sales_data")
    @Expose
    var salesData: List<SalesData>?,
    @SerializedName("title")
    @Expose
    var title: String?,
    @SerializedName("show_detail")
    @Expose
    var showDetail: Boolean?,
    @SerializedName("tour_title")
    @Expose
    var tourTitle: String?,
    @SerializedName("tour_subtitle")
    @Expose
    var tourSubtitle: String?
)
