/*
 * Passes a date chosen in a date picker dialog on as a Date, if a listener is set.
 */
package com.application.services.partner.ads.view

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

class AdsBudgetDateSetListener(val listener: AdsCreateBudgetFragment.DateSelectionListener?) :
    DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // The picker's month is zero-based like Calendar's, so it is passed unchanged, and the
        // time of day stays at the current time.
        calendar.set(year, month, dayOfMonth)
        val date = calendar.time
        listener?.onDateSelected(date)
    }
}
