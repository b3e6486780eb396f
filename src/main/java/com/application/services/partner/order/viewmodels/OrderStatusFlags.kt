package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem

/**
 * Where the orders list filtering ([doFiltering]) puts an order, read from its status (MY READING
 * of the flags from the sections each branch fills):
 * - [isCompleted]: a cancellation (MAC) request is pending on the order (the cancellation requests
 *   alert section; such orders are left out of the per-status counts);
 * - [isFinal]: the order is in one of the working states of the main list (accepted, preparing,
 *   ready, arrived, dispatched);
 * - [isOngoing]: the order has not reached an end state (delivered, cancelled, rejected, timed out,
 *   return cancelled);
 * - [isCancelled]: the order was cancelled by the customer or the platform (the cancelled alert
 *   section).
 */
class OrderStatusFlags(private val order: OrderItem) {

    fun isCompleted(): Boolean = order.macData != null && !order.isPastOrder

    fun isFinal(): Boolean = order.status in listOf(
        OrderItem.ACCEPTED, OrderItem.IN_PREP, OrderItem.READY, OrderItem.ARRIVED, OrderItem.DISPATCHED
    )

    fun isOngoing(): Boolean = !order.isPastOrder && order.status != "RETURN_CANCELLED"

    fun isCancelled(): Boolean = order.status == OrderItem.CANCELLED || order.status == OrderItem.USER_CANCELLED
}

/** The order's status flags, as the orders list filtering reads them. */
fun OrderItem.getStatusFlags(): OrderStatusFlags = OrderStatusFlags(this)
