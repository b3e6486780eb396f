/*
 * Closes the order timeline sheet, allowing state loss, then sends a close-tap event with source
 * screen, resId and order id; both views are ignored.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent

internal class TimelineCloseClickListener(private val sheet: OrderTimelineBottomSheet) : (View, View) -> Unit {
    override fun invoke(view: View, clickedView: View) {
        sheet.dismissAllowingStateLoss()
        AnalyticsEvent(
            "order_timeline_close_tap",
            sheet.sourceScreen,
            sheet.viewModel.resId,
            sheet.orderId
        ).send()
    }
}
