package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * What the default-payment-method fetch is sent: the amount, the credits used, the user's phone
 * and city, the currently selected method (if any) and the host's params and criteria. Hosts name
 * some of these differently (phoneNumber or screenName; additionalParams or body;
 * paymentMethodId or selectedIns; paymentMethodType or selectedType); each lands in one property.
 */
class DefaultPaymentMethodRequest(
    val amount: String? = null,
    onlinePaymentFlag: String? = null,
    paymentMethodId: String? = null,
    selectedIns: String? = null,
    paymentMethodType: String? = null,
    selectedType: String? = null,
    val criteria: String? = null,
    phoneNumber: String? = null,
    screenName: String? = null,
    additionalParams: String? = null,
    body: String? = null,
    zcredits: String? = null,
    cityID: String? = null,
    val shouldRetainPaymentMethod: Boolean? = null,
    val paymentMethodSubtype: String? = null,
    val showPaymentSummary: String? = null,
    val randomUuid: String? = null,
    val userId: String? = null
) : Serializable {

    val onlinePaymentsFlag: String? = onlinePaymentFlag
    val paymentMethodId: String? = paymentMethodId ?: selectedIns
    val paymentMethodType: String? = paymentMethodType ?: selectedType
    val phone: String? = phoneNumber ?: screenName
    val additionalParams: String? = additionalParams ?: body
    val creditsUsed: String? = zcredits
    val cityId: String? = cityID

    /** "1" makes the server re-check that the method is still active. */
    var forceActiveCheck: String? = null

    var businessS2SFeatures: List<String>? = null
}
