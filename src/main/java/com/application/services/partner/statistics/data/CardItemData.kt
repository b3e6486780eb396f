/*
 * Holds one statistics entry as Gson reads it from JSON: a raw amount and order count next to
 * preformatted display strings, plus date, time range, title, type and tooltip text.
 */
package com.application.services.partner.statistics.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardItemData(

    @Expose @SerializedName("amount")
    var amount: Int? = null,

    @Expose @SerializedName("date")
    var date: String? = null,

    @Expose @SerializedName("orders")
    var orders: Int?,

    @Expose @SerializedName("title")
    var title: String? = null,

    @Expose @SerializedName("type")
    var type: String? = null,

    @Expose @SerializedName("tip_display")
    var tooltipDisplay: String? = null,

    @Expose @SerializedName("display_orders")
    var displayOrders: String? = null,

    @Expose @SerializedName("display_amount")
    var displayAmount: String? = null,

    @Expose @SerializedName("time_range")
    var timeRange: String? = null
)
