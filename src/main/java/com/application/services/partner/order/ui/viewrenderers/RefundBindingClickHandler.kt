/*
 * Reports a refund tap to the holder's listener as onItemChanged with "refund_clicked", the
 * complaint data and bindingAdapterPosition; when listener is null, nothing is sent.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder

class RefundBindingClickHandler(val viewHolder: OrderItemViewHolder) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        (viewHolder.listener)?.onItemChanged(
            viewHolder.complaintData as ComplaintDetailRVData, viewHolder.bindingAdapterPosition, "refund_clicked"
        )
    }
}
