/*
 * Describes a distribution section: title, subtitle, a date window, the pie-chart groups under
 * "data", and optional tip info and image URL. The window's ends are ResOpsStartDate and
 * ResOpsEndDate objects, while "min_date" is kept as a raw string, so nothing here parses it or
 * checks it against them.
 */
package com.application.services.partner.statistics.data.deliveredOrderDetails

import com.application.services.partner.statistics.data.resops.ResOpsEndDate
import com.application.services.partner.statistics.data.resops.ResOpsStartDate
import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so the class can be built with no arguments and any subset of
 * keys may be missing.
 */
data class MealtimeDistribution(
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
    @SerializedName("data")
    val mealtimeDistributionData: List<MealtimeDistributionData>? = null,
    @Expose
    @SerializedName("tip_info")
    val tipInfo: TipInfo? = null,
    @Expose
    @SerializedName("img_url")
    val imgUrl: String? = null
)
