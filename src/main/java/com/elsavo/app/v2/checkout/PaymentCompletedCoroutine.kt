package com.elsavo.app.v2.checkout

import kotlinx.coroutines.CoroutineScope

// Launched from onPaymentCompleted. When fetchPaymentStatus returns false, it emits the payment guid
// so that the payment status screen can be opened.
class PaymentCompletedCoroutine(
    private val viewModel: HPCheckoutPaymentVM,
    private val paymentGuid: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The status is published only when fetchPaymentStatus returns false.
        if (!viewModel.fetchPaymentStatus(paymentGuid)) {
            // The pair carries the guid and the view model's current statusMessage.
            viewModel.stringPairEvent.value =
                paymentGuid to viewModel.statusMessage
        }
    }
}
