/*
 * Click callback for an order item card: both views are ignored and it reports the holder's ticket
 * subtitle and binding-adapter position to the holder's listener.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder

class CardViewHolderClickHandler(
    private val viewHolder: OrderItemViewHolder,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        viewHolder.listener?.onItemClicked(
            viewHolder.item?.ticketSubtitle,
            viewHolder.bindingAdapterPosition
        )
    }
}
