/*
 * Turns orders into UI data and keeps one refresh timer per order. fetchOrder cancels any earlier
 * timer job for the order and starts a new one when the order's refresh time is still ahead, then
 * builds the UI data. Timer jobs live in orderUpdateScheduler.jobs, keyed by order id, and run in
 * that scheduler's scope. The two flow builders wrap the pool-wide and single-order loaders, so
 * neither does any work until collected.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.helper

import com.application.services.partner.order.models.orders.OrderMain
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.uikit.utils.timer.GlobalTimerManager
import com.application.services.uikit.utils.timer.GlobalTimerManagerFactory
import kotlin.jvm.internal.AppGlobals
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderPoolState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GetOrderUseCase(
    val ordersRepo: NewOrdersRepo,
    val snippetCurator: SnippetCurator,
    val orderUpdateScheduler: OrderStateHelper2
) {

    suspend fun fetchOrder(
        orderMain: OrderMain?
    ): OrderUIData? {
        return orderMain?.let { order ->
            val jobs = orderUpdateScheduler.jobs
            // Cancelling first means a repeated fetch of the same order replaces its timer rather
            // than adding a second one.
            jobs[order.orderId]?.cancel()

            // Only a refresh time still ahead of the adjusted clock gets a timer
            val delayMillis = order.nextRefreshMillis?.let { target ->
                val now = System.currentTimeMillis() + AppGlobals.serverClockOffsetMs
                // Example: a target of 10,000 ms against an adjusted now of 7,500 ms gives a 2,500
                // ms delay; a target at or before now gives null, and no timer is set.
                if (target > now) target - now else null
            }

            delayMillis?.let { delay ->
                val trigger = GlobalTimerManager.getOrCreate(GlobalTimerManagerFactory).getTimerFlow(delay)
                val job = trigger
                    .onEach {
                        // Each emission of the timer flow runs RemoveOrderAction for this order
                        // until the job is cancelled or the scope ends.
                        RemoveOrderAction(
                            order
                        )()
                    }
                    .launchIn(orderUpdateScheduler.scope)
                jobs[order.orderId] = job
            }
            // UI data is built whether or not a timer was set; a null orderMain returns null
            // without touching any jobs.
            order.buildUiData(
                snippetCurator
            )
        }
    }

    /** Reloads every order of the pool: loading first, then the fetched pool (see the getAllOrders steps). */
    fun getAllOrders(state: MutableStateFlow<OrderPoolState>): Flow<OrderPoolState> =
        flow { getAllOrders(state, this) }

    /** Reloads one order of the pool: loading for that order, then its refreshed data. */
    fun getOrder(orderId: String, state: MutableStateFlow<OrderPoolState>): Flow<OrderPoolState> =
        flow { GetOrderFlowLambda(state, orderId, this@GetOrderUseCase) }

    companion object {
        const val zero = 0
    }
}
