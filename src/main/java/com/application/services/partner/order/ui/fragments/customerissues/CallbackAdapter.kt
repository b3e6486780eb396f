package com.application.services.partner.order.ui.fragments.customerissues

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

/**
 * Lets a Kotlin lambda stand in for the picker's positive-button listener by forwarding the selection to it.
 */
class CallbackAdapter(
    private val function: (Any?) -> Unit,
) : MaterialPickerOnPositiveButtonClickListener<Any?> {

    override fun onPositiveButtonClick(data: Any?) {
        function(data)
    }
}
