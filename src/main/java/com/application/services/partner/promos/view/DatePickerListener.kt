/*
 * Adapts the platform date dialog callback to the create-promo listener by turning the picked
 * year, month and day into a Date.
 */
package com.application.services.partner.promos.view

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar
import java.util.Date

class DatePickerListener(private val onDateSelected: CreatePromoFragment.OnDateSetListener) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
        // Calendar.set keeps the current time of day, and month stays zero-based exactly as the
        // dialog passes it.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        onDateSelected.onDateSet(calendar.time)
    }
}
