/*
 * Shows a date-picker dialog whose start, earliest and latest dates come from a
 * DatePickerPopupData argument, and returns the picked date as a string through the parent
 * fragment manager's result API. onCreateDialog sets up popupData, the shared calendar and the
 * picker bounds; onDateSet reuses that calendar and popupData, so it depends on onCreateDialog
 * having run first.
 */
package com.elsavo.app.v2.popup

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import com.elsavo.app.v2.beans.DatePickerPopupData
import com.elsavo.app.v2.utilities.DimensionUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class HPDatePickerPopup : DialogFragment(), DatePickerDialog.OnDateSetListener {

    private var popupData: DatePickerPopupData? = null
    /**
     * Lateinit, so onDateSet fails if it runs before onCreateDialog assigns it.
     */
    private lateinit var calendar: Calendar

    companion object {
        val TAG: String = HPDatePickerPopup::class.java.canonicalName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        popupData = arguments?.getParcelable("HP_DATE_PICKER_POPUP_DATA_KEY")

        calendar = Calendar.getInstance()

        val selectedDay = popupData?.selectedDateConfig?.day
        val selectedMonth = popupData?.selectedDateConfig?.month
        val selectedYear = popupData?.selectedDateConfig?.year

        // The dialog opens on the device's current date; the branches below move it with
        // updateDate.
        val datePickerDialog = DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        )

        // The values passed to the dialog above were read before this zone change.
        calendar.timeZone = TimeZone.getTimeZone("IST")

        if (selectedDay != null && selectedMonth != null && selectedYear != null) {
            calendar.set(selectedYear, selectedMonth, selectedDay)
            // The picker takes a zero-based month, so the configured month is treated as
            // one-based: a configured 3 opens the picker on month index 2.
            datePickerDialog.datePicker.updateDate(selectedYear, selectedMonth - 1, selectedDay)

            // Earliest selectable date is tomorrow
            val currentDateCal = Calendar.getInstance()
            currentDateCal.timeZone = TimeZone.getTimeZone("IST")
            // Day plus one can pass the month's end; the lenient Calendar rolls day 32 of a 31-day
            // month into day 1 of the next. The current time of day is kept in the minimum.
            currentDateCal.set(currentDateCal.get(Calendar.YEAR), currentDateCal.get(Calendar.MONTH), currentDateCal.get(Calendar.DAY_OF_MONTH) + 1)
            datePickerDialog.datePicker.minDate = currentDateCal.timeInMillis
        } else {
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH)
            // With no configured date the picker opens on tomorrow, and that moment is also the
            // minimum, so today cannot be picked.
            val nextDay = calendar.get(Calendar.DAY_OF_MONTH) + 1
            calendar.set(currentYear, currentMonth, nextDay)

            datePickerDialog.datePicker.updateDate(currentYear, currentMonth, nextDay)
            datePickerDialog.datePicker.minDate = calendar.timeInMillis
        }

        val maxSelectedDay = popupData?.maxDateConfig?.day
        val maxSelectedMonth = popupData?.maxDateConfig?.month
        val maxSelectedYear = popupData?.maxDateConfig?.year

        if (maxSelectedDay != null && maxSelectedMonth != null && maxSelectedYear != null) {
            // The max month is one-based too; the calendar is reused, so it now holds the max date
            // rather than the selected one.
            calendar.set(maxSelectedYear, maxSelectedMonth - 1, maxSelectedDay)
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
        }

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", DatePickerClickListener(this))
        return datePickerDialog
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth

        val currentDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        currentDateFormat.timeZone = TimeZone.getTimeZone("IST")

        val selDateString = currentDateFormat.format(calendar.time)
        // Each format falls back to yyyy-MM-dd when popupData or its field is null.
        val inputDateFormat = popupData?.inputDateFormat ?: "yyyy-MM-dd"
        val outputDateFormat = popupData?.outputDateFormat ?: "yyyy-MM-dd"

        val formattedDateString = DimensionUtils.reformatDate(selDateString, inputDateFormat, outputDateFormat)

        // parentFragmentManager throws when the fragment is not attached, so posting the result
        // and dismissing are skipped then.
        if (isAdded) {
            val result = Bundle()
            result.putString("fragment_result_date_picker_popup_data_key", formattedDateString)
            parentFragmentManager.setFragmentResult("fragment_result_date_picker_popup_request_key", result)
            dismiss()
        }
    }
}
