package com.elsavo.app.v2.checkout

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlinx.coroutines.CoroutineScope

// Launched from onPaymentFailure. When fetchPaymentStatus returns false, it shows the failure message
// as a toast.
class PaymentFailureCoroutine(
    private val viewModel: HPCheckoutPaymentVM,
    private val paymentGuid: String,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The failure toast is shown only when fetchPaymentStatus returns false.
        if (!viewModel.fetchPaymentStatus(paymentGuid)) {
            // The toast uses the message captured at launch.
            viewModel.toastEvent.value = HPToastPOJO(message)
        }
    }
}
