/*
 * Sends order actions to the repository and reports each outcome through the shared
 * OrderStateManager. On success the order id is pushed onto alertEvents; on failure the order's
 * loading flag is cleared. Before sending a general action, handleOrderAction builds the request
 * body from the keyed items in the order's pooled child data list and its alert UI list.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.partner.ui.snippet.model.OrderAction2
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OrderActionUseCase(
    internal val orderStateManager: OrderStateManager,
    private val ordersRepo: NewOrdersRepo
) {
    suspend fun handleOrderAction(orderId: String, action: OrderAction2) {
        val orderData = orderStateManager.poolState.value.orderPool[orderId]
        // Map plus lets alert-list keys override child-list keys. For example, child "reason"→"a"
        // and alert "reason"→"b" give "b". If the order is not in the pool, both lists are null
        // and the body is empty.
        val body = mergeAlertMaps(
            orderData?.childDataList
        ) + mergeAlertMaps(
            orderData?.alertConfig?.alertUIList
        )

        ordersRepo.performOrderAction(
            id = orderId,
            body = body.toMap(),
            action = action.action,
            resId = action.resId
        ).onSuccess {
            // On success the order's id goes to alertEvents, so the order is fetched again; on
            // failure only the loading flag is cleared.
            orderStateManager.alertEvents.tryEmit(orderId)
        }.onFailure {
            orderStateManager.setOrderLoading(orderId, false)
        }
    }

    /**
     * Sends the fixed action code 3 with an OrderItem that holds only the id. A null resId is sent
     * as an empty string.
     */
    suspend fun handleReadyAction(orderId: String, action: OrderAction2) {
        ordersRepo.orderActionClicked(
            3,
            order = OrderItem(id = orderId),
            resellerid = action.resId ?: ""
        ).onSuccess {
            orderStateManager.alertEvents.tryEmit(orderId)
        }.onFailure {
            orderStateManager.setOrderLoading(orderId, false)
        }
    }

    companion object {

        // Collects the key/value pairs of all keyed items into one map
        fun mergeAlertMaps(alertUIList: List<ListItem>?): HashMap<String, Any?> {
            // A null list gives an empty map. Because putAll runs in list order, a later item
            // overrides an earlier one on a duplicate key.
            return (alertUIList ?: mutableListOf())
                .filterIsInstance<KeyedListItem>()
                .fold(hashMapOf()) { acc, item -> acc.apply { putAll(item.getKeyValuePairs()) } }
        }
    }
}
