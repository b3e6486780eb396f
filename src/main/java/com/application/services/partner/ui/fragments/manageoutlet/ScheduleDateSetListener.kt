/*
 * Stores a picked date in the schedule fragment's dateCalendar, which is separate from
 * selectedCalendar, and shows it on the date button. It then marks pickerState as 2 and checks
 * again whether submit is allowed.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.application.services.partner.databinding.DateTimePickerBinding
import com.zomato.sushilib.atoms.buttons.SushiButton

class ScheduleDateSetListener(
    private val scheduleFragment: ScheduleTimeOffFragment,
    private val binding: DateTimePickerBinding
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val fragment = scheduleFragment
        // Unlike the time listener, this makes no past-date check.
        fragment.dateCalendar.set(year, month, dayOfMonth)
        (binding.dateButton as SushiButton).text = fragment.dateFormat.format(fragment.dateCalendar.time)
        fragment.pickerState.set(2)
        fragment.updateSubmitState()
    }

}
