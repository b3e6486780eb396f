/*
 * Turns a date picked in a DatePickerDialog into a Date and passes it to the listener.
 */
package com.application.services.partner.support.ui.fragments

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

class DatePickerCallback(
    private val callback: FSSAIUpdateFragment.OnDateSelectedListener
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The Calendar starts at the current instant, so the Date keeps today's time of day; month
        // stays 0-based, as the picker supplies it.
        val calendarDate = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }.time

        callback.onDateSelected(calendarDate)
    }
}
