/*
 * Ignores the map argument; if paymentController is non-null, it shows payment options through a
 * PreferredPaymentTypeAction built on that controller.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.payments.PreferredPaymentTypeAction

class PaymentMapCallback(private val activity: HpCheckoutPaymentActivity) : (Map<*, *>) -> Unit {
    override fun invoke(map: Map<*, *>) {
        activity.paymentController?.let { it.showPaymentOptions(PreferredPaymentTypeAction(it)) }
    }
}
