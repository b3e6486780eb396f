/*
 * Gets the kit's manage-payment-methods intent using the controller's activity and kit config,
 * starts it, then finishes the payment.
 */
package com.elsavo.app.payments

import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest

class ManagePaymentMethodsAction(val controller: HPPaymentController): () -> Unit {
    override fun invoke() {

        val paymentKit = controller.paymentKit
        val config = paymentKit?.paymentKitConfig
        // The intent is null whenever the activity reference has been cleared or the controller
        // has no kit, and then nothing is started.
        val managePaymentsIntent = (controller.activityRef.get()?.let { activity ->
            paymentKit?.managePaymentMethods(
                    businessActivityContext = activity,
                    paymentMethodRequest = PaymentMethodRequest(
                            body = config?.additionalParams,
                            screenName = config?.userPhoneNo,
                            email = config?.userEmail,
                            showPaymentSummary = "1"
                    )
            )
        })

        // Launched from the fragment when there is one, else from the activity
        managePaymentsIntent?.let { controller.fragment?.startActivity(it) ?: controller.activityRef.get()?.startActivity(it) }
        // Runs whether or not an intent was started.
        controller.finishPayment()
    }
}
