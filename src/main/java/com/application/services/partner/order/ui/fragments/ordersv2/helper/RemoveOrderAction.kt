package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderMain
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager

class RemoveOrderAction(private val order: OrderMain) : () -> Unit {
    override fun invoke() {
        // The order's id goes to alertEvents, so the order is fetched again and its entry updated.
        OrderStateManager.getInstance().alertEvents.tryEmit(order.orderId)
    }
}
