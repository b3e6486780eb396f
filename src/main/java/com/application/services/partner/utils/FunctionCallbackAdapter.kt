/*
 * Lets a plain Kotlin lambda serve as a Material picker's positive-button listener, passing the
 * selection through untouched.
 */
package com.application.services.partner.utils

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionCallbackAdapter(private val callback: (Any?) -> Unit) : MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        callback(selection)
    }
}
