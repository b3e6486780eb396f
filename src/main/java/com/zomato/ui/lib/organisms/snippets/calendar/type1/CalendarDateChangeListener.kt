/*
 * Responds to a tap on a day in the CalendarView. It gives key-press haptic feedback, moves the
 * calendar to the picked day and reports that day through the snippet's interaction, unless it
 * equals the initial selected date.
 */
package com.zomato.ui.lib.organisms.snippets.calendar.type1

import android.view.HapticFeedbackConstants
import android.widget.CalendarView
import java.util.Date

class CalendarDateChangeListener(val snippetView: CalendarSnippetView): CalendarView.OnDateChangeListener {
    override fun onSelectedDayChange(view: CalendarView, year: Int, month: Int, dayOfMonth: Int) {
        view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_PRESS)
        // java.util.Date counts years from 1900
        val pickedDate = Date(year - 1900, month, dayOfMonth)
        // initialSelectedDate is read as epoch milliseconds. A missing or non-numeric value gives
        // null, so any picked date counts as a change.
        val selectedDate =
            snippetView.snippetData?.initialSelectedDate?.toLongOrNull()?.let { Date(it) }
        if (pickedDate != selectedDate) {
            snippetView.calendarView.date = pickedDate.time
            snippetView.interaction?.onZCalendarSnippetDateChanged(
                pickedDate,
                snippetView.snippetData,
                true,
                true
            )
        }
    }
}
