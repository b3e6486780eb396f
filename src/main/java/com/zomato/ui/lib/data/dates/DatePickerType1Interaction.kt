package com.zomato.ui.lib.data.dates

/**
 * Told which date column's button was tapped in a DatePickerType1View.
 */
interface DatePickerType1Interaction {
    fun onDateButtonClicked(data: DateInfoData?)
}
