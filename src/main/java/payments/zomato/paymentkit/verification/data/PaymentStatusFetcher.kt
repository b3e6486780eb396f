package payments.zomato.paymentkit.verification.data

import payments.zomato.paymentkit.models.verifyPayment.VerifyPaymentApiResponse
import payments.zomato.paymentkit.network.APICallback

/**
 * Asks the payments API for a transaction's status.
 */
interface PaymentStatusFetcher {
    fun getPaymentStatus(trackId: String?, retryCount: Int, callback: APICallback<VerifyPaymentApiResponse.Container>)
}
