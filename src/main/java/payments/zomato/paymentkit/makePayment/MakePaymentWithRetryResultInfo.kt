package payments.zomato.paymentkit.makePayment

import payments.zomato.paymentkit.models.RetryPaymentRequest

/**
 * What the payment screens returned for a retryable payment: paid, failed with the data to
 * retry, or unknown.
 */
sealed class MakePaymentWithRetryResultInfo {

    object Success : MakePaymentWithRetryResultInfo()

    class RetryPayment(val retryPaymentRequest: RetryPaymentRequest) : MakePaymentWithRetryResultInfo()

    object Unknown : MakePaymentWithRetryResultInfo()
}
