/*
 * Asks the controller's payment kit for the user's default payment method, sending the given
 * instrument as the current selection. A FallbackPaymentMethodListener holding that same
 * instrument receives the result. Without a kit nothing happens.
 */
package com.elsavo.app.payments

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class FetchDefaultPaymentMethodAction(
        val controller: HPPaymentController,
        val userId: String?,
        val instrument: PaymentInstrument?) :
        () -> Unit {
    override fun invoke() {
        controller.paymentKit?.apply {
            getUserDefaultPaymentMethod(
                    FallbackPaymentMethodListener(controller, instrument), DefaultPaymentMethodRequest(
                    userId = userId ?: "0",
                    showPaymentSummary = "1", selectedIns = instrument?.paymentMethodId,
                    selectedType = instrument?.paymentMethodType, body = paymentKitConfig?.additionalParams,
                    screenName = paymentKitConfig?.userPhoneNo)
            )
        }
    }
}
