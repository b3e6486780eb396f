/*
 * Adapts a Kotlin lambda to Material's positive-button picker listener, passing the confirmed
 * selection straight to it.
 */
package com.application.services.partner.soa.soa.ui.fragments

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class FunctionSelectionListener<T>(private val function: (T) -> Unit) : MaterialPickerOnPositiveButtonClickListener<T> {

    override fun onPositiveButtonClick(selection: T) {
        function(selection)
    }
}
