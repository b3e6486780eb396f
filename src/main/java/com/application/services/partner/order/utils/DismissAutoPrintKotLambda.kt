/*
 * Click handler for the dismiss choice of the auto-print KOT dialog: it closes the dialog, then
 * sends a tap analytics event with action "dismiss", the caller's source and the current resId.
 */
package com.application.services.partner.order.utils

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

internal class DismissAutoPrintKotLambda(
    private val dialog: MaterialDialog,
    private val source: String,
): (Int) -> Unit {
    override fun invoke(p1: Int) {
        // The button index p1 is ignored, and the dialog is dismissed before the analytics event
        // is built.
        dialog.dismiss()
        AnalyticsEvent(
            MerchantAppMetric.Builder()
                .setEventType(MerchantAppMetric.EventType.EVENT_TYPE_TAP)
                .setResId(PartnerSettings.resId)
                .setSource(source)
                .setOperationType(MerchantAppMetric.OperationType.OPERATION_TYPE_ENABLE_AUTO_PRINT_KOT_DIALOG)
                .setAction("dismiss")
                .build()
        ).send()
    }
}
