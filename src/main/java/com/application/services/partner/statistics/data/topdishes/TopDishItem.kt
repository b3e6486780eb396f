/*
 * Gson model of one dish row in a ranking. Revenue contribution and quantity sold stay strings, so
 * any arithmetic or numeric sorting must parse them first.
 */
package com.application.services.partner.statistics.data.topdishes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TopDishItem(
    @Expose
    @SerializedName("item_name")
    val dishName: String? = null,

    @Expose
    @SerializedName("revenue_contribution")
    val revenueContribution: String? = null,

    @Expose
    @SerializedName("quantity_sold")
    val quantitySold: String? = null,
)
