/*
 * Adapts a plain callback to the date picker's positive-button listener, passing the raw selection
 * through unchanged.
 */
package com.application.services.partner.soa

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class DateRangeResultListener(private val callback: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback.invoke(selection)
    }
}
