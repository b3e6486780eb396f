/*
 * Two-view callback that reports a partial_refund change for the holder's current item and adapter
 * position to the holder's listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder
import kotlin.jvm.internal.Lambda

class PartialRefundClickListener(private val viewHolder: OrderItemViewHolder) : Lambda<Unit>(2), Function2<View, View, Unit> {
    /**
     * Both view arguments are ignored, and the position is read at call time.
     */
    override fun invoke(p1: View, p2: View) {
        viewHolder.listener?.onItemChanged(viewHolder.item as ComplaintDetailRVData, viewHolder.adapterPosition, "partial_refund")
    }

}
