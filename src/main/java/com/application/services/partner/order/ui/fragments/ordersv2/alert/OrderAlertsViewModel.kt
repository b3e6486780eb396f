/*
 * Loads an alert configuration for the chosen restaurants and uses it to pick out, from the shared
 * order pool, the orders whose alert type it lists. Those orders are reshaped into alert cards and
 * kept in alertOrdersState by order id. The pool-derived flow writes into that state, and so do
 * the local edits from selectItem and handleKeyedItem. Each emission is turned into an
 * OrderAlertUIState by the helper. Item actions run on a single-thread dispatcher, which the view
 * model closes when it is cleared, but only if it created that dispatcher itself.
 */
package com.application.services.partner.order.ui.fragments.ordersv2.alert

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.order.models.OrdersV2PageDataResponse
import com.application.services.partner.order.models.OrderItem2
import com.application.services.partner.order.models.orders.OrderUIData
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderFormElementUseCase
import com.application.services.partner.order.ui.fragments.ordersv2.helper.OrderStateHelper
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderAlertsUIConfig
import com.application.services.partner.order.ui.fragments.ordersv2.state.OrderStateManager
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.usecase.AccordionUseCase
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.loadJsonFromAsset
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.zmcommonskit.BasePreferenceManager
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.expandcollapse.ExpandableItem
import com.application.services.uikit.utils.expandcollapse.toggleItems
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.update
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executors

