/*
 * Adapts a plain lambda to the Material date picker's positive-button listener and forwards the
 * untyped selection unchanged.
 */
package com.application.services.partner.utils

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class SelectionListenerAdapter(val toCall: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        toCall(selection)
    }
}
