package com.application.services.partner.ui.usecase

import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.expandcollapse.toggleItems

/**
 * Applies an accordion tap to one order of the pool: the order's rows with the tapped section's id
 * are expanded or collapsed (toggleItems); an order without that section is returned as it is.
 */
class AccordionMatcher(private val accordionData: ExpandableItem) : (OrderUIData?) -> OrderUIData? {
    override fun invoke(order: OrderUIData?): OrderUIData? {
        if (order == null) return null
        val children = order.childDataList
        val index = children.indexOfFirst { it is ExpandableGroupItem && it.id == accordionData.id }
        if (index < 0) return order
        return order.copy(childDataList = children.toggleItems(children[index] as ExpandableGroupItem, index))
    }
}
