package com.application.services.partner.ui.viewinteractions

import java.util.Date

/**
 * Receives the start and end of a newly chosen date range.
 */
interface DateRangeListener {
    fun onDateRangeChanged(startDate: Date, endDate: Date)
}
