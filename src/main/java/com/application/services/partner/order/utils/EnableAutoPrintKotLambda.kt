/*
 * Click handler for the enable choice of the auto-print KOT dialog: it runs the caller's confirm
 * callback, then sends a tap event with action "enable" for the given source.
 */
package com.application.services.partner.order.utils

import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

internal class EnableAutoPrintKotLambda(
    private val source: String,
    private val onConfirm: () -> Unit,
): (Int) -> Unit {
    override fun invoke(p1: Int) {

        // p1 is ignored, and onConfirm runs before the event, in the same order as the dismiss
        // handler.
        onConfirm()
        AnalyticsEvent(
            MerchantAppMetric.Builder()
                .setEventType(MerchantAppMetric.EventType.EVENT_TYPE_TAP)
                .setResId(PartnerSettings.resId)
                .setSource(source)
                .setOperationType(MerchantAppMetric.OperationType.OPERATION_TYPE_ENABLE_AUTO_PRINT_KOT_DIALOG)
                .setAction("enable")
                .build()
        ).send()

    }
}
