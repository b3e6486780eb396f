/*
 * Removes the clicked item's id through removeUpdatedOrder; skipped when the view model is null.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem

class OrderItemClickAction(
    private val fragment: OrderFragment
) : Function1<OrderItem, Unit> {

    override fun invoke(p1: OrderItem) {
        fragment.ordersViewModel?.removeUpdatedOrder(p1.id)
    }
}
