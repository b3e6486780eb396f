/*
 * Adapts two lambdas supplied by the caller to the payment kit's PaymentsTracker interface. Each
 * getter returns its stored lambda unchanged, so analytics events and exceptions go straight to
 * the caller's own handlers.
 */
package com.elsavo.payments.utils

import payments.zomato.paymentkit.common.PaymentsTracker
import java.io.Serializable

/**
 * Both callback fields are JVM transient, so Java serialization skips them and a deserialized
 * tracker does not carry them.
 */
class PaymentKitTracker(
    @Transient private val paymentKitAnalyticsCallback: (
        flowName: String,
        screenName: String,
        flowState: String,
        eventName: String,
        method: String? ,
        orderType: String?,
        text: String?,
        step: Int?
    ) -> Unit,
    @Transient private val paymentKitExceptionCallback: (Exception, String, String, String) -> Unit
) : Serializable, PaymentsTracker {

    override fun getTrackingMethod(): (
        flowName: String,
        screenName: String,
        flowState: String,
        eventName: String,
        method: String ? ,
        orderType: String?,
        text: String?,
        step: Int?
    ) -> Unit {
        // The same lambda instance is returned on every call, with no wrapping.
        return paymentKitAnalyticsCallback
    }

    /**
     * The exception callback's three String arguments are passed through as the kit supplies them.
     */
    override fun getExceptionTrackingMethod(): (Exception, String, String, String) -> Unit {
        return paymentKitExceptionCallback
    }
}
