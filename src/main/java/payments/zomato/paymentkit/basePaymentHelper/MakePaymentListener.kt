/*
 * Adapts the make-payment callback to a cancellable coroutine. onCompleted closes the no-CVV flow
 * and resumes with the result only while the continuation is active, so a cancelled caller never
 * receives a late resume.
 */
package payments.zomato.paymentkit.basePaymentHelper

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener

class MakePaymentListener(
    private val continuation: CancellableContinuation<PaymentCompleteInfo>,
    private val helper: BasePaymentHelperImpl
) : PaymentsResponseListener.MakePayment {
    override fun onStart() {
    }

    override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) {
        if (continuation.isActive) {
            helper.closeNoCvvFlow()
            continuation.resume(paymentCompletedInfo)
        }
    }
}
