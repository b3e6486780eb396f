/*
 * Forwards the Material date picker's confirmed selection, null included, to the wrapped function
 * without changing it.
 */
package com.application.services.partner.statistics.view

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Wraps callback for Material DatePicker date selection.
 */
class DateSelectionWrapper(
    private val function: (Any?) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(onDateSelected: Any?) {

        function(onDateSelected)
    }
}
