/*
 * Awaits isPaymentHandled for the order id and, only when it returns false, shows the message as a
 * toast and requests the screen finish.
 */
package com.elsavo.app.v2.paymentv2

import com.elsavo.app.hpuikit.HPToastPOJO

class PaymentFailureCoroutine(
    private val viewModel: HPPaymentV2VM,
    private val orderId: String,
    private val message: String
) {
    suspend fun execute() {
        val isHandled: Boolean = viewModel.isPaymentHandled(orderId)
        if (!isHandled) {
            viewModel.run {
                toastLiveData.value = HPToastPOJO(message)
                finishLiveData.value = true
            }
        }
    }
}
