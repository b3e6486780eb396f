/*
 * Loads the whole order pool into state emissions. It emits a loading copy of the current state,
 * fetches all orders for the saved restaurant ids, then emits either the built pool or an error
 * message. On success the ids to load are the response's tab ids merged with the network cache's
 * active keys, after which the cache is reset and the orders are built in chunks on the IO
 * dispatcher.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderPoolState
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.PartnerSettings
import com.application.services.zmcommonskit.BasePreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

suspend fun GetOrderUseCase.getAllOrders(
    state: MutableStateFlow<OrderPoolState>,
    collector: FlowCollector<OrderPoolState>
) {
    // Every emission is a copy of state.value, so fields not set here keep their current values.
    collector.emit(state.value.copy(isLoading = true))

    val initialResIds = PartnerSettings.orderResIds
    val result = ordersRepo.fetchAllOrders(
        initialResIds, BasePreferenceManager.getBoolean("is_all_res_selected", false)
    )

    // The cache's active keys must be read before reset(true), or they would be lost from the id
    // set. Because ids is a set, an id found in both sources is loaded once. A chunk size of zero
    // or less falls back to 5; for example, chunkSize 0 gives batches of 5. A null error message
    // leaves errorMessage null.
    result.fold(
        onSuccess = { response ->
            val ids = mutableSetOf<String>()
            ids.addAll(response.orderIds?.mapNotNull { it?.tabId }.orEmpty())
            ids.addAll(PartnerNetworkCache.instance.getActiveKeys())
            PartnerNetworkCache.instance.reset(true)
            val chunkSize = response.chunkSize.takeIf { it > 0 } ?: 5

            val orderPool = withContext(Dispatchers.IO) {
                // Batching runs off the caller's dispatcher and is given this use case as its
                // argument.
                ids.batchedOrders(chunkSize, this@getAllOrders)
            }

            collector.emit(
                state.value.copy(
                    orderPool = orderPool, isLoading = false
                )
            )
        },
        onFailure = { error ->
            collector.emit(
                state.value.copy(
                    isLoading = false, errorMessage = error.message?.let { OneShotValue(it) }
                )
            )
        }
    )
}
