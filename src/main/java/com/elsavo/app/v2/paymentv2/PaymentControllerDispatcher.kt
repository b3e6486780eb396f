/*
 * Forwards a payment request string to the activity's payment controller, and does nothing when no
 * controller is set.
 */
package com.elsavo.app.v2.paymentv2

class PaymentControllerDispatcher(private val activity: HPPaymentV2Activity) : (String) -> Unit {
    override fun invoke(request: String) {
        activity.paymentController?.startPayment(request)
    }
}
