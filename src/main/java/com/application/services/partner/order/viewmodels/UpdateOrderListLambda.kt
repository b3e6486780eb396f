package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem

/**
 * Stores [orderItem] in orderMap. The tracked flag of the order already stored under the same id
 * is carried over, unless that order had not initiated payment while the new one has.
 * Runs filtering afterwards when [shouldRunFiltering] is set.
 * */
suspend fun OrdersVM.updateOrderList(
    orderItem: OrderItem,
    shouldRunFiltering: Boolean
) {
    val oldOrder = getOrderById(orderItem.id)
    val isTracked =
        oldOrder?.let {
            // The tracked flag is reset only when the old order had isPaymentInitiated false and
            // the new one true. Every other case keeps the old flag, including a null old
            // viewModel.
            if (it.orderItemViewModel?.isPaymentInitiated() != false || !orderItem.orderItemViewModel.isPaymentInitiated()) it.isTracked else false
        } ?: run {
            false
        }

    orderItem.isTracked = isTracked

    // update in orderMap
    orderMap[orderItem.id] = orderItem

    if (shouldRunFiltering) {
        runFiltering()
    }
}
