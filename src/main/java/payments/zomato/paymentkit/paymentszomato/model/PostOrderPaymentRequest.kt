package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the make-order response gives for paying the order: its id, the payments hash and the
 * payments config params.
 */
data class PostOrderPaymentRequest(
    val orderId: String? = null,
    val paymentsHash: String? = null,
    val paymentsConfigParams: String = ""
) : Serializable