class OrderAlertsViewModel(
    private val orderStateManager: OrderStateManager,
    private val ordersRepo: NewOrdersRepo,
    initialState: OrderAlertUIState,
    private val orderStateHelper : OrderStateHelper,
    val snippetCurator: SnippetCurator,
    private val accordionUseCase: AccordionUseCase,
    private val orderFormElementUseCase: OrderFormElementUseCase,
    private val actionDispatcher: CoroutineDispatcher = newActionDispatcher()
) : ViewModel() {


    /**
     * Until the load below sets it, this holds a default OrderAlertsUIConfig. The pool flow emits
     * an empty map while its alertConfigMap is empty.
     */
    val alertConfigState = MutableStateFlow(OrderAlertsUIConfig())

    init {
        val resIds = PartnerSettings.orderResIds
        val isAllResSelected = BasePreferenceManager.getBoolean("is_all_res_selected", false)
        // Requests only the ALERT_CONFIG component of the "orders" layout, for the saved
        // restaurant ids and the all-restaurants flag.
        viewModelScope.launch {
            ordersRepo.getPageData(
                partnerId = resIds,
                isAllRestaurants = isAllResSelected,
                layoutConfigName = "orders",
                componentType = listOf(OrderItem2.ALERT_CONFIG)
            ).onSuccess { data ->
                val config = data.alertUIConfig?.toUiConfig()
                    ?: withContext(Dispatchers.Default) { getFallbackAlertConfig() }
                // A missing alertUIConfig in a successful response takes the same fallback as a
                // failed request. The fallback runs on Dispatchers.Default because it may read an
                // asset and parse JSON.
                alertConfigState.value = config

            }.onFailure {
                alertConfigState.value = withContext(Dispatchers.Default) { getFallbackAlertConfig() }
            }
        }
    }

    /**
     * Alert cards keyed by order id. Both the pool flow (through the onEach below) and the item
     * handlers replace this map, so each update must return a new map.
     */
    val alertOrdersState = MutableStateFlow<Map<String,OrderUIData>>(mapOf())

    private val alertOrdersFromPoolFlow = combine(
        orderStateManager.publishedState,
        alertConfigState
    ) { orderState, config ->
        if(config.alertConfigMap.isEmpty()) {
            return@combine mapOf()
        }
        // An order with no alertConfig yields a null alert type, so it is kept only if
        // alertPriority contains null.
        val alertOrders = orderState.orderPool.filter {
            it.value.alertConfig?.alertType in config.alertPriority
        }.map { entry ->
            entry.key to entry.value.run {
                // An empty or missing alertUIList falls back to the order's ordinary
                // childDataList.
                val defaultChildDataList = alertConfig?.alertUIList
                    ?.takeIf { it.isNotEmpty() }
                    ?: childDataList
                // The copy's arguments are read from the original order, so zigzagData is taken
                // from alertConfig in the same call that sets alertConfig to null.
                copy(
                    childDataList = defaultChildDataList,
                    isLoading = false,
                    alertConfig = null,
                    zigzagData = alertConfig?.zigzagData
                )
            }
        }.toMap().toMutableMap()
        val currentPool = alertOrdersState.value.filterKeys { key ->
            key in alertOrders.keys
        }
        // Keys come from both maps, and values from alertOrders win. For example, if the current
        // cards are {A, B} and the pool now alerts {B, C}, currentPool is {B} and the result is {B
        // from the pool, C}, so A drops out.
        currentPool + alertOrders
    }.flowOn(Dispatchers.Default)

    /**
     * Keeps the alert orders up to date and builds the UI state from them
     */
    val alertOrderUIState: StateFlow<OrderAlertUIState> = merge(
        alertOrdersState, alertOrdersFromPoolFlow
    )
        .onEach  {
            // Writes the pool result back only when it differs. Because alertOrdersState is itself
            // merged in, the write comes straight back as a new emission with an equal value.
            if(it != alertOrdersState.value) {
                alertOrdersState.value = it
            }
        }.map {
            // Builds the UI state from the latest state values rather than from the emitted item,
            // so both merged sources render the same data.
            orderStateHelper.getOrderAlertUIState(
                alertOrdersState.value,
                alertConfigState.value
            )
        }.flowOn(Dispatchers.Default)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = initialState
        )

    private suspend fun getFallbackAlertConfig(): OrderAlertsUIConfig {
        // A config that is already loaded is kept rather than overwritten by the fallback.
        if (alertConfigState.value.alertConfigMap.isNotEmpty()) {
            return alertConfigState.value
        }
        // A non-blank remote config string takes precedence; otherwise the bundled asset file is
        // read.
        val fallbackJo =
            FirebaseRemoteConfig.getInstance().getString("orders_v2_alert_config_fallback")
                .takeIf { it.isNotBlank() } ?: AppContextHolder.mContext.assets.loadJsonFromAsset(
                    "orders_v2_alert_config_fallback.json"
                )
        val alertConfigResponse = try {
            MerchantApp.gson.fromJson(
                ListUtils2.nullToEmpty(fallbackJo),
                OrdersV2PageDataResponse::class.java
            )
        } catch (e: Exception) {
            // A parse failure is only logged, and the method then returns the current config
            // unchanged.
            FirebaseCrashlytics.getInstance()
                .log("Deserialization error " + e.message)
            null
        }
        return alertConfigResponse?.alertUIConfig?.toUiConfig() ?: alertConfigState.value
    }

    /** The dispatcher the alert sheet runs its item actions on, one at a time. */
    val dispatcher: CoroutineDispatcher
        get() = actionDispatcher

    /** Clears the blur overlay of the order in the pool, so its alert card shows unblurred. */
    fun removeBlur(orderId: String) {
        orderStateManager.updateOrder(orderId) { it?.copy(overLayConfig = null) }
    }

    /** Expands or collapses the group [item] inside the alert card that holds it. */
    fun selectItem(item: ExpandableItem) {
        // Only group items can be toggled; any other item is ignored.
        val group = item as? ExpandableGroupItem ?: return
        alertOrdersState.update { orders ->
            orders.mapValues { (_, order) ->
                val index = order.childDataList.indexOfFirst { it is ExpandableItem && it.id == item.id }
                // An order is changed only if its childDataList holds an expandable item with the
                // same id. The group is toggled at that item's position.
                if (index < 0) order else order.copy(childDataList = order.childDataList.toggleItems(group, index))
            }
        }
    }

    /** Merges a form element's new state (a stepper step) into the alert card that holds it. */
    fun handleKeyedItem(item: KeyedListItem) {
        // The item must also be a ListItem to be merged; any other item is ignored.
        if (item !is ListItem) return
        alertOrdersState.update { orders ->
            orders.mapValues { (_, order) ->
                if (order.childDataList.none { it is KeyedListItem && it.key == item.key }) order
                else order.copy(childDataList = orderFormElementUseCase.mergeStepperState(order.childDataList, item))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Only dispatchers made by newActionDispatcher are in the set, so an injected dispatcher
        // is never closed. Because remove returns true only once, each dispatcher is closed at
        // most once.
        if (ownedDispatchers.remove(actionDispatcher)) (actionDispatcher as ExecutorCoroutineDispatcher).close()
    }

    companion object {

        /**
         * Weak keys keep this set from holding dispatchers alive. The synchronized wrapper guards
         * adds and removes made from different view models.
         */
        private val ownedDispatchers: MutableSet<CoroutineDispatcher> =
            Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap<CoroutineDispatcher, Boolean>()))

        private fun newActionDispatcher(): CoroutineDispatcher =
            Executors.newSingleThreadExecutor().asCoroutineDispatcher().also { ownedDispatchers.add(it) }

        const val DEFAULT_INDEX = 0
    }
}
