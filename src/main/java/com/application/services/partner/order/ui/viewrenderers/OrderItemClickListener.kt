/*
 * Sends a button action on an order card to the renderer's orderCardInteraction, then tracks it
 * with the card's status and id. Nothing happens when the holder has no order.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.order.ui.viewholders.OrderItemViewHolder4

class OrderItemClickListener(private val holder: OrderItemViewHolder4, private val handler: OrderItemCardVR) : ButtonActionListener {
    override fun onButtonAction(buttonType: Int) {
        holder.order?.let { orderCard ->
            handler.orderCardInteraction?.apply {
                onOrderButtonAction(buttonType, holder.adapterPosition, orderCard, null)
            }
            // Tracking runs even when orderCardInteraction is null.
            OrderItemCardVR.trackOrderAction(buttonType, orderCard.status, orderCard.id)
        }
    }
}
