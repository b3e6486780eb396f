/*
 * Pairs a parsed distribution response with view state: the positions and renderer data for the
 * header date range and mealtime distribution rows. The last four properties lack @Expose and
 * @SerializedName, so a Gson instance that only handles @Expose fields skips them. @JvmField makes
 * them plain public fields for Java callers.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.application.services.partner.statistics.viewrenderer.HeaderDateRangeData
import com.application.services.partner.statistics.viewrenderer.MealtimeDistributionRvData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Those four properties have no defaults, so every constructor call must supply them, even if only
 * as null.
 */
data class UpdatedMealtimeDistribution(
    @Expose
    @SerializedName("status")
    val status: String? = null,
    @Expose
    @SerializedName("message")
    val message: String? = null,
    @Expose
    @SerializedName("code")
    val code: Int? = null,
    @Expose
    @SerializedName("mealtime_distribution")
    val mealtimeDistribution: MealtimeDistribution? = null,
    @Expose
    @SerializedName("rejection_reason_distribution")
    val rejectionReasonDistribution: MealtimeDistribution? = null,
    @JvmField val headerDateRangePos: Int?,
    @JvmField val headerDateRangeRvData: HeaderDateRangeData?,
    @JvmField val mealtimeDistributionPos: Int?,
    @JvmField val mealtimeDistributionRvData: MealtimeDistributionRvData?
)
