package com.elsavo.app.v2.popup.hpplus

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block run after a payment completes; reports [paymentId] through
 * [HPPlusBottomSheetVM.paymentFailedEvent] when the payment check does not succeed.
 */
class OnPaymentCompletedSuspendLambda(
    private val viewModel: HPPlusBottomSheetVM,
    private val paymentId: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs the check first and posts paymentId only when it returns false, so a verified payment
     * emits no failure event.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val isSuccess = viewModel.verifyPayment(paymentId)
        if (!isSuccess) {
            viewModel.paymentFailedEvent.setValue(paymentId)
        }
    }
}
