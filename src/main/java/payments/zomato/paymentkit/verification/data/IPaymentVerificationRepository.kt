package payments.zomato.paymentkit.verification.data

import androidx.lifecycle.LiveData

/**
 * Polls a payment's status. Status values: 0 success, 1 failure, 2 pending, 3 cancelled by the
 * user.
 */
interface IPaymentVerificationRepository {
    fun paymentStatusLD(): LiveData<Int>
    fun getVerificationResult(): PaymentVerificationCommModel
    fun setUserCancelled()
    fun startPolling()
    fun stopPolling()
}
