/*
 * Handles a refund-sheet click by screenState: "dismiss_complaint" tracks the deny action,
 * "post_refund" reports the order id and dismisses, and other states do nothing.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View

class RefundSheetClickHandler(private val sheet: RealtimeComplaintRefundBottomSheet) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        when (sheet.screenState) {
            "dismiss_complaint" -> sheet.trackDenyRefundAction()
            "post_refund" -> {
                sheet.listener?.onRefundRequested(sheet.orderId)
                sheet.dismissAllowingStateLoss()
            }
        }
    }
}
