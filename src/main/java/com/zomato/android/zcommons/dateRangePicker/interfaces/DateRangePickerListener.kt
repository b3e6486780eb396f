package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

/**
 * The picker sheet as its view model sees it: range events, the start and end labels with their
 * colour type, resetting the picker and closing the sheet.
 */
interface DateRangePickerListener {
    fun onRangeSelected(startDate: Date, endDate: Date)

    /**
     * The view model's debounced range; a range with both ends set counts as selected.
     */
    fun onDateRangeSelected(startDate: Date?, endDate: Date?) {
        if (startDate != null && endDate != null) onRangeSelected(startDate, endDate)
    }

    fun onRangeChanged(startDate: Date, endDate: Date)

    fun setDateLabels(colorType: Int, startDateText: String?, endDateText: String?)

    fun resetPicker()

    fun dismiss()
}
