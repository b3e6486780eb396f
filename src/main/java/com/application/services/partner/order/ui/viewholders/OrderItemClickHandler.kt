/*
 * Click callback that hands the holder's order item to the renderer's action handler. It does
 * nothing when the item, its order item or the renderer is null.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.View
import kotlin.jvm.internal.Lambda

class OrderItemClickHandler(
    private val viewHolder: OosScheduledOrderViewHolder
) : Lambda<Unit>(2), (android.view.View, android.view.View) -> Unit {

    override fun invoke(v1: View, v2: View) {

        val item = viewHolder.item ?: return
        val orderItem = item.orderItem ?: return
        val renderer = viewHolder.renderer ?: return

        viewHolder.adapterPosition
        renderer.onOrderItemAction(
            orderItem
        )
    }
}
