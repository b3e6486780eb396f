package com.application.services.partner.support.ui.fragments

import android.app.DatePickerDialog
import android.view.View
import java.util.Calendar
import java.util.Date

/**
 * Click listener for the FSSAI date picker.
 * Opens a DatePickerDialog on the given date, with its min date taken from the given calendar.
 */
internal class FssaiDatePickerClickListener(
    private val fragment: FSSAIUpdateFragment,
    private val calendar: Calendar,
    private val date: Date,
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        val millis: Long = calendar.time.time
        val listener = DatePickerDateSetListener(FssaiDateSelectedAction(fragment))
        val dateCal: Calendar = Calendar.getInstance()
        // The dialog's start fields come from a separate Calendar, so the passed-in `calendar` is
        // left unchanged.
        dateCal.setTime(date)
        // Calendar.MONTH is zero-based, which is the month form DatePickerDialog takes.
        val datePickerDialog = DatePickerDialog(
            fragment.requireContext(),
            listener,
            dateCal.get(Calendar.YEAR),
            dateCal.get(Calendar.MONTH),
            dateCal.get(Calendar.DAY_OF_MONTH),
        )
        // Set before show, so days earlier than `calendar`'s instant cannot be picked.
        datePickerDialog.datePicker.minDate = millis
        datePickerDialog.show()
    }
}
