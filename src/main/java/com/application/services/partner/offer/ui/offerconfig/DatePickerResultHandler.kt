/*
 * Receives the picked date range as two epoch-millisecond bounds and writes them as calendars,
 * passed through ListUtils2.clearTimeOfDay, onto the fragment's selected date row. It then redraws
 * that row and calls refreshDates. Being a Function1, it can be handed over wherever a lambda is
 * expected.
 */
package com.application.services.partner.offer.ui.offerconfig

import androidx.core.util.Pair
import com.application.services.partner.utils.ListUtils2
import java.util.Calendar
import java.util.Date

internal class DatePickerResultHandler(val fragment: OfferConfigFragment) :
    Function1<Pair<Long, Long>, Unit> {
    override fun invoke(datePair: Pair<Long, Long>) {
        val start = Date(datePair.first)
        // When the fragment has no selected date row, nothing is stored or redrawn.
        val end = Date(datePair.second)
        (fragment.dateRangeWithIndex)?.let { indexed ->
            val index = indexed.first
            (fragment.dateRangeWithIndex)?.second?.let { range ->
                range.startDate = Calendar.getInstance().apply {
                    time = start
                    ListUtils2.clearTimeOfDay(this)
                }
                range.endDate = Calendar.getInstance().apply {
                    time = end
                    ListUtils2.clearTimeOfDay(this)
                }
                // The row is redrawn by the index stored with it, so that position must still hold
                // the same row.
                fragment.adapter.notifyItemChanged(index)
                fragment.refreshDates()
            }
        }
    }
}
