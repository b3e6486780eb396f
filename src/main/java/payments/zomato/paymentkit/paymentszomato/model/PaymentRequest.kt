package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable
import java.math.BigDecimal

/**
 * Everything the payment flows send about the order being paid. pageType is the service type the
 * page was opened for; addressId, addressName and isResCFT fill cityId, cityName and resCFT.
 */
class PaymentRequest(
    serviceType: String? = null,
    val countryId: String? = null,
    val orderId: String? = null,
    val amount: String? = null,
    val paymentsHash: String? = null,
    val phone: String? = null,
    addressId: String? = null,
    val address: String? = null,
    addressName: String? = null,
    val promoCode: String? = null,
    val email: String? = null,
    isResCFT: String? = null,
    val credits: String? = null,
    pageType: String? = null,
    val gatewayInfo: String? = null,
    val mandateRegistration: Int? = null,
    val mandateConfig: String? = null,
    val isNoCvvFlow: Boolean? = null,
    val shouldRetainPaymentMethod: Boolean? = null,
    val paymentsConfigParams: String = "",
    isPremiumCheckoutFlow: Boolean? = null,
    val cardId: String? = null,
    val swiftCode: String? = null
) : Serializable {

    val serviceType: String? = serviceType ?: pageType
    val cityId: String? = addressId
    val cityName: String? = addressName
    val resCFT: String? = isResCFT
    val isPremiumCheckout: Boolean? = isPremiumCheckoutFlow

    /**
     * What the chosen instrument itself pays: the amount less the credits used, e.g. amount "500"
     * and credits "50" give "450". Without credits it is the amount as given; without an amount,
     * an empty string.
     */
    val transactionAmount: String
        get() {
            val total = amount?.toBigDecimalOrNull() ?: return amount.orEmpty()
            val usedCredits = credits?.toBigDecimalOrNull() ?: return amount
            if (usedCredits <= BigDecimal.ZERO) return amount
            return total.subtract(usedCredits).max(BigDecimal.ZERO).stripTrailingZeros().toPlainString()
        }
}
