/*
 * Handles a tap on the refund sheet's cancel button by stopping the sheet's animator, closing the
 * sheet and tracking the tap.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

class RefundSheetCancelClickHandler(private val sheet: RealtimeComplaintRefundBottomSheet) :
    Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        // The animator is cancelled before the sheet is dismissed, so its progress stops with the
        // sheet.
        sheet.animator?.cancel()
        // dismissAllowingStateLoss dismisses even after the host has saved its state, where
        // dismiss would throw.
        sheet.dismissAllowingStateLoss()
        sheet.binding?.grpProgressbar?.visibility = View.GONE
        // The issue id comes through a chain of nullables, so the event gets null if any link is
        // missing.
        val event =
            AnalyticsEvent(
                "click_action",
                "cancel_refund_btn_tap",
                PartnerSettings.resId,
                "realtime_complaint_refund_bottom_sheet",
                sheet.orderId,
                sheet.orderItem?.serviceRecovery?.customerIssue?.id)
        event.track()
    }
}
