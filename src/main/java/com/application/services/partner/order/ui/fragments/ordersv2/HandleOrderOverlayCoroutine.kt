package com.application.services.partner.order.ui.fragments.ordersv2

/** Clears the overlay config of the given order. */
internal fun OrdersViewModel.handleOrderOverlay(orderId: String) {
    // The transform receives null when the order is absent, and the safe call keeps it null.
    orderStateManager.updateOrder(orderId, updateOrderBlock = {
        it?.copy(
            overLayConfig = null
        )
    })
}
