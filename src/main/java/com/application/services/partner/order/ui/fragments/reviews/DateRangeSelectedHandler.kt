/*
 * Handles a confirmed date range from the picker, which must be an androidx Pair of start and end
 * epoch milliseconds; any other payload makes the cast throw. It updates the fragment's range
 * label, stores both dates as calendars on the view model, returns to the first page and reloads,
 * then sends an analytics event.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.utils.PartnerSettings
import java.util.Calendar
import java.util.Date

class DateRangeSelectedHandler(
    index: Int?,
    private val fragment: ReviewsFragment,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?): Unit =
        run {
            val pair = p0 as androidx.core.util.Pair<Long, Long>
            val startDate: Date = Date(pair.first)
            val endDate: Date = Date(pair.second)
            fragment.updateDateRangeText(startDate, endDate)

            fragment.viewModel?.let { viewModel ->
                val startCalendar = Calendar.getInstance().apply { time = startDate }
                val endCalendar = Calendar.getInstance().apply { time = endDate }
                viewModel.loadState = LoadState.FILTER
                viewModel.startCalendar = startCalendar
                viewModel.endCalendar = endCalendar
                // First page again and reload, as the fragment's filter taps do (resetPage + reload).
                viewModel.resetPage()
                viewModel.reload()
            }
            // The event is sent even when the fragment has no view model and nothing was reloaded.
            AnalyticsEvent(
                "reviews_date_filtered",
                arrayOf(PartnerSettings.resId),
            ).send()
        }
}
