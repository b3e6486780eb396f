package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the payment options page is opened with: the amount and its display text, the user's
 * contact details, the city, the host's additional params and feature flags, and, for a merchant
 * session, its session id, merchant id and locale code. Hosts name some of these differently
 * (phoneNumber, billingContact or screenName for the phone; useremail or email; otherParams or
 * body for the additional params); each lands in one property.
 */
class PaymentMethodRequest(
    val amount: String? = null,
    otherParams: String? = null,
    body: String? = null,
    city_id: String? = null,
    onlinePaymentFlag: String? = null,
    is_online_payment: String? = null,
    phoneNumber: String? = null,
    billingContact: String? = null,
    screenName: String? = null,
    useremail: String? = null,
    email: String? = null,
    grandTotal: String? = null,
    businessFeatures: List<String>? = null,
    val mandateRegistration: Int? = null,
    val paymentInitiationUrl: String? = null,
    val phoneNumWithCountryCode: String? = null,
    val showPaymentSummary: String? = null,
    val session_id: String? = null,
    val merchant_id: String? = null,
    val code: String? = null
) : Serializable {

    val additionalParams: String? = otherParams ?: body
    val cityId: String? = city_id
    val onlinePaymentsFlag: String? = onlinePaymentFlag ?: is_online_payment
    val phone: String? = phoneNumber ?: billingContact ?: screenName
    val email: String? = useremail ?: email
    val priceText: String? = grandTotal
    val businessS2SFeatures: List<String>? = businessFeatures

    /** Sent as "subscription_support" and "user_data" when a host sets them. */
    var subscriptionSupport: String? = null
    var userData: String? = null

    /** 1 asks the page to show its warning banner. */
    var showWarningBanner: Int? = null

    /** The params of the credits toggle, rewritten by the page as the user changes it. */
    var applyZomatoBalanceData: String? = null
}
