/*
 * Ignores the emitted map and, when a payment controller exists, runs a preferred payment type
 * action built from that controller.
 */
package com.elsavo.app.v2.cartv4

import com.elsavo.app.payments.PreferredPaymentTypeAction

class CartNavigationObserver(val activity: HPCartActivityV4) :
    Function1<Map<ViewID, Any?>?, Unit> {
    override fun invoke(p1: Map<ViewID, Any?>?) {

        activity.paymentController?.let {

            it.runPaymentAction(PreferredPaymentTypeAction(it))
        }
    }
}
