/*
 * Turns the order pool published by OrderStateManager into UI state for a tabbed orders screen.
 * Per-tag counts are derived from the pool and folded into the tab list held in
 * tabsUIStateMutable. tabsUIState merges direct writes to that flow with these count updates, then
 * writes each result back, so both paths share one current value. Each tab's list combines the
 * pool with the debounced search query. resolveHeader and resolveTabs choose between fresh page
 * data and the current state, depending on which OrderItem2 flags arrived.
 */
package com.application.services.partner.order.ui.fragments.ordersv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.models.OrderItem2
import com.application.services.partner.order.models.OrdersV2PageDataResponse
import com.application.services.partner.order.models.toOrderTabs
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderFormElementUseCase
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderStateHelper
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderTabsUIState
import com.application.services.partner.order.ui.fragments.ordersv2.state.updateTabCounts
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.usecase.AccordionUseCase
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.genericHeader.GenericHeaderData
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItemGroup
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrdersViewModel(
    val orderStateManager: OrderStateManager,
    internal val ordersRepo: NewOrdersRepo,
    val snippetCurator: SnippetCurator,
    private val orderStateHelper: OrderStateHelper,
    private val accordionUseCase: AccordionUseCase,
    internal val markdownParser: MarkdownParser,
    private val orderFormElementUseCase: OrderFormElementUseCase,
    private val actionDispatcher: CoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher(),
) : ViewModel() {

    /**
     * Holds the current header and tab list. Callers write it, and so does the onEach of
     * tabsUIState, so it always holds the latest merged state.
     */
    internal val tabsUIStateMutable =
        MutableStateFlow(OrderTabsUIState())
    /**
     * Raw search text as typed, before the debounce and duplicate filtering applied in
     * searchQuery.
     */
    val searchQueryMutable = MutableStateFlow("")

    // Blank queries pass through immediately, others are debounced.
    val searchQuery = searchQueryMutable
        .debounce { query -> if (query.isBlank()) 0L else 500L }
        .distinctUntilChanged()


    /**
     * Counts how many pooled orders carry each tag. For example, orders tagged [a, b] and [a] give
     * {a=2, b=1}, and null pool entries add nothing. Eager sharing starts counting before any
     * collector appears.
     */
    val liveOrderCounts = orderStateManager.publishedState
        .map { poolState ->
            poolState.orderPool.values
                .flatMap { it?.tags ?: emptyList() }
                .groupingBy { it }
                .eachCount()
        }.flowOn(Dispatchers.Default)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val tabsUIStateFlow = liveOrderCounts
        .map {
            // Reads the latest tab state at each count emission instead of combining with it, so a
            // tab change alone does not rerun this mapping. The merge in tabsUIState forwards such
            // changes directly.
            val value = tabsUIStateMutable.value
            value.copy(
                tabList = value.tabList.map { tabUIState ->
                    val updatedTags = tabUIState.updateTabCounts(
                        countMap = it,
                        selected = tabUIState.isSelected
                    )
                    tabUIState.copy(tags = updatedTags)
                }
            )
        }.flowOn(Dispatchers.Default)

    // Writes every count-updated state back into the mutable state.
    val tabsUIState = merge(tabsUIStateMutable, tabsUIStateFlow)
        .onEach { tabsUIStateMutable.value = it }
        .stateIn(viewModelScope, SharingStarted.Eagerly, tabsUIStateMutable.value)

    /**
     * Total badge count, summed over every tab's tags. A tag missing from the count map adds 0,
     * and a tag listed under two tabs is counted twice. For example, tabs [a] and [a, b] with
     * {a=2, b=1} give 2 + 2 + 1 = 5.
     */
    val tabsCountState =
        combine(tabsUIStateMutable, liveOrderCounts) { tabs, counts ->
            tabs.tabList.sumOf { tab ->
                tab.tags.sumOf { tag ->
                    counts[tag.id] ?: 0
                }
            }
        }.flowOn(Dispatchers.Default).stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    internal suspend fun resolveHeader(
        flags: List<OrderItem2>,
        data: OrdersV2PageDataResponse
    ): GenericHeaderData<*>? {
        // Keeps the current header when the flags lack HEADER, or when curation does not yield a
        // GenericHeaderData.
        val currentHeader = tabsUIStateMutable.value.header
        if (!flags.contains(OrderItem2.HEADER)) return currentHeader
        return snippetCurator.curate(data.header) as? GenericHeaderData<*> ?: currentHeader
    }

    internal suspend fun resolveTabs(
        flags: List<OrderItem2>,
        data: OrdersV2PageDataResponse
    ) = when {
        // Without the TABS flag, the current tab list is kept. With it, a null or empty tabs list
        // falls back to the helper's default tabs. Both the parsing and the fallback run on the
        // Default dispatcher.
        !flags.contains(OrderItem2.TABS) -> tabsUIStateMutable.value.tabList

        else -> data.tabs
            ?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                withContext(Dispatchers.Default) {
                    toOrderTabs(markdownParser, list)
                }
            } ?: withContext(Dispatchers.Default) { orderStateHelper.getDefaultTabs() }
    }

    /** The order pool's state holder under the name the outlet switch reads it by. */
    val stateStore: OrderStateManager
        get() = orderStateManager

    /** Reloads every order of the pool (after the outlet selection changed): [refreshOrders]. */
    fun reloadOrder() {
        refreshOrders()
    }

    /** The pull to refresh of the orders list: [refreshOrders]. */
    fun refreshData() {
        refreshOrders()
    }

    /**
     * Launches the emit in a coroutine because emit suspends and this function is called from
     * non-suspending code. All three refresh entry points end here.
     */
    fun refreshOrders() = viewModelScope.launch(Dispatchers.Default) {
        orderStateManager.refreshRequests.emit(Unit)
    }

    /** The list state of one tab: its pooled orders that match the search query, as either changes. */
    fun getStateForTabV2(tabId: String?): Flow<OrderListUIState> =
        combine(orderStateManager.publishedState, searchQuery) { pool, query ->
            getStateForTab(pool, query, tabId.orEmpty())
        }.flowOn(Dispatchers.Default)

    /** Expands or collapses the accordion of a tapped order row. */
    fun handleAccordion(item: ExpandableItem) = handleAccordionData(item)

    /** Drops the blur overlay of the order once the user asks to see it. */
    fun handleBlur(orderId: String) = handleOrderOverlay(orderId)

    /** The form element use case, as the form element handler reads it. */
    internal val formElementUseCase: OrderFormElementUseCase
        get() = orderFormElementUseCase

    /** Applies a tapped form element (a stepper row) to its order, on the Default dispatcher. */
    fun handleFormElement(item: KeyedListItem) = viewModelScope.launch(Dispatchers.Default) {
        // Only items that are both a ListItem and a ListItemGroup are passed on, and any other
        // item is ignored.
        if (item is ListItem && item is ListItemGroup) {
            orderFormElementUseCase.updateFormElement(item, false)
        }
    }
}
