/*
 * Passes the six fields of a StartPaymentInfo to the activity's payment controller to start
 * payment, then records a payment-kit trigger event with source cart.
 */
package com.elsavo.app.v2.checkout

import com.elsavo.app.v2.beans.StartPaymentInfo

class PaymentResultCallback(private val activity: HpCheckoutPaymentActivity) : (StartPaymentInfo) -> Unit {
    override fun invoke(paymentData: StartPaymentInfo) {
        activity.paymentController?.startPayment(
            paymentData.amount,
            paymentData.amountStr,
            paymentData.phoneNo,
            paymentData.paymentGuid,
            paymentData.gatewayInfo,
            paymentData.paymentInstrument
        )
        
        // This event is still tracked when paymentController is null and no payment starts.
        activity.viewModel.trackEvent("hp_payment_kit_trigger", mapOf("source" to "cart"))
    }
}
