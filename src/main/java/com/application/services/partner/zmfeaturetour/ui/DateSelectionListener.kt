/*
 * Adapts a Kotlin lambda to the date picker's positive-button callback, passing the raw selection
 * through unchanged.
 */
package com.application.services.partner.zmfeaturetour.ui

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateSelectionListener(val listener: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        listener(selection)
    }
}
