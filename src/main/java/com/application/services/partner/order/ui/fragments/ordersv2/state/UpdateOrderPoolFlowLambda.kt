package com.application.services.partner.order.ui.fragments.ordersv2.state

// Per-order-id step of OrderStateManager.updateOrderPoolFlow: builds the flow of one order from the pool state.
class UpdateOrderPoolFlowLambda(private val manager: OrderStateManager) {

    /**
     * Resolves against manager.orderPoolState as read at call time, so each id sees whatever pool
     * state the manager holds then.
     */
    suspend operator fun invoke(orderId: String) =
        manager.poolRepository.getOrder(orderId, manager.orderPoolState)
}
