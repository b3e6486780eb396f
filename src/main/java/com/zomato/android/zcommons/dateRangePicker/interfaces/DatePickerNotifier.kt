package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 * Implemented by the activity hosting a date picker: it is told the picked date, already
 * formatted, together with the tag the picker was opened with.
 */
interface DatePickerNotifier {
    fun onDateSelected(date: String, tag: String)
}
