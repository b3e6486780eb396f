package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * What a retry of a failed payment starts from: the failed transaction's track id and the
 * failure message.
 */
data class RetryPaymentRequest(
    val trackId: String? = null,
    val message: String? = null
) : Serializable
