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
)
