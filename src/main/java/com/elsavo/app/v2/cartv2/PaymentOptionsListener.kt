/*
 * Opens payment options through the activity's payment controller, passing a
 * PreferredPaymentTypeAction built on that same controller, and does nothing without a controller.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.payments.PreferredPaymentTypeAction

class PaymentOptionsListener(val activity: HPCartActivityV3) : Function1<Map<*, *>?, kotlin.Unit> {
    override fun invoke(data: Map<*, *>?) {
        activity.paymentController?.let {
            it.openPaymentOptions(
                PreferredPaymentTypeAction(it)
            )
        }
    }
}
