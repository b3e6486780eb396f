package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 * Implemented by the screen hosting the date range picker sheet: told when a range is picked and
 * when the picked range changes.
 */
interface DateRangePickerCallback {
    fun onRangeSelected()

    fun onRangeChanged()
}
