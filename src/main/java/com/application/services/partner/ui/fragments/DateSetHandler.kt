/*
 * Applies a date chosen in a date picker dialog to one of two targets, picked by type: 0 means a
 * ResStatusToggleBottomSheet, and any other value means a DateTimePickerView. In both cases only
 * year, month and day change, the time fields already held are kept, and the target's date button
 * label is refreshed.
 */
package com.application.services.partner.ui.fragments

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.application.services.partner.databinding.DateTimePickerBinding
import com.application.services.partner.utils.CalendarUtils
import com.application.services.uikit.customviews.DateTimePickerView
import com.zomato.sushilib.atoms.buttons.SushiButton
import java.util.Calendar

class DateSetHandler(
    val target: Any,
    val type: Int
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        when (type) {
            0 -> {
                val fragment = target as ResStatusToggleBottomSheet
                val calendar = Calendar.getInstance()
                // Seeding the calendar from the current selection keeps its hour and minute, so a
                // selection at 14:30 stays at 14:30 on the newly picked day.
                calendar.time = fragment.selectedDate!!
                calendar.set(selectedYear, selectedMonth, selectedDay)
                fragment.selectedDate = calendar.time
                ((fragment.binding!!.otpHolder as DateTimePickerBinding).dateButton as SushiButton).text = fragment.dateFormat.format(fragment.selectedDate!!)
                ((fragment.binding!!.otpHolder as DateTimePickerBinding).timeButton as SushiButton).text = fragment.timeFormat.format(fragment.selectedDate!!)
                // Stores true when the picked day is not today and false when it is; the confirm
                // button text is then updated.
                fragment.selectionSet[fragment.singleSelectionCount] = !CalendarUtils.isSameDate(Calendar.getInstance(),
                    Calendar.getInstance().apply {
                        timeInMillis = (fragment.selectedDate!!).time
                    })

                fragment.updateConfirmButtonText()
            }
            else -> {
                val dateTimePickerView = target as DateTimePickerView

                // The view's own calendar is changed in place, and its listener, if set, then gets
                // the new start.
                dateTimePickerView.calendar.set(selectedYear, selectedMonth, selectedDay)
                (dateTimePickerView.binding?.dateButton as SushiButton?)?.text = dateTimePickerView.dateFormat.format(dateTimePickerView.calendar.time)
                dateTimePickerView.selectorListener?.setStartDate(dateTimePickerView.calendar.time)
            }
        }
    }
}
