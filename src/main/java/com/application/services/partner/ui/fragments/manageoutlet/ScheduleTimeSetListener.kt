/*
 * Applies a picked time to the schedule fragment only if it is not earlier than now. Otherwise it
 * shows a toast and leaves the fragment unchanged.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.uikit.utils.showShortToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.util.Calendar

class ScheduleTimeSetListener(
    private val scheduleFragment: ScheduleTimeOffFragment,
    private val anchorView: View,
    private val binding: DateTimePickerBinding
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int
    ) {
        val fragment = scheduleFragment

        // Working on a clone means a rejected time never touches selectedCalendar. The date part
        // comes from selectedCalendar, not from dateCalendar.
        val tempCalendar = fragment.selectedCalendar.clone() as Calendar
        tempCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
        tempCalendar.set(Calendar.MINUTE, minute)

        val selectedTimeMillis = tempCalendar.time
        val currentTimeMillis = Calendar.getInstance().time

        // On the selected date, if it is now 14:30, picking 14:00 is rejected and picking 15:00 is
        // accepted.
        if (selectedTimeMillis.before(currentTimeMillis)) {
            anchorView.context?.let { context ->
                showShortToast(
                    context,
                    context.getString(R.string.past_time_error_msg)
                )
            }
            return
        }

        // The reference is replaced rather than the old calendar being changed.
        fragment.selectedCalendar = tempCalendar
        (binding.timeButton as SushiButton).text = fragment.timeFormat.format(fragment.selectedCalendar.time)
        fragment.pickerState.set(1)
        fragment.updateSubmitState()
    }


}
