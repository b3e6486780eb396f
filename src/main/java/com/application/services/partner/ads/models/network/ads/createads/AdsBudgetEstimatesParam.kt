/*
 * Carries estimated results for an ads budget as Gson-mapped fields.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Delivered visits is a single Int, while impressions, orders and order revenue each come as a min
 * and max pair, with revenue as Float and the rest as Int; every field may be null.
 */
data class AdsBudgetEstimatesParam(

    @Expose
    @SerializedName("visits_delivered")
    val visitsDelivered: Int? = null,

    @Expose
    @SerializedName("impressions_min")
    val impressionMin: Int? = null,

    @Expose
    @SerializedName("impressions_max")
    val impressionMax: Int? = null,

    @Expose
    @SerializedName("orders_min")
    val orderMin: Int? = null,

    @Expose
    @SerializedName("orders_max")
    val ordersMax: Int? = null,

    @Expose
    @SerializedName("order_revenue_min")
    val orderRevenueMin: Float? = null,

    @Expose
    @SerializedName("order_revenue_max")
    val orderRevenueMax: Float? = null,
)
