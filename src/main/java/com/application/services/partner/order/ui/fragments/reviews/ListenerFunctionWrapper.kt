/*
 * Adapts a one-argument function to the date picker's positive-button listener, passing the
 * selection on unchanged.
 */
package com.application.services.partner.order.ui.fragments.reviews

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

class ListenerFunctionWrapper(private val function1: Function1<Any?, Unit>) :
     MaterialPickerOnPositiveButtonClickListener<Any?> {
    override fun onPositiveButtonClick(p0: Any?): Unit {
        function1(p0)
    }
}
