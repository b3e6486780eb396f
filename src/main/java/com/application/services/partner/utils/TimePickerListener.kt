/*
 * Turns a picked hour and minute into a Calendar and passes it as the end date when the owner's
 * interactions are a CalendarListener, and does nothing otherwise.
 */
package com.application.services.partner.utils

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.ui.listeners.CalendarListener
import java.util.Calendar
import com.application.services.partner.utils.CalendarUtils.setHour
import com.application.services.partner.utils.CalendarUtils.setMinute

class TimePickerListener(private val owner: ClickActionHandler) :
    TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        // Starts from the current moment, so the date part is today's.
        val calendar = Calendar.getInstance()
        setHour(hourOfDay, calendar)
        setMinute(minute, calendar)
        (owner.interactions as? CalendarListener)
            ?.onEndDateSelected(date = calendar)
    }
}
