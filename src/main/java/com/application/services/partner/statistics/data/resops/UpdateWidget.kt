/*
 * Carries a start and end date as plain strings, whereas StartDate and EndDate hold key and
 * default objects.
 */
package com.application.services.partner.statistics.data.resops

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UpdateWidget(
    @Expose
    @SerializedName("start_date")
    val startDate:String?,
    @Expose
    @SerializedName("end_date")
    val endDate:String?
)
