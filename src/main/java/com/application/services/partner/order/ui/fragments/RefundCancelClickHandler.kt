/*
 * Handles a tap on the refund sheet's cancel-refund control. It re-enables the input field, has
 * the sheet refresh its buttons, and tracks an order_refund_cancel_refund_tap analytics event.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.SearchScreenBinding

class RefundCancelClickHandler(
    private val binding: SearchScreenBinding,
    private val sheet: OrderRefundBottomSheet
) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        binding.inputField.isEnabled = true
        sheet.updateButtons()
        AnalyticsEvent(
            eventName = "order_refund_cancel_refund_tap",
            tags = arrayOf(
                sheet.sourceScreen,
                sheet.viewModel.locale,
                sheet.orderId
            )
        ).track()
    }
}
