/*
 * Handles a chosen date range for the settlements screen. It rejects ranges longer than the
 * statement's maximum, and otherwise formats both ends into the view model and applies the custom
 * filter.
 */
package com.application.services.partner.soa.soa

import androidx.core.util.Pair
import com.application.services.uikit.utils.showShortToast
import java.util.Date
import java.util.concurrent.TimeUnit

class SettlementsDateRangeCallback(private val fragment: SettlementsFragment) :
    (Pair<Long, Long>) -> Unit {
    override fun invoke(p1: Pair<Long, Long>) {
        // Without a selected statement, the chosen range is ignored.
        val statement = fragment.viewModel?.selectedStatement ?: return
        // The limit is maxDateRange days, or 31 when unset. With 31, a 32-day span (2,764,800,000
        // ms) exceeds 2,678,400,000 ms and shows the error toast.
        if ((p1.second - p1.first) > TimeUnit.DAYS.toMillis(statement.maxDateRange?.toLong()
                ?: 31)
        ) {
            fragment.context?.showShortToast(statement.dateRangeError)
        } else {
            val format = fragment.apiDateFormat
            fragment.viewModel?.apply {
                startDate = format.format(Date(p1.first))
                endDate = format.format(Date(p1.second))
            }
            fragment.applyCustomDateFilter(
                fragment.viewModel?.startDate.orEmpty(),
                fragment.viewModel?.endDate.orEmpty()
            )
        }
    }

}
