package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

/**
 * Fetches the status through the payments service; without a service nothing is sent.
 */
class PaymentStatusFetcherImpl : PaymentStatusFetcher {
    @Suppress("UNCHECKED_CAST")
    override fun getPaymentStatus(trackId: String?, retryCount: Int, callback: APICallback<VerifyPaymentApiResponse.Container>) {
        PaymentsGlobalStore.getGlobalService()?.verifyPayment(trackId, retryCount)
            ?.enqueue(callback as APICallback<VerifyPaymentApiResponse.Container?>)
    }
}
