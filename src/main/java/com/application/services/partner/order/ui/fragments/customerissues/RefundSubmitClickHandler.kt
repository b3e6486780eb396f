/*
 * Starts the refund flow from the sheet's button, acting only while screenState is
 * "dismiss_complaint".
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class RefundSubmitClickHandler(private val sheet: RealtimeComplaintRefundBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        if (sheet.screenState == "dismiss_complaint") {
            // Because the state changes before rendering, a second tap finds "state_refunding" and
            // neither re-renders nor sends another analytics event.
            sheet.screenState = "state_refunding"
            sheet.renderScreen()
            AnalyticsEvent("click_action", arrayOf("give_refund_btn_tap",
                PartnerSettings.resId,
                "realtime_complaint_refund_bottom_sheet",
                sheet.orderId,
                sheet.orderItem?.serviceRecovery?.customerIssue?.id)).send()
        }
    }
}
