/*
 * Handles a failed payment: when isPaymentHandled(message) returns false, errorMessage is shown as
 * a toast and finishPayment(true) is called; otherwise nothing happens.
 */
package com.elsavo.app.v2.popup.hppayment

import com.elsavo.app.hpuikit.HPToastPOJO

internal class OnPaymentFailureCoroutine(
    private val viewModel: HPPaymentVM,
    private val message: String,
    private val errorMessage: String
) {

    suspend fun run() {
        if (!viewModel.isPaymentHandled(message)) {
            viewModel.toastData.value = HPToastPOJO(text = errorMessage)
            viewModel.finishPayment(true)
        }
    }
}
