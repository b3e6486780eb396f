/*
 * Saves the order details on the controller, then asks the controller's payments helper for a
 * payment-method selection intent built from the helper's config, and starts it through the
 * controller with request code 999.
 */
package com.elsavo.app.payments

import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class SelectPaymentMethodAction(
    val controller: HPPaymentController,
    val orderId: String,
    val customerId: String,
    val amount: String,
    val currency: String
) : () -> Unit {
    override fun invoke() {
        controller.paymentPOJO = HPPaymentController.PaymentPOJO(
            orderId,
            customerId,
            amount,
            currency
        )
        val config = controller.paymentsHelper?.config
        // paymentPOJO is already replaced before this check, so a cleared activity reference still
        // leaves the new order details stored.
        val activity = controller.activityRef.get() ?: return
        val startIntent =
            controller.paymentsHelper?.selectPaymentMethod(
                activity,
                PaymentMethodRequest(
                    billingContact = config?.userPhoneNo,
                    paymentInitiationUrl = config?.paymentInitiationUrl,
                    email = config?.userEmail,
                    phoneNumWithCountryCode = "1"
                )
            )
        // A null helper or null intent ends the call silently without starting anything.
        controller.startForResult(999, startIntent ?: return)
    }
}
