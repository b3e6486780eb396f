package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the promo payment page is opened with: the order's payment method request and the applied
 * promo's data.
 */
data class PromoBasedPaymentMethodRequest(
    val paymentMethodRequest: PaymentMethodRequest? = null,
    val promoData: String? = null
) : Serializable
