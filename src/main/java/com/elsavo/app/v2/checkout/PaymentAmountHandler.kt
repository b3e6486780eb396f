/*
 * Passes the amount to the activity's payment controller, using "0.0" when the amount is null.
 */
package com.elsavo.app.v2.checkout

class PaymentAmountHandler(private val activity: HpCheckoutPaymentActivity) :
    (String?) -> Unit {

    override fun invoke(amount: String?) {
        activity.paymentController?.updateAmount(amount ?: "0.0")
    }
}
