/*
 * Opens the payment map through the activity's payment controller, if there is one, and ignores
 * the data.
 */
package com.elsavo.app.v2.cartv2

class PaymentMapListener(val activity: HPCartActivityV3) : Function1<Map<*, *>?, kotlin.Unit> {
    override fun invoke(data: Map<*, *>?) {
        activity.paymentController?.openPaymentMap()
    }
}
