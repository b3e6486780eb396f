package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the host app knows about a payment before its order exists: the amount, the user's contact
 * and address details, promo and credits, and the mandate and gateway settings. The session id and
 * language identify the payment session of the host.
 */
data class PreOrderPaymentRequest(
    val amount: String? = null,
    val phone: String? = null,
    val cityId: String? = null,
    val address: String? = null,
    val cityName: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    val resCFT: String? = null,
    val credits: String? = null,
    val gatewayInfo: String? = null,
    val mandateRegistration: Int? = null,
    val mandateConfig: String? = null,
    val isNoCvvFlow: Boolean? = null,
    val isPremiumCheckoutFlow: Boolean? = null,
    val session_id: String? = null,
    val lang: String? = null
) : Serializable
