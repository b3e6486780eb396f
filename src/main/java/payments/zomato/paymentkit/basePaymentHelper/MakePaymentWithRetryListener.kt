/*
 * Adapts the retry-capable make-payment callback to a cancellable coroutine, resuming it with the
 * completion info.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import payments.zomato.paymentkit.makePayment.MakePaymentWithRetryCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

class MakePaymentWithRetryListener(
    private val continuation: CancellableContinuation<MakePaymentWithRetryCompleteInfo>,
    private val helper: BasePaymentHelperImpl
) : PaymentsResponseListener.MakePaymentWithRetry {
    override fun onStart() {
    }

    override fun onCompleted(paymentCompletedInfo: MakePaymentWithRetryCompleteInfo) {
        // When the continuation is no longer active, closeNoCvvFlow is skipped too, so a cancelled
        // payment leaves that flow untouched.
        if (continuation.isActive) {
            helper.closeNoCvvFlow()
            continuation.resume(paymentCompletedInfo)
        }
    }
}
