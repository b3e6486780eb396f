/*
 * Holds the start and end dates for a date-picker click action, kept as unparsed strings from
 * start_date and end_date.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OpenDatePickerClickActionData(
    @Expose
    @SerializedName("start_date")
    val startDate: String? = null,

    @Expose
    @SerializedName("end_date")
    val endDate: String? = null
) : Serializable
