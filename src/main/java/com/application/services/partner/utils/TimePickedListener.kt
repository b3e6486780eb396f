/*
 * A time picker callback that writes the picked hour and minute onto a calendar holding today's
 * date. It reports that calendar as a start date when the handler's interactions implement
 * CalendarListener; otherwise the pick is dropped.
 */
package com.application.services.partner.utils

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.ui.listeners.CalendarListener
import java.util.Calendar
import com.application.services.partner.utils.CalendarUtils.setHourOfDay
import com.application.services.partner.utils.CalendarUtils.setMinute

class TimePickedListener(val context: ClickActionHandler) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        val startCalendar = Calendar.getInstance()

        setHourOfDay(hour, startCalendar)
        setMinute(minute, startCalendar)

        (context.interactions as? CalendarListener)?.onStartDateSelected(startCalendar)
    }
}
