/*
 * Checks a picked date range against the allowed span and, if it fits, stores the formatted start
 * and end dates on the view model and reloads past statements.
 */
package com.application.services.partner.soa

import com.application.services.uikit.utils.showShortToast
import java.util.Date
import java.util.concurrent.TimeUnit

class DateRangeSelectedHandler(private val fragment: StatementsFragment) : ((Any?) -> Unit) {
    override fun invoke(selection: Any?) {
        (selection as androidx.core.util.Pair<*, *>).let {
            val startDateLong = it.first as Long
            val startDate = Date(startDateLong)

            val endDateLong = it.second as Long
            val endDate = Date(endDateLong)

            val viewModel = fragment.viewModel
            val statementsData = viewModel?.statementsResponse?.statementsData?.pastCycleData
            // Falls back to 31 days when the response gives no maximum range.
            val dateRange =
                statementsData?.meta?.maxDateRange?.toLong() ?: 31L
            val message = statementsData?.meta?.dateRangeError

            val reloadAction = PastRangeReloadAction(fragment)
            // Ranges longer than the allowed number of days are rejected with a message
            if ((endDateLong - startDateLong) > TimeUnit.DAYS.toMillis(dateRange)) {
                fragment.context?.let {
                    showShortToast(it, message)
                }
            } else {
                // Title and subtitle must be set before reloadAction runs, because it reads them
                // back as the range bounds.
                viewModel?.title = fragment.dateFormat.format(startDate)
                viewModel?.subtitle = fragment.dateFormat.format(endDate)
                reloadAction.invoke()
            }
        }
    }
}
