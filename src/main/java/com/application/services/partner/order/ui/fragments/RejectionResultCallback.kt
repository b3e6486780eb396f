/*
 * Shows the outcome handed to the rejection fragment as a toast: the result text when there is no
 * error, otherwise the error message.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.uikit.utils.ViewUtils as MessageUtils
import com.application.services.uikit.utils.ViewUtils

class RejectionResultCallback(
    private val fragment: OrderRejectionFragment
) : (String?, Throwable?) -> Unit {
    override fun invoke(result: String?, error: Throwable?) {
        val f = fragment
        // Nothing is shown once the fragment has lost its context.
        f.context?.let { ctx ->
            if (error == null) {
                // MessageUtils is an alias of ViewUtils, so both branches call the same class
                // through different methods.
                MessageUtils.showToastMessage(ctx, result)
            } else {
                ViewUtils.showToast(ctx, error.message)
            }
        }
    }
}
