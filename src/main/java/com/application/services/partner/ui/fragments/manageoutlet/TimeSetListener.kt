/*
 * Applies a time picked for the end of a schedule-off window. The hour and minute are placed on a
 * copy of the fragment's endCalendar, which keeps its date, and the result is checked against
 * startCalendar. An end earlier than the start only shows an error toast and leaves state alone.
 * Otherwise the copy replaces endCalendar, the time button shows it in timeFormat, and submit
 * state is recomputed.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.uikit.utils.showLongToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.util.Calendar

class TimeSetListener: TimePickerDialog.OnTimeSetListener {
    
    constructor(fragment: ScheduleTimeOffFragment, view: View, binding: DateTimePickerBinding) {
        this.`$fragment` = fragment
        this.`$view` = view
        this.`$binding` = binding
    }
    val `$fragment`: ScheduleTimeOffFragment
    val `$view`: View
    val `$binding`: DateTimePickerBinding
    
    override fun onTimeSet(picker: TimePicker?, hourOfDay: Int, minute: Int) {
        // Cloning leaves endCalendar untouched when the picked time is rejected.
        val newCalendar: Calendar = `$fragment`.endCalendar.clone() as Calendar
        newCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        newCalendar.set(Calendar.MINUTE, minute)
        // Equal times pass because before is strict: with a start of 10:00, picking 10:00 is
        // accepted and 09:59 is not.
        if (newCalendar.getTime().before(`$fragment`.startCalendar.getTime())) {
            val ctx = `$view`.getContext()
            if (ctx != null) {
                val toastText = ctx.getString(R.string.end_slot_greater_than_start_slot_error)
                showLongToast(ctx, toastText)
            }
        } else {
            `$fragment`.endCalendar = newCalendar
            val formattedTime = `$fragment`.timeFormat.format(newCalendar.getTime())
            (`$binding`.timeButton as SushiButton).setText(formattedTime)
            // The end-time bit (3) is set before the proceed button is re-evaluated, so the check
            // sees the new end time.
            `$fragment`.pickerState.set(3)
            `$fragment`.updateSubmitState()
        }
    }
}
