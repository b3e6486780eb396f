/*
 * Callback contract for order items: reports an item action and may supply update LiveData for a
 * given type and id.
 */
package com.application.services.partner.order.ui.viewrenderers

import com.application.services.partner.data.model.order.OrderItem

interface OrderItemActions {
    fun onOrderItemAction(item: OrderItem)
    fun getOrderUpdates(type: Int, id: String): androidx.lifecycle.LiveData<Any>?
}
