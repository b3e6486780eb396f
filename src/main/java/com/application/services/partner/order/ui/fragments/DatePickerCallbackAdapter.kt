/*
 * Adapts a plain lambda to the Material date picker's positive-button listener, passing the
 * untyped selection through unchanged.
 */
package com.application.services.partner.order.ui.fragments

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerCallbackAdapter(private val function: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }
}
