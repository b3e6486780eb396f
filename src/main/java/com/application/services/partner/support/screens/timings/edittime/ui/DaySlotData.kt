/*
 * Holds one editable slot, its start and end times and an optional error shown under the start
 * time, as a list item that can be parcelled and carry a one-shot payload. durationMillis reduces
 * both times to hour and minute and returns the gap in milliseconds, which DaySlotDelegate shows
 * only when it is positive.
 */
package com.application.services.partner.support.screens.timings.edittime.ui

import android.os.Parcelable
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.PayloadHolder
import java.util.Calendar
import kotlinx.parcelize.Parcelize

@Parcelize
data class DaySlotData(
    val id: Int,
    val startTime: Calendar?,
    val endTime: Calendar?,
    val startTimeErrorMessage: String? = null,
) : ListItem, Parcelable, HasPairs {
    /**
     * Declared in the body, so it is left out of the data-class equals, copy and the parcelled
     * fields; a copied or restored item starts with a fresh holder.
     */
    val payloadHolder = PayloadHolder()

    override fun getUniqueId(): String = id.toString()

    override var payload: Any?
        get() = payloadHolder.payload
        set(value) { payloadHolder.payload = value }

    /**
     * The argument is ignored; any call empties the stored payload.
     */
    override fun clearPayload(payload: Any?) {
        payloadHolder.payload = null
    }

    override fun consumePayload(): Any? = payloadHolder.consume()

    /**
     * Returns 0 when either time is missing; otherwise the result can be zero or negative when the
     * end comes before the start, so callers must check it.
     */
    fun durationMillis(): Long {
        if (startTime == null || endTime == null) return 0L

        val start =
            Calendar.getInstance().apply {
                // Hour and minute are read first because the ListUtils2 calls below act on the
                // item's own startTime, which is then given the saved values back, so calling this
                // changes the calendars held by the item.
                val hour = CalendarUtils.getHourOfDay(startTime)
                val minute = CalendarUtils.getMinute(startTime)
                ListUtils2.clearDate(startTime)
                ListUtils2.clearTimeOfDay(startTime)
                CalendarUtils.setHourOfDay(hour, startTime)
                CalendarUtils.setMinute(minute, startTime)
                timeInMillis = startTime.timeInMillis
            }

        val end =
            Calendar.getInstance().apply {
                val hour = CalendarUtils.getHourOfDay(endTime)
                val minute = CalendarUtils.getMinute(endTime)
                ListUtils2.clearDate(endTime)
                ListUtils2.clearTimeOfDay(endTime)
                CalendarUtils.setHourOfDay(hour, endTime)
                CalendarUtils.setMinute(minute, endTime)
                timeInMillis = endTime.timeInMillis
            }

        // An end time of midnight closes the day, so the start is moved one day back.
        if (CalendarUtils.getHourOfDay(end) == 0 && CalendarUtils.getMinute(end) == 0) {
            // Example, with both calendars on the same date: start 22:00 and end 00:00 give -22
            // hours before this step and 2 hours, 7,200,000 ms, after it.
            start.set(Calendar.DAY_OF_WEEK, start.get(Calendar.DAY_OF_WEEK) - 1)
        }

        return end.timeInMillis - start.timeInMillis
    }
}
