/*
 * Models the delivered-order details response: status, message and code alongside the chart
 * sections. The delivered, rejected and rejection-reason trends all share the BarGraphTrends
 * shape. The mealtime and rejection-reason distributions both reuse MealtimeDistribution, so one
 * renderer type can serve each pair.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Any section missing from the response stays null, so consumers must check each one before use.
 */
data class DeliveredOrdersDetailsFeed(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("code")
    val code: Int?,
    @Expose
    @SerializedName("delivered_order_trends")
    val deliveredOrderTrends: BarGraphTrends? = null,
    @Expose
    @SerializedName("rejected_order_trends")
    val rejectedOrderTrends: BarGraphTrends? = null,
    @Expose
    @SerializedName("mealtime_distribution")
    val mealtimeDistribution: MealtimeDistribution? = null,
    @Expose
    @SerializedName("rejection_reason_distribution")
    val rejectionReasonDistribution: MealtimeDistribution? = null,
    @Expose
    @SerializedName("rejection_reason_trends")
    val rejectionReasonTrends: BarGraphTrends? = null
)
