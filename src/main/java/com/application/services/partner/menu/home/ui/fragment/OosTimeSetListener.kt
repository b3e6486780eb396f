/*
 * Applies a picked hour and minute to the out-of-stock date, and refuses times that are already
 * past.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.app.TimePickerDialog
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.uikit.utils.showToastResId
import java.util.Calendar
import android.view.View

class OosTimeSetListener(
    private val view: View,
    private val fragment: OOSTimingsFragment
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker, hour: Int, minute: Int) {
        val calTime = Calendar.getInstance()
        // The current moment is read before the calendar is moved to the selected date, so the
        // comparison is against now.
        val currentTime = calTime.time
        calTime.time = fragment.selectedDate
        // Seconds and milliseconds are carried over from the selected date; only the hour and
        // minute are replaced.
        calTime[Calendar.HOUR_OF_DAY] = hour
        calTime[Calendar.MINUTE] = minute
        val selectedTime = calTime.time
        // For example, at 14:30 on the selected day, picking 14:00 shows the past-time toast and
        // leaves selectedDate unchanged, while picking 15:00 is accepted.
        if (selectedTime.before(currentTime)) {
            view.context?.let { context -> showToastResId(R.string.past_time_error_msg, context) }
        } else {
            fragment.selectedDate = selectedTime
            fragment.binding?.timingsLayout?.startButton?.text = fragment.timeFormat.format(fragment.selectedDate)
            fragment.binding?.timingsLayout?.endButton?.text = fragment.dateFormat.format(fragment.selectedDate)
        }
    }
}
