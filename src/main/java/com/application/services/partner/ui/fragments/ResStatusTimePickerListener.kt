/*
 * Handles the time picked in the status-toggle sheet. It puts the time onto the sheet's selected
 * date, and a time in the past only shows a toast. Otherwise it records the day flag, refreshes
 * the confirm text, stores the new date and shows it on the date and time buttons.
 */
package com.application.services.partner.ui.fragments

import android.app.TimePickerDialog
import android.view.View
import android.widget.TimePicker
import com.application.services.partner.R
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.utils.showShortToast
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.util.Calendar

class ResStatusTimePickerListener(
    private val bottomSheet: ResStatusToggleBottomSheet,
    private val view: View,
) : TimePickerDialog.OnTimeSetListener {

    override fun onTimeSet(timePicker: TimePicker?, hourOfDay: Int, minute: Int) {
        val now = Calendar.getInstance().time
        // Only hour and minute change, so seconds come from selectedDate, e.g. a selected date at
        // 09:15:30 with 14:05 picked becomes 14:05:30.
        val calendar: Calendar = Calendar.getInstance().apply {
            time = bottomSheet.selectedDate
            set(Calendar.HOUR_OF_DAY, hourOfDay)
            set(Calendar.MINUTE, minute)
        }
        // A past result shows the error and leaves selectedDate, selectionSet and the buttons
        // unchanged.
        if (calendar.time.before(now)) {
            view.context?.let { showShortToast(it, it.getString(R.string.past_time_error_msg)) }
        } else {
            with(bottomSheet) {
                // Records whether the previously selected date is a different day from today,
                // before the selected date is overwritten below.
                selectionSet[singleSelectionCount] = CalendarUtils.isSameDay(
                    Calendar.getInstance(),
                    Calendar.getInstance().apply {
                        time = selectedDate
                    },
                ).not()

                // Runs while selectedDate still holds the earlier value, after the selectionSet
                // entry has been written.
                updateConfirmButtonText()
                // The date and time buttons are then formatted from the new value, and binding!!
                // and the casts below throw if the views are gone or otpHolder is another binding
                // type.
                bottomSheet.selectedDate = calendar.time
                ((binding!!.otpHolder as DateTimePickerBinding).dateButton as SushiButton).text = dateFormat.format(selectedDate)
                ((binding!!.otpHolder as DateTimePickerBinding).timeButton as SushiButton).text = timeFormat.format(selectedDate)
            }
        }
        // Result is unused; only the selected date is read here.
        bottomSheet.selectedDate.toString()
    }
}
