/*
 * Gives the payments kit two function references: one reports caught exceptions under a fixed tag
 * and ignores the three strings, and one sends tracking calls as analytics events.
 */
package com.application.services.partner.paymentskit

import com.application.services.partner.analytics.AnalyticsEvent
import com.google.android.play.core.splitinstall.l0
import payments.zomato.paymentkit.common.PaymentsTracker

object PaymentsTrackerImpl : PaymentsTracker {

    override fun getExceptionTrackingMethod(): (Exception, String?, String, String) -> Unit {
        return ::logException
    }

    private fun logException(e: Exception, cc: String?, cn: String, msg: String) {
        l0.J("MerchantLogger", "Error occured", e)
    }

    override fun getTrackingMethod() = ::track

    private fun track(
        action: String,
        cc: String?,
        cn: String?,
        ct: String?,
        cid: String?,
        cs: String,
        label: String?,
        orderId: Int?
    ) {
        // Values are positional: label is dropped, and "6.4.4" sits just before the order id.
        AnalyticsEvent(
            action, arrayOf<String?>(
                cc, cn, ct, cid, cs, "6.4.4", orderId?.toString()
            )
        ).send()
    }
}
