/*
 * Turns each emitted order count into calls on the hosting activity when it implements
 * SnippetActionListener; otherwise the count is dropped.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.ui.listeners.SnippetActionListener
import kotlinx.coroutines.flow.FlowCollector

class OrderCountCollector(private val ordersFragment: OrdersFragmentV2) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        ordersFragment.activity.let { it as? SnippetActionListener }?.let { listener ->
            var orderCount = value.toString()
            // For example, 5 calls onRefresh("5") then onCopy("5"); 0 calls onMap then
            // onCopy("0"); -1 calls onMap then onCopy("").
            if (value < 0) orderCount = ""
            if (value > 0) listener.onRefresh(orderCount) else listener.onMap()
            listener.onCopy(orderCount)
        }
    }
}
