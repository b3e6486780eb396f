package com.application.services.partner.order.ui.fragments.customerissues

import com.google.android.material.datepicker.o

/**
 * Lets a Kotlin lambda stand in for the o callback interface by forwarding a to it.
 */
class CallbackAdapter(
    private val function: (Any?) -> Unit,
) : o<Any?> {

    override fun a(data: Any?) {
        function(data)
    }
}
