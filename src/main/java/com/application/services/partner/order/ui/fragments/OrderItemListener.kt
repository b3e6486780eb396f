/*
 * Callback contract for reacting when a single order item is selected.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.model.order.OrderItem

interface OrderItemListener {
    fun onOrderItemSelected(item: OrderItem)
}
