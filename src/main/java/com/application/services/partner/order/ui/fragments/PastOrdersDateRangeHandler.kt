/*
 * Applies a date range picked for past orders. It clears the search, updates the date label, and
 * restarts paging in the fragment's view model from the first page for the new range.
 */
package com.application.services.partner.order.ui.fragments

import androidx.core.util.Pair
import com.application.services.partner.ui.viewmodels.LoadState
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Lambda

class PastOrdersDateRangeHandler(
    number: Int?,
    private val fragment: PastOrdersFragment,
) : Lambda<Unit>(1), Function1<Pair<Long, Long>, Unit> {
    /**
     * The pair holds epoch milliseconds: first is the start of the range and second is the end.
     */
    override fun invoke(fromTime: Pair<Long, Long>) {
        val startDate = Date(fromTime.first)
        val endDate = Date(fromTime.second)

        fragment.clearSearch()
        fragment.updateDateLabel(startDate, endDate)

        // When the view model is null, only the search and the label are updated and nothing is
        // loaded.
        fragment.viewModel?.let { viewModel ->
            val fillStartDate = Calendar.getInstance().apply {
                time = startDate
            }
            val fillEndDate = Calendar.getInstance().apply {
                time = endDate
            }
            val context = fragment.requireContext()
            viewModel.startDate = fillStartDate
            viewModel.endDate = fillEndDate
            viewModel.loadState = LoadState.FILTER
            // The list, live data, page index and postback params are all reset before the fetch,
            // so getPastOrders starts from page 0 instead of appending to results for the old
            // range.
            viewModel.orders.clear()
            viewModel.ordersLiveData.value = null
            viewModel.pageIndex = 0
            viewModel.postbackParams = null
            viewModel.getPastOrders(context)
        }
    }
}
