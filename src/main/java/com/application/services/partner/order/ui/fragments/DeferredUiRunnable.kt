/*
 * Runs one of several deferred UI actions chosen by an integer code, each on a different screen or
 * view holder passed in as an untyped target. Callers must pair each code with the matching target
 * type, because every branch casts the target and a mismatch throws ClassCastException at run
 * time. Branches that reach through a nullable binding do nothing once the binding is gone.
 */
package com.application.services.partner.order.ui.fragments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.order.ui.viewrenderers.OrderDetailsState
import com.application.services.partner.order.ui.viewrenderers.OrderDetailsViewHolder
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3

// kind selects which posted UI action runs on the target
internal class DeferredUiRunnable(
    private val target: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // The scroll to position 0 with offset 0 happens only when the layout manager is a
            // LinearLayoutManager; any other manager is skipped silently.
            0 -> (target as NewOrdersListFragment).binding?.recyclerView?.layoutManager
                ?.let { it as? LinearLayoutManager }
                ?.scrollToPositionWithOffset(0, 0)
            1 -> (target as OOSAlertBottomSheet).binding?.fadeInView?.animate()
                ?.alpha(1f)
                ?.setDuration(100)
                ?.start()
            2 -> (target as OrderRefundBottomSheet).binding?.scrollView
                ?.fullScroll(130)
            3 -> (target as OrderTimelineBottomSheet).let {
                // This cast throws if the root layout is present but is not a ConstraintLayout.
                val lyt = it.binding?.rootLayout as ConstraintLayout?
                it.setupBottomSheetHeight(lyt)
            }
            // Rendering is skipped unless the holder's item is an OrderDetailsState.
            4 -> (target as OrderDetailsViewHolder).let { holder -> (holder.item as? OrderDetailsState)?.let { holder.render(it) } }
            else -> (target as OrderItemViewHolder3).bindHeader(target.item)
        }
    }
}
