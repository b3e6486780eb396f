package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Date range sent as the JSON body of the stats calls; both dates are already formatted for the API.
 */
data class ResOpsDateRange(
    @Expose
    @SerializedName("start_date")
    val startDate: String,
    @Expose
    @SerializedName("end_date")
    val endDate: String
)
