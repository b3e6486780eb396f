/*
 * Adapts a plain function to the Material date picker's positive-button listener, passing on
 * whatever selection the picker reports, null included.
 */
package com.application.services.partner.statistics.view

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Wraps callback for Material DatePicker.
 */
class DatePickerCallbackWrapper(
    private val function: (Any?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(onDateSelected: Any?) {

        function(onDateSelected)
    }
}
