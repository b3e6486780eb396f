package com.application.services.partner.paymentskit

import android.content.Intent
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFunctionsHelper

/** Reads the payment instrument out of the payments kit's result intents. */
object SdkIntentExtractor {

    /** The instrument chosen on the log-in / payment options page; null when none came back. */
    fun getPPILoginResult(data: Intent): PaymentInstrument? =
        try {
            PaymentFunctionsHelper.getPaymentInstrument(data)
        } catch (e: RuntimeException) {
            null
        }

    /** The instrument the result holds under [key]. */
    fun extractPaymentInstruments(data: Intent, key: String): PaymentInstrument? =
        data.getSerializableExtra(key) as? PaymentInstrument
}
