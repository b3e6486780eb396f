/*
 * Forwards a header click to the renderer's interaction listener with the holder's item and
 * current adapter position. It does nothing when that listener is null.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderHeaderViewHolder as OrderItemViewHolder3

class IssueHeaderClickHandler(
    private val holder: OrderItemViewHolder3,
    private val listener: OrderHeaderVR
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        listener.interactionListener?.onItemClicked(holder.item, holder.adapterPosition)
    }
}
