/*
 * Forwards a Material date picker's positive-button selection, unchanged and untyped, to the
 * lambda given at construction.
 */
package com.application.services.partner.soa.soa

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DatePickerSelectionListener(private val listener: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        listener(selection)
    }
}
