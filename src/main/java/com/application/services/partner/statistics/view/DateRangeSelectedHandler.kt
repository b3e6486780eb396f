/*
 * Turns a picked pair of start and end epoch milliseconds into a formatted date range. For range
 * type 3 or 4, it then launches the matching distribution refresh on the fragment's view model and
 * logs a tap event. The renderer, mealtime data, tab filter and mealtime type are read from the
 * view model before the coroutine starts, so the update uses the state at the moment of selection.
 * Any other range type, null included, stops once the dates are built.
 */
package com.application.services.partner.statistics.view

import androidx.lifecycle.viewModelScope
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.statistics.viewmodel.updateMealtimeDistribution
import com.application.services.partner.statistics.viewmodel.updateRejectionReasonDistribution
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Handles date-range selection and triggers trend updates.
 */
class DateRangeSelectedHandler(
    private val rangeType: Int?,
    private val fragment: DeliveredOrdersDetailsFragment
) : (androidx.core.util.Pair<Long, Long>) -> Unit {

    override fun invoke(pair: androidx.core.util.Pair<Long, Long>) {

        // The picker reports the range start as first and the end as second, both in epoch
        // milliseconds.
        val startDate = Date(pair.first)
        val endDate = Date(pair.second)

        val formatter = AppUtils.createDateFormat(null)

        // Only types 3 and 4 have a branch below, so null or any other value returns before a
        // range object is built.
        if (rangeType != 3 && rangeType != 4) return

        val range = ResOpsDateRange(
            formatter.format(startDate),
            formatter.format(endDate)
        )

        when (rangeType) {

            3 -> {
                val viewModel = fragment.mViewModel
                val tabIndexFilter = viewModel.tabIndexFilter
                val renderer = viewModel.renderer
                val mealtimeType = viewModel.mealtimeType
                val mealtimeData = viewModel.mealtimeData

                // Launching in viewModelScope ties the suspend update to the view model's lifetime
                // rather than to the fragment's.
                viewModel.viewModelScope.launch {
                    viewModel.updateMealtimeDistribution(
                        range,
                        renderer,
                        mealtimeData,
                        tabIndexFilter,
                        mealtimeType
                    )
                }

                // The event values are the screen name, the range type, both formatted dates, the
                // two PartnerSettings ids and a constant.
                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf(
                        "stats_delivered_order_details", "3",
                        formatter.format(startDate),
                        formatter.format(endDate),
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        "560"
                    )
                ).trackEvent()
            }

            4 -> {
                val viewModel = fragment.mViewModel
                val tabIndexFilter = viewModel.tabIndexFilter
                val renderer = viewModel.renderer
                val mealtimeType = viewModel.mealtimeType
                val mealtimeData = viewModel.mealtimeData

                viewModel.viewModelScope.launch {
                    // Takes the same inputs as case 3, but refreshes the rejection reason
                    // distribution instead of the mealtime one.
                    viewModel.updateRejectionReasonDistribution(
                        range,
                        renderer,
                        mealtimeData,
                        tabIndexFilter,
                        mealtimeType
                    )
                }

                AnalyticsEvent(
                    "date_range_tap",
                    arrayOf(
                        "stats_rejected_order_details", "4",
                        formatter.format(startDate),
                        formatter.format(endDate),
                        PartnerSettings.getResId(),
                        PartnerSettings.getUserId(),
                        "560"
                    )
                ).trackEvent()
            }
        }
    }
}
