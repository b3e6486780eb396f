/*
 * Wraps a plain function as a date picker's positive button listener and passes the picker's
 * selection to it unchanged.
 */
package com.application.services.partner.support.ui.fragments

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionSelectionListener(private val listener: Function1<Any?, Unit>) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        listener.invoke(selection)
    }
}
