package com.elsavo.app.v2.checkout

import kotlinx.coroutines.CoroutineScope

// Launched from onRupifiCallback. It works like PaymentCompletedCoroutine and then always calls
// trackPaymentCtaTap(true).
class RupifiCallbackCoroutine(
    private val viewModel: HPCheckoutPaymentVM,
    private val paymentGuid: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Same check as PaymentCompletedCoroutine: the guid is emitted only on false.
        if (!viewModel.fetchPaymentStatus(paymentGuid)) {
            viewModel.stringPairEvent.value =
                paymentGuid to viewModel.statusMessage
        }
        // This runs on both outcomes of the status check.
        viewModel.trackPaymentCtaTap(true)
    }
}
