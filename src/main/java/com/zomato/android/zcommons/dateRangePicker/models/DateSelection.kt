package com.zomato.android.zcommons.dateRangePicker.models

import java.util.Date

/**
 * A picked date range: the start day and, once a second day is picked, the end day.
 */
data class DateSelection(
    val startDate: Date,
    val endDate: Date? = null
)
