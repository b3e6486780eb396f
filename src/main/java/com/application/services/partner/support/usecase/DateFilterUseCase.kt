/*
 * Holds a chosen start and end date and turns a date range into a short display label.
 * formatDateRange tries fixed labels in order: both dates today, both yesterday, the seven-day
 * preset, the thirty-day preset. Only if none match does it print the dates themselves. The two
 * preset checks count back whole days from an end date that must be today. The classification
 * helpers below reuse them.
 */
package com.application.services.partner.support.usecase

import android.text.format.DateUtils
import com.application.services.partner.R
import com.application.services.partner.utils.CalendarUtils
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.uikit.utils.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Both constructor dates default to the moment of construction. The init block copies them into
 * the mutable startDate and endDate.
 */
class DateFilterUseCase(
    curStartDate: Date = Date(),
    curEndDate: Date = Date(),
) {
    var startDate: Date
    var endDate: Date
    val dateRangeEvents = SingleLiveEvent<Unit>()
    /**
     * This is the same SingleLiveEvent object as dateRangeEvents under a second name, not a copy.
     */
    val dateRangeEventsView: SingleLiveEvent<Unit> = dateRangeEvents


    companion object {
        fun formatDateRange(startDate: Date?, endDate: Date?): String {
            if (startDate == null || endDate == null) return ""
            // The order decides the label. A range from today to today has a zero-day difference,
            // so it can only match this first case.
            if (DateUtils.isToday(startDate.time) && DateUtils.isToday(endDate.time)) {
                return AppContextHolder.getString(R.string.today)
            } else if (CalendarUtils.isYesterday(startDate) && CalendarUtils.isYesterday(endDate)) {
                return AppContextHolder.getString(R.string.yesterday)
            } else if (isSevenDaysApart(startDate, endDate)) {
                return AppContextHolder.getString(R.string.last_seven_days)
            } else if (isThirtyDaysApart(startDate, endDate)) {
                return AppContextHolder.getString(R.string.last_thirty_days)
            }
            // In this pattern, "dd MMM" gives a two-digit day and a short month name in the device
            // locale.
            val dateFormat = SimpleDateFormat("dd MMM", Locale.getDefault())
            // compareTo is 0 only for the identical millisecond. Two times on the same day still
            // produce the day label twice, joined by " - ".
            return if (startDate.compareTo(endDate) == 0) {
                "${dateFormat.format(startDate)}"
            } else {
                "${dateFormat.format(startDate)} - ${dateFormat.format(endDate)}"
            }
        }

        /** The range is the "last thirty days" preset, as the date filter button classifies it. */
        fun isfetchInLastdays(startDate: Date, endDate: Date): Boolean = isThirtyDaysApart(startDate, endDate)

        /**
         * After today, yesterday and the last thirty days, a range is custom unless it is the
         * "last seven days" preset.
         */
        fun isCustomdays(startDate: Date, endDate: Date): Boolean = !isSevenDaysApart(startDate, endDate)

        /**
         * This is false whenever endDate is not today, whatever the start.
         */
        fun isSevenDaysApart(startDate: Date, endDate: Date): Boolean {
            if (DateUtils.isToday(endDate.time)) {
                val referenceCalendar = Calendar.getInstance()
                referenceCalendar.time = endDate
                ListUtils2.resetToStartOfDay(referenceCalendar)
                val startRefDate = referenceCalendar.timeInMillis
                referenceCalendar.time = startDate
                ListUtils2.resetToStartOfDay(referenceCalendar)
                // startRefDate holds the end date's day and endRefDate holds the start date's day,
                // so diff is end minus start.
                val endRefDate = referenceCalendar.timeInMillis
                val diff = (startRefDate - endRefDate)
                // Example: end today and start seven days earlier at any hour. Both are normalized
                // to the start of the day, so diff is 604800000 and the result is true. A start
                // eight days back gives false.
                return if (diff == 7 * 24 * 60 * 60 * 1000L) {
                    true
                } else {
                    false
                }
            }
            return false
        }

        fun isThirtyDaysApart(startDate: Date, endDate: Date): Boolean {
            if (DateUtils.isToday(endDate.time)) {
                val referenceCalendar = Calendar.getInstance()
                referenceCalendar.time = endDate
                ListUtils2.resetToStartOfDay(referenceCalendar)
                val startRefDate = referenceCalendar.timeInMillis
                referenceCalendar.time = startDate
                ListUtils2.resetToStartOfDay(referenceCalendar)
                val endRefDate = referenceCalendar.timeInMillis
                val diff = (startRefDate - endRefDate)
                // This is 2592000000 ms, exactly thirty day lengths. Because both dates were
                // normalized by day, the time of day of startDate does not matter.
                return if (diff == 30 * 24 * 60 * 60 * 1000L) {
                    true
                } else {
                    false
                }
            }
            return false
        }
    }

    init {
        startDate = curStartDate
        endDate = curEndDate
    }
}
