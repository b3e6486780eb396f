/*
 * With no error it dials the given number; otherwise it shows the error message as a long toast.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.utils.AppUtils2
import com.application.services.uikit.utils.showLongToast

internal class OrderDetailErrorHandler(private val fragment: OrderDetailFragment) : (String?, Throwable?) -> Unit {
    override fun invoke(number: String?, error: Throwable?) {
        // Nothing happens once the fragment has lost its context.
        fragment.context?.let {
            if (error == null) AppUtils2.dialPhoneNumber(it, number) else it.showLongToast(error.message)
        }
    }
}
