/*
 * Holds the statistics home feed as Gson reads it: each JSON section key maps to its own nullable
 * model, and status, message and zCode sit beside them at the top level. The best_selling and
 * worst_selling sections share the TopDishes shape, and customer_issues uses the same
 * CustomerIssuesInfo as the standalone CustomerIssuesResponse.
 */
package com.application.services.partner.statistics.data

import com.application.services.partner.data.UnauthorisedData
import com.application.services.partner.statistics.data.customerissues.CustomerIssuesInfo
import com.application.services.partner.statistics.data.forkpt.ForKpt
import com.application.services.partner.statistics.data.resops.ResOperations
import com.application.services.partner.statistics.data.topdishes.TopDishes
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only some parameters have defaults, so Kotlin generates no no-arg constructor; Gson then creates
 * instances without running the constructor, and any key absent from the JSON leaves its property
 * null. The top-level data key here is read as UnauthorisedData, not as sales data.
 */
data class StatsHomeFeed(
    @SerializedName("total_sales")
    @Expose
    var totalSales: TotalSales? = null,
    @SerializedName("order_rejections")
    @Expose
    var orderRejections: OrderRejections? = null,
    @SerializedName("res_operations")
    @Expose
    var resOperations: ResOperations? = null,
    @SerializedName("best_selling")
    @Expose
    var topDishes: TopDishes? = null,
    @SerializedName("worst_selling")
    @Expose
    val worstDishes: TopDishes? = null,
    @SerializedName("for_kpt_trend")
    @Expose
    var forKpt: ForKpt? = null,
    @SerializedName("customer_issues")
    @Expose
    val customerIssuesInfo: CustomerIssuesInfo?,
    @SerializedName("status")
    @Expose
    var status: String?,
    @SerializedName("message")
    @Expose
    var message: String?,
    @SerializedName("zCode")
    @Expose
    var zcode: Int?,
    @SerializedName("data")
    @Expose
    var unauthorisedData: UnauthorisedData? = null,
)
