/*
 * Turns a click on a Material date picker's positive button into a call of onProceed, passing the
 * picker's selection through unchanged.
 */
package com.application.services.partner.ui.fragments

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerCallbackAdapter(val mode: Int, val onProceed: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        onProceed(selection)

        return
    }
}
