/*
 * Carries date-selection limits as read from JSON: the chosen start and end dates and the allowed
 * minimum start and maximum end, all kept as strings, plus an integer maxDateRange and the
 * dateRangeError message.
 */
package com.application.services.partner.soa.soa.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SOAMetaData(
    @SerializedName("selected_start_date")
    @Expose
    val selectedStartDate: String?,

    @SerializedName("selected_end_date")
    @Expose
    val selectedEndDate: String?,

    @SerializedName("min_start_date")
    @Expose
    val minStartDate: String?,

    @SerializedName("max_end_date")
    @Expose
    val maxEndDate: String?,

    @SerializedName("max_date_range")
    @Expose
    val maxDateRange: Int?,

    @SerializedName("date_range_error")
    @Expose
    val dateRangeError: String?
)
