package payments.zomato.paymentkit.makePayment

import android.content.Intent
import payments.zomato.paymentkit.models.RetryPaymentRequest
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutInfo

/**
 * The result of a make-payment call that may be retried: paid, pending on another screen (the
 * intent), failed with the data to retry, or unknown.
 */
sealed class MakePaymentWithRetryCompleteInfo {

    class Success(val premiumCheckoutInfo: PremiumCheckoutInfo? = null) : MakePaymentWithRetryCompleteInfo()

    class Pending(
        val pendingIntent: Intent,
        val premiumCheckoutInfo: PremiumCheckoutInfo? = null
    ) : MakePaymentWithRetryCompleteInfo()

    class RetryPayment(
        val retryPaymentRequest: RetryPaymentRequest,
        val premiumCheckoutInfo: PremiumCheckoutInfo? = null
    ) : MakePaymentWithRetryCompleteInfo()

    class Unknown : MakePaymentWithRetryCompleteInfo()
}
