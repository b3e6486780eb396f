/*
 * Rewrites the pool held by orderStateManager in one atomic update: every entry goes through
 * AccordionMatcher, and the results are keyed again by orderId.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.ui.usecase.AccordionMatcher
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import kotlinx.coroutines.flow.update

/** Applies an accordion expand/collapse to the pool via AccordionMatcher and keeps only the order items. */
internal fun OrdersViewModel.handleAccordionData(accordionData: ExpandableItem) {
    val block: (List<OrderUIData?>) -> List<OrderUIData?> = { list ->
        val mutableList = list.toMutableList()
        mutableList.map(AccordionMatcher(accordionData)).filterIsInstance<OrderUIData>()
    }
    orderStateManager.poolState.update { oldState ->
        val oldList = oldState.orderPool.values.toList()
        val newList = block(oldList)
        // Orders with a null orderId are dropped; if two share an id, the later one in the pool's
        // iteration order wins.
        oldState.copy(orderPool = newList.mapNotNull { order -> order?.orderId?.let { it to order } }.toMap())
    }
}
