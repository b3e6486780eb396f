/*
 * Gson model of a dish-ranking section. It holds a heading, a date window, a list of TopDishItem
 * rows, an image URL, and an optional TipInfo card. Every field defaults to null, so a missing key
 * simply stays null.
 */
package com.application.services.partner.statistics.data.topdishes

import com.application.services.partner.statistics.data.resops.ResOpsEndDate
import com.application.services.partner.statistics.data.resops.ResOpsStartDate
import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The start and end dates are parsed into their own ResOps types, but min_date stays a raw string
 * and needs separate parsing before it can be compared with them.
 */
data class TopDishes(
    @Expose
    @SerializedName("title")
    val title: String? = null,

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,

    @Expose
    @SerializedName("start_date")
    val startDate: ResOpsStartDate? = null,

    @Expose
    @SerializedName("end_date")
    val endDate: ResOpsEndDate? = null,

    @Expose
    @SerializedName("min_date")
    val minDate: String? = null,

    @Expose
    @SerializedName("items")
    val listOfTopDishes: List<TopDishItem>? = null,

    @Expose
    @SerializedName("img_url")
    val imgUrl: String? = null,

    @Expose
    @SerializedName("tip_info")
    val tipInfo: TipInfo? = null,
)
