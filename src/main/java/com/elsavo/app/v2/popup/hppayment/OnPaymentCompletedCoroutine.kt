/*
 * Reports a completed payment: if isPaymentHandled rejects message, it becomes
 * paymentFailureMessage and finishPayment(true) runs.
 */
package com.elsavo.app.v2.popup.hppayment

internal class OnPaymentCompletedCoroutine(private val viewModel: HPPaymentVM, private val message: String) {

    suspend fun run() {
        if (!viewModel.isPaymentHandled(message)) {
            viewModel.paymentFailureMessage.value = message
            viewModel.finishPayment(true)
        }
    }
}
