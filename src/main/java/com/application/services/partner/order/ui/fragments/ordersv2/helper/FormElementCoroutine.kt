/*
 * Merges a changed form element into the stored order it belongs to, through the state manager's
 * update of that order. The element's group id picks the order, and the use case's stepper merge
 * builds the new list for either the order's alert or its child items.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItemGroup

internal fun formElementCoroutine(element: ListItem, formElementUseCase: OrderFormElementUseCase, withAlert: Boolean) {
    // Throws if the element is not a ListItemGroup; a null group id returns before any order is
    // touched.
    val orderId = (element as ListItemGroup).groupId() ?: return

    formElementUseCase.orderStateManager.updateOrder(orderId) { order ->
        if (withAlert && !order?.alertConfig?.alertUIList.isNullOrEmpty()) {
            order?.copy(
                alertConfig = order.alertConfig?.let {
                    OrderUIData.AlertConfig(
                        alertType = it.alertType,
                        alertUIList = formElementUseCase.mergeStepperState(
                            it.alertUIList,
                            element
                        ),
                        zigzagData = it.zigzagData
                    )
                }
            )
        } else {

            order?.copy(childDataList = formElementUseCase.mergeStepperState(order.childDataList, element))
        }
    }
}
