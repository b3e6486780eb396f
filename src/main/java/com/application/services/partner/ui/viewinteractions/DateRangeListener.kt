package com.application.services.partner.ui.viewinteractions

import java.util.Date

/**
 * Receives the start and end of a newly chosen date range.
 */
interface DateRangeListener {
    fun onDateRangeChanged(startDate: Date, endDate: Date)

    /** The custom-date option was chosen: the host opens its own date picker. */
    fun showDateBottomSheet() {}

    /**
     * A preset option ([dateType], one of DateBottomSheetFragment.DateTypes) was chosen with its
     * range; by default only the range is reported.
     */
    fun selectDate(dateType: Int, selectedType: Int, startDate: Date, endDate: Date) =
        onDateRangeChanged(startDate, endDate)
}
