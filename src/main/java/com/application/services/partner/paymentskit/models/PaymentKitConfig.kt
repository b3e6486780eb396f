package com.application.services.partner.paymentskit.models

import kotlin.coroutines.CoroutineContext

/**
 * The token argument is a plain constructor parameter, not a property, so it is not kept on the
 * instance.
 */
class PaymentKitConfig (
    val serviceType: String,
    token: String,
    val countryID: String,
    val merchantId: String? = null,
    val sessionId: String?= null,
    val locale: String?=null,
    val userId: String,
    val coroutineContext: CoroutineContext
) {
    // The host's additional params and the user's contact details, for the kit's pages.
    var additionalParams: String? = null
    var phone: String? = null
    var email: String? = null
}

/**
 * The merchant flow's config: the session is the merchant user's payments access token (also the
 * kit's token), locale carries the country id, and the merchant id is the user id.
 */
fun PaymentKitConfig(
    serviceType: String,
    sessionId: String?,
    locale: String?,
    additionalParams: String?,
    phone: String?,
    email: String?,
    merchantId: String?,
    coroutineContext: CoroutineContext
): PaymentKitConfig = PaymentKitConfig(
    serviceType = serviceType,
    token = sessionId.orEmpty(),
    countryID = locale ?: "1",
    merchantId = merchantId,
    sessionId = sessionId,
    locale = locale,
    userId = merchantId.orEmpty(),
    coroutineContext = coroutineContext
).also {
    it.additionalParams = additionalParams
    it.phone = phone
    it.email = email
}
