/*
 * Converts a picked pair of epoch-millisecond bounds into Dates, shows them on the fragment's date
 * button, then sets them as the view model's time range; the action argument is ignored.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import java.util.Date

/**
 * Listener for time range selection
 */
class DateRangeSelectedListener(
    @Suppress("UNUSED_PARAMETER")
    action: Int?,
    private val fragment: CustomerIssuesFragment
) : (androidx.core.util.Pair<Long, Long>) -> Unit {

    override fun invoke(dates: androidx.core.util.Pair<Long, Long>) {
        val begin: Date = dates.let { Date(it.first) }
        val end: Date = dates.let { Date(it.second) }

        fragment.updateDateButton(
            start = begin,
            end = end
        )

        // Skipped silently when the fragment has no view model.
        fragment.viewModel?.setTimeRange(
            begin = begin,
            end = end
        )
    }
}
