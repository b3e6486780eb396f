/*
 * Tap handler for the no-refund choice that replaces the refund sheet with a reason selection
 * sheet and logs the tap.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.ui.fragments.customerissues.ReasonSelectionBottomSheet
import kotlin.jvm.internal.Lambda

class RefundNoRefundTapHandler(private val refundSheet: OrderRefundBottomSheet) : Lambda<Unit>(2),
    Function2<View, View, Unit> {
    override fun invoke(
        view: View,
        bottomSheetView: View
    ) {
        // The reason sheet is shown and this sheet is dismissed only when the parent fragment and
        // the order id are both present. A null source screen is passed to the new sheet as an
        // empty string.
        refundSheet.parentFragment?.childFragmentManager?.let { fragmentManager ->
            refundSheet.orderId?.let { orderId ->
                val sourceScreen = refundSheet.sourceScreen ?: ""
                ReasonSelectionBottomSheet.newInstance(orderId, sourceScreen)
                    .show(fragmentManager, ReasonSelectionBottomSheet.TAG)
                refundSheet.dismissAllowingStateLoss()
            }
        }
        // Tracked on every tap, even when no sheet was shown, and it uses the raw source screen,
        // which may be null.
        AnalyticsEvent(
            "order_refund_no_refund_tap",
            refundSheet.sourceScreen,
            refundSheet.viewModel.locale,
            refundSheet.orderId
        ).track()
    }
}
