package com.zomato.android.zcommons.dateRangePicker.interfaces

/**
 * Told when a form field's value changes, with the field's key.
 */
interface FormValueListener {
    fun onValueChanged(value: String?, key: String?)
}
