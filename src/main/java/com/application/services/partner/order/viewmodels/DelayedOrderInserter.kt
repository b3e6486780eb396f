/*
 * After the delay, and only if the coroutine is still active, stores the item with its position in
 * uiList in the view model's pending set, publishes that set and updates ringing.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.insertDelayedOrder(
    delayMillis: Long,
    vm: OrdersVM,
    item: OrderItem,
    uiList: List<ListItem>,
) {
    delay(delayMillis)
    if (coroutineContext.isActive) {
        // indexOf returns -1 when the item is absent from uiList, and that -1 is stored unchanged.
        val pos = uiList.indexOf(item)
        vm.pendingOrderSet.add(item to pos)
        vm.pendingOrdersData.value = vm.pendingOrderSet
        vm.updateRinging()
    }
}
