package com.elsavo.app.v2.popup.hpplus

import com.elsavo.app.hpuikit.HPToastPOJO
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block run after a failed payment; shows [errorMessage] as a toast
 * when the payment check does not succeed.
 */
class OnPaymentFailureSuspendLambda(
    private val viewModel: HPPlusBottomSheetVM,
    private val paymentId: String?,
    private val errorMessage: String?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The toast is shown only if verification fails; a payment that verifies despite the failure
     * callback stays silent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val isSuccess = viewModel.verifyPayment(paymentId)
        if (!isSuccess) {
            // A null errorMessage is still wrapped and posted, not skipped.
            viewModel.toastEvent.setValue(HPToastPOJO(errorMessage))
        }
    }
}
