/*
 * Awaits isPaymentHandled for the payment id and, only when it returns false, publishes that id as
 * completed and requests the screen finish.
 */
package com.elsavo.app.v2.paymentv2

class PaymentCompletedCoroutine(
    private val viewModel: HPPaymentV2VM,
    private val paymentId: String
) {
    suspend fun execute() {
        val isHandled: Boolean = viewModel.isPaymentHandled(paymentId)
        if (!isHandled) {
            viewModel.run {
                completedPaymentIdLiveData.value = paymentId
                finishLiveData.value = true
            }
        }
    }
}
