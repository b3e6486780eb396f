/*
 * Models one statistics block parsed from JSON. It holds a title, a subtitle and tip info, a start
 * and end date pair, and a list of Data groups, each of which holds Value rows.
 */
package com.application.services.partner.statistics.data.resops

import com.application.services.partner.statistics.data.tipinfo.TipInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any key that the response omits.
 */
data class ResOperations(
    @Expose
    @SerializedName("tip_info")
    val tipInfo: TipInfo?,
    @Expose
    @SerializedName("title")
    val title:String?,
    @Expose
    @SerializedName("subtitle")
    val subtitle:String?,
    @Expose
    @SerializedName("start_date")
    val startDate:StartDate?,
    @Expose
    @SerializedName("end_date")
    val endDate:EndDate?,
    @Expose
    @SerializedName("data")
    val data:List<Data>?
)
