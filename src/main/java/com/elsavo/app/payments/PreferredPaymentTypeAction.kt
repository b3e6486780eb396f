/*
 * Asks the controller's payment kit for the user's preferred payment method, using the wallet
 * parameters and a fixed randomUuid. DefaultPaymentMethodListener reports the outcome. Without a
 * kit nothing happens.
 */
package com.elsavo.app.payments

import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest

class PreferredPaymentTypeAction(val controller: HPPaymentController) : () -> Unit {
    override fun invoke() {
        controller.paymentKit?.apply {
            getUserDefaultPaymentMethod(
                    DefaultPaymentMethodListener(controller),
                    DefaultPaymentMethodRequest(
                            showPaymentSummary = "1", randomUuid = "preferred_payment_type",
                            body = paymentKitConfig?.additionalParamsForWallet,
                            screenName = paymentKitConfig?.userPhoneNo)
            )
        }
    }
}
