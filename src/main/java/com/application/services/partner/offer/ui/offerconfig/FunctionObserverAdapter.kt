/*
 * Adapts a plain Kotlin function to the Material date picker's positive-button listener, passing
 * each picked selection straight through.
 */
package com.application.services.partner.offer.ui.offerconfig

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionObserverAdapter(private val function: (Any?) -> Unit) :
    MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(selection: Any?) {
        function(selection)
    }
}
