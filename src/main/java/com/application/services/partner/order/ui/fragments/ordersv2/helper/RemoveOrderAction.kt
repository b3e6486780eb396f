package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderMain
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager

class RemoveOrderAction(private val order: OrderMain) : () -> Unit {
    override fun invoke() {
        // Removal is keyed by order id; if no alert event is stored for it, nothing happens.
        OrderStateManager.getInstance().alertEvents.remove(order.getOrderId())
    }
}
