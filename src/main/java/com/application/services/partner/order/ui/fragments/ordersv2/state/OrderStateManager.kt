/*
 * Keeps one shared pool of order UI state and publishes it, sorted by order id, as a StateFlow
 * whose manager the companion builds. Three sources feed publishedState: direct writes to
 * poolState, full reloads on each refresh request, and single-order fetches keyed by strings from
 * alertEvents or from live-connection message alerts. Every value passes through PoolStateMapFlow,
 * which writes the sorted state back into poolState before publishing it.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.state

import androidx.lifecycle.asFlow
import com.application.services.partner.MerchantApp
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.order.OrdersViewModel
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.ui.fragments.ordersv2.helper.GetOrderUseCase
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderStateHelper2
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderStateHelperFactory
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.GenericSingletonHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.update

@OptIn(ExperimentalCoroutinesApi::class)
class OrderStateManager private constructor(
    val poolRepository: GetOrderUseCase,
    scope: CoroutineScope,
    initialState: OrderPoolState
) {

    val poolState = MutableStateFlow(initialState)

    /** Each order's action state (label, printing) by order id. */
    val orderActionData = OrderActionDataStore()

    /** The pool state under the name the outlet switch and the order flow lambda read it by. */
    val orderPoolState: MutableStateFlow<OrderPoolState>
        get() = poolState

    /**
     * With room for one pending request and DROP_OLDEST, tryEmit never fails, and a burst of
     * requests leaves a single one queued.
     */
    val refreshRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * onStart triggers the first full load as soon as this is collected. transform runs loads one
     * after another, and the conflated buffer collapses requests made during a load, so three
     * refreshes during a slow load give exactly one follow-up load.
     */
    val poolStateFlow: Flow<OrderPoolState> = refreshRequests
        .buffer(Channel.CONFLATED)
        .onStart { emit(Unit) }
        .transform {
            emitAll(poolRepository.getAllOrders(poolState))
        }
        .flowOn(Dispatchers.Default)

    /**
     * The unbounded buffer means tryEmit always succeeds. There is no replay, so a string emitted
     * while nothing collects is lost.
     */
    val alertEvents = MutableSharedFlow<String>(
        extraBufferCapacity = Int.MAX_VALUE
    )

    /**
     * The unlimited buffer lets the LiveData observer keep handing over alerts while order fetches
     * further down are still running.
     */
    val alertMessages: Flow<String> = AlertMessageFlow(
        AlertEventFlow(LiveConnectionManager.alertEvent.asFlow())
    ).buffer(Channel.UNLIMITED)


    /**
     * Each string from either source is passed to getOrder as an order id. flatMapMerge runs these
     * fetches concurrently, so results can arrive in a different order from the strings.
     */
    val mergedPoolState: Flow<OrderPoolState> = merge(alertEvents, alertMessages)
        .flatMapMerge { orderId -> poolRepository.getOrder(orderId, poolState) }
        .flowOn(Dispatchers.Default)

    // Create the base flow for pool state
    val publishedState: StateFlow<OrderPoolState> =
        PoolStateMapFlow(
            merge(
                poolState,
                poolStateFlow,
                mergedPoolState
            ),
            this
        )
            .flowOn(Dispatchers.Default)
            .stateIn(
                scope = scope,
                started = SharingStarted.Eagerly,
                initialValue = poolState.value
            )

    fun setOrderLoading(orderId: String, isLoading: Boolean) {
        // An order missing from the pool reaches the block as null and stays null.
        updateOrder(orderId) { it?.copy(isLoading = isLoading) }
    }

    /**
     * The new state is computed from the current value inside update, so a concurrent change is
     * retried against rather than overwritten.
     */
    fun updateOrder(orderId: String, updateOrderBlock: (OrderUIData?) -> OrderUIData?) {
        // update may run this lambda more than once under contention, so updateOrderBlock must
        // tolerate repeat calls. The throwaway MutableStateFlow only lets the same-named extension
        // compute a new state from current.
        poolState.update { current ->
            MutableStateFlow(current).updateOrder(orderId, updateOrderBlock)
        }
    }

    companion object : GenericSingletonHolder<OrderStateManager>() {
        /** The callers' form of [get]: this holder is given no builder at construction. */
        override fun getInstance(): OrderStateManager = get()

        fun get(): OrderStateManager = getOrCreate {
            val app = MerchantApp.getInstance2()
            // The view model is created only to reach its ordersRepo, which must be a
            // NewOrdersRepo or the cast throws ClassCastException.
            val liveOrdersRepo = OrdersViewModel(app).ordersRepo as NewOrdersRepo
            val markdownParser = MarkdownParser()
            val snippetCurator = SnippetCurator(
                markdownParser,
                SnippetCuratorHelper()
            )
            val orderStateHelper = OrderStateHelper2.getOrCreate(
                OrderStateHelperFactory.FACTORY
            )
            val getOrderUseCase = GetOrderUseCase(
                liveOrdersRepo,
                snippetCurator,
                orderStateHelper
            )
            val orderStateManager = OrderStateManager(
                getOrderUseCase,
                CoroutineScope(Dispatchers.Default),
                OrderPoolState()
            )
            orderStateManager
        }
    }
}
