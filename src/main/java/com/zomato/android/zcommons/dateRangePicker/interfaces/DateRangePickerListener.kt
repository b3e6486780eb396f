package com.zomato.android.zcommons.dateRangePicker.interfaces

import java.util.Date

/**
 * The picker sheet as its view model sees it: range events, the start and end labels with their
 * colour type, resetting the picker and closing the sheet.
 */
interface DateRangePickerListener {
    fun onRangeSelected(startDate: Date, endDate: Date)

    fun onRangeChanged(startDate: Date, endDate: Date)

    fun setDateLabels(colorType: Int, startDateText: String?, endDateText: String?)

    fun resetPicker()

    fun dismiss()
}
