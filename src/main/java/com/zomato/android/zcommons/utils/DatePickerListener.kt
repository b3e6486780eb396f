/*
 * Writes the picked date into a shared Calendar and reports it, formatted, to the hosting activity
 * under notifierTag.
 */
package com.zomato.android.zcommons.utils

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import com.zomato.android.zcommons.dateRangePicker.interfaces.DatePickerNotifier
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
    private val calendar: Calendar,
    private val context: Context,
    private val dateFormat: SimpleDateFormat,
    private val notifierTag: String
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(
        datePicker: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // The Calendar is mutated in place, and fields other than the date, such as time of day,
        // keep their earlier values.
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        // The activity resolved from context must implement DatePickerNotifier, or the cast
        // throws.
        val activity = ViewUtils2.getActivity(context)
        (activity as DatePickerNotifier).onDateSelected(dateFormat.format(calendar.time), notifierTag);
    }
}
