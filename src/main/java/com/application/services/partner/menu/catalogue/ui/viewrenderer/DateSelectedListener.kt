/*
 * Handles a date chosen in a DatePickerDialog for one repeat-schedule row. It builds a Calendar
 * for the chosen day and checks the id of the clicked view to decide whether the pick sets the
 * range start (fromTime) or the range end (toTime) on item, formatted by delegate.dateHelper. It
 * then shows the same date on the clicked button, formatted by delegate.dateFormat.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.app.DatePickerDialog
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import com.application.services.partner.menu.catalogue.ui.model.RepeatsOnRVData
import com.application.services.partner.menu.databinding.RepeatsOnWeekdaysBinding
import java.util.Calendar

class DateSelectedListener(
    private val view: View,
    private val binding: RepeatsOnWeekdaysBinding,
    private val item: RepeatsOnRVData,
    private val delegate: RepeatsOnWeekdaysDelegate
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        val selectedCal = Calendar.getInstance()
        // Only the date fields are set, so the hour, minute and second stay at the current time
        // from getInstance. The DatePicker month is zero-based, which matches what Calendar.set
        // expects.
        selectedCal.set(year, month, day)
        binding.apply {
            // If the clicked view matches neither field, item is left unchanged, but the button
            // text below is still updated.
            when (view.id) {
                clSelectedDates.checkBox.id -> {
                    item.apply {
                        startDate = delegate.dateHelper.format(selectedCal.time)
                    }
                }

                clSelectedDates.icon.id -> {
                    item.apply {
                        endDate = delegate.dateHelper.format(selectedCal.time)
                    }
                }
            }

            (view as Button).text = delegate.dateFormat.format(selectedCal.time)
        }
    }
}

// The row's date range under the picker's names: the from and the to field.
private val RepeatsOnWeekdaysBinding.clSelectedDates: com.application.services.partner.menu.databinding.RepeatsOnDateRangeBinding
    get() = visibleSlot

private val com.application.services.partner.menu.databinding.RepeatsOnDateRangeBinding.checkBox: android.view.View
    get() = fromTime

private val com.application.services.partner.menu.databinding.RepeatsOnDateRangeBinding.icon: android.view.View
    get() = toTime
