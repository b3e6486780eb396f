/*
 * Reports a refund tap to the holder's listener as onItemChanged with "refund_clicked", the
 * complaint data and adapterPosition; when listener is null, nothing is sent.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder

class RefundClickHandler(val viewHolder: OrderItemViewHolder) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        (viewHolder.listener)?.onItemChanged(
            viewHolder.complaintData as ComplaintDetailRVData, viewHolder.adapterPosition, "refund_clicked"
        )
    }
}
