/*
 * Builds the payments base class from a PaymentKitConfig, passing its service type, country ID and
 * token straight through and giving its payment type to a PaymentTokenFetcher.
 */
package com.elsavo.payments

import android.content.Context
import com.elsavo.payments.models.PaymentKitConfig
import com.elsavo.payments.utils.PaymentKitTracker
import com.elsavo.payments.utils.PaymentTokenFetcher
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * Hands the base class the application context rather than the given one, so it does not hold an
 * activity context.
 */
class PaymentKit(
    context: Context,
    val config: PaymentKitConfig,
    hpPaymentTracker: PaymentKitTracker
) : PaymentsFunctions(
    context.applicationContext,
    config.serviceType,
    config.countryID,
    config.token,
    PaymentTokenFetcher(config.paymentType),
    hpPaymentTracker,
    null,
    false,
    "2"
) {
    /** The kit's configuration, under the name the payment actions read it by. */
    val paymentKitConfig: PaymentKitConfig
        get() = config

    companion object
}
