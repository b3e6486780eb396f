/*
 * Holds the JSON settings for a date filter: whether to show it and a day count, each left null
 * when its key is absent.
 */
package com.application.services.partner.order.models.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateFilter(
    @SerializedName("show_date_filter")
    @Expose
    val showDateFilter: Boolean?=null,

    @SerializedName("last_days_for_filters")
    @Expose
    val lastDaysForDateFilter: Int?=null
)
