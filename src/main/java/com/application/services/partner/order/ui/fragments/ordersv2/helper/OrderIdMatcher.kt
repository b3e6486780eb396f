/*
 * A predicate that is true when an order's tabId equals the given string; it can be used directly
 * as a filter lambda.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderUIData

class OrderIdMatcher(private val orderId: String) : (OrderUIData) -> Boolean {
    override fun invoke(orderObject: OrderUIData): Boolean {
        return orderObject.tabId == orderId
    }
}
