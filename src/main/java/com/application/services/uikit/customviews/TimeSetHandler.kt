/*
 * Receives the time picked in the dialog and writes its hour and minute into the host's calendar,
 * keeping the date part. If the result falls before minCalendar, a toast is shown and the time
 * goes to setEndDate. Otherwise the label is updated and the time goes to setSelectedDate.
 */
package com.application.services.uikit.customviews

import com.zomato.sushilib.atoms.buttons.SushiButton
import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.uikit.utils.showShortToast
import java.util.Calendar

class TimeSetHandler(private val host: DateTimePickerView) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
        // Mutates the host's calendar directly, so even a rejected past time stays there and the
        // next dialog opens at it.
        val cal = host.calendar
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
        cal.set(Calendar.MINUTE, minute)

        // For example, with minCalendar at 10:20 today, picking 10:15 on today's date counts as
        // past.
        if (cal.time.before(host.minCalendar.time)) {
            showShortToast(host.context, host.context.getString(R.string.past_time_error_msg))
            host.selectorListener?.setEndDate(
                cal.time
            )

            // The label shows the past time only when the data asks for it; otherwise it keeps the
            // previous text.
            if (host.data?.updateVisualTimeOnPastDate == true) {
                (host.binding?.timeButton as SushiButton?)?.text = host.timeFormat.format(cal.time)
            }
        } else {
            (host.binding?.timeButton as SushiButton?)?.text = host.timeFormat.format(cal.time)
            host.selectorListener?.setSelectedDate(
                cal.time
            )
        }
    }
}
