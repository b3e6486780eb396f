/*
 * Emits a series of pool states while one order is refreshed. It first emits the order marked as
 * loading, then fetches it by id and converts it with fetchOrder. Last, it emits the pool with
 * that order's entry replaced by the result. If the fetch fails, returns no order, or fetchOrder
 * returns null, it emits once more with loading cleared and stops.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.OrderPreferenceManager
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderPoolState
import com.application.services.partner.order.ui.fragments.ordersv2.state.updateOptionalOrder as updateOrder
import com.application.services.partner.utils.PartnerSettings
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun FlowCollector<OrderPoolState>.GetOrderFlowLambda(
    state: MutableStateFlow<OrderPoolState>,
    orderId: String,
    getOrderUseCase: GetOrderUseCase
) {

    emit(
        state.updateOrder(orderId) {
            // The safe call leaves a null entry null instead of building a new one.
            it?.copy(isLoading = true)
        }
    )
    val response = getOrderUseCase.ordersRepo.getOrderById(
        id = orderId,
        resIds = PartnerSettings.orderResIds,
        isAllRestSelected = OrderPreferenceManager.instance.getBoolean(
            "is_all_res_selected",
            false
        )
    )

    // Only the first order in the response is used, even if the repository returns more.
    val order = response.getOrNull()?.orders?.firstOrNull() ?: run {
        emit(
            state.updateOrder(orderId) {
                it?.copy(isLoading = false)
            }
        )
        return
    }

    val output = getOrderUseCase.fetchOrder(order)
        ?: run {
            emit(
                state.updateOrder(orderId) {
                    it?.copy(isLoading = false)
                }
            )
            return
        }

    emit(
        state.updateOrder(orderId) {
            // The whole entry is replaced, so its loading flag is whatever fetchOrder set.
            output
        }
    )

}
