/*
 * Models an order-rejections section read by Gson: a title, a detail flag, tour texts, tip
 * information and a list of RejectionsData groups that each hold CardItemData entries.
 */
package com.application.services.partner.statistics.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderRejections(

    @Expose @SerializedName("tip_info")
    var tipInfo: com.application.services.partner.statistics.data.tipinfo.TipInfo? = null,

    @Expose @SerializedName("order_rejections_data")
    var orderRejectionsData: List<RejectionsData>? = null,

    @Expose @SerializedName("title")
    var title: String? = null,

    @Expose @SerializedName("show_detail")
    var showDetail: Boolean? = null,

    @Expose @SerializedName("tour_title")
    var tourTitle: String?,

    @Expose @SerializedName("tour_subtitle")
    var tourSubtitle: String?
)
