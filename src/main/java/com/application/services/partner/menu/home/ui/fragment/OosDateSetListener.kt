/*
 * Applies a picked date as the out-of-stock date and shows it on the timings buttons.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

class OosDateSetListener(private val fragment: OOSTimingsFragment) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // A fresh calendar starts at now, so the hour and minute of the current moment are kept
        // and only the year, month and day change.
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        fragment.selectedDate = cal.time
        // The start button shows the time part and the end button shows the date part of the same
        // selected moment.
        fragment.binding?.timingsLayout?.startButton?.text = fragment.timeFormat.format(fragment.selectedDate)
        fragment.binding?.timingsLayout?.endButton?.text = fragment.dateFormat.format(fragment.selectedDate)
    }
}
