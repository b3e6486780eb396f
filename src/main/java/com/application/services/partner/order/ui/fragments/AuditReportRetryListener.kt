package com.application.services.partner.order.ui.fragments

import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Shared runnable whose meaning depends on kind: 0 hides the new-orders sheet once no alert is
 * left (target is the NewOrdersListFragment), 2 refreshes an order card's delay state when its
 * delay timestamp is reached (target is the OrderItemViewHolder4). A mismatched target throws
 * ClassCastException when run.
 */
class AuditReportRetryListener(
    private val target: Any,
    private val kind: Int = 0
) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as OrderItemViewHolder4).refreshDelayInfo(true)
            else -> (target as NewOrdersListFragment).bottomSheetBehavior?.let {
                it.isHideable = true
                it.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }
}
