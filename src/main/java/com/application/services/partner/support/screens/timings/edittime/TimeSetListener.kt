package com.application.services.partner.support.screens.timings.edittime

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.utils.CalendarUtils
import java.util.Calendar

/**
 * The time picker's result: the picked hour and minute are set on [calendar], which is then handed
 * to [callback] (a (Calendar) -> Unit). A result that arrives after [fragment] has left its
 * activity is dropped.
 */
class TimeSetListener(
    private val calendar: Calendar,
    private val fragment: EditTimeFragment,
    private val callback: Any?
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (!fragment.isAdded) return
        CalendarUtils.setHourOfDay(hourOfDay, calendar)
        CalendarUtils.setMinute(minute, calendar)
        @Suppress("UNCHECKED_CAST")
        (callback as? (Calendar) -> Unit)?.invoke(calendar)
    }
}
