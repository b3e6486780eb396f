/*
 * Handles the confirm-reject click: it sends a reject update for the sheet's current order,
 * observes that order's action result with the kind-0 RejectOrderObserver, and logs a confirmation
 * analytics event. With no order item in the reject view model nothing is sent, observed or
 * logged.
 */
package com.application.services.partner.support.screens.order.rejectorder

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class SubmitRejectClickListener(private val sheet: SupportRejectOrderBottomSheet) : (View, View) -> Unit {

    fun onDebouncedClick(view: View, clickedView: View) {
        // Without an order item the click is ignored entirely.
        val orderItem = sheet.rejectViewModel.value.orderItem ?: return

        // The arguments are passed through unchanged; the rejection id is -1 only when the sheet
        // has no arguments, as a missing key reads as 0 from Bundle.getInt.
        sheet.ordersViewModel.value.sendOrderUpdate(
            2, orderItem, 0,
            sheet.ordersViewModel.value.buildQueryParamsWithDefaults(
                orderItem.id,
                sheet.arguments?.getInt("support_rejection_id") ?: -1,
                emptyList(),
                true
            )
        )

        // The observer is tied to the view lifecycle, so results arriving after the view is
        // destroyed are not delivered.
        orderItem.actionResultEvent().observeEvent(sheet.viewLifecycleOwner, RejectOrderObserver(sheet, 0))

        AnalyticsEvent(
            "reject_order_confirm",
            arrayOf(
                "support_order_rejection_flow",
                AppPreferences2.resId,
                sheet.arguments?.getString("support_order_id"),
                if (view.context != null) AppPreferences2.userId else null,
                sheet.arguments?.getString("support_rejection_text")
            )
        ).send()
    }

    override fun invoke(view: View, clickedView: View) {
        onDebouncedClick(view, clickedView)
    }
}
