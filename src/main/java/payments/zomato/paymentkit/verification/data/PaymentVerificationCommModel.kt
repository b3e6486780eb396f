package payments.zomato.paymentkit.verification.data

import java.io.Serializable

/**
 * What a verification page returns: whether the payment went through, the server's message, the
 * track id, the page to land on, and whether the user cancelled.
 */
data class PaymentVerificationCommModel(
    val status: Boolean,
    val message: String?,
    val trackId: String?,
    val landingPageUrl: String?,
    val userManuallyCancelled: Boolean = false
) : Serializable
