/*
 * View model for the order listing screen. It loads the first page of orders and the payment
 * options in a coroutine launched in ioContext, has the interactor turn them into widget configs,
 * and publishes orders and filters through LiveData for the screen to observe. Widget taps reach
 * handleAction, which redirects, hands work to the tapped widget, or reloads orders under a new
 * filter. handleArguments sets the toolbar info that updateUIAndLoadOrders publishes, so it should
 * run before the first load.
 */
package com.elsavo.app.v2.orderlising

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CommunicationsResponse
import com.elsavo.app.v2.beans.OrderType
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.zomato.commons.common.SingleLiveEvent
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.extractWidgetConfigs
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterorder.HPFilterOrderWidgetConfig
import com.elsavo.app.v2.widgets.hporderhistoryitem.HPOrderHistoryItemWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class OrderListingVM(app: Application) :
    BaseHPVM<HPOrderListingRepository, OrderListingInteractor>(app) {

    companion object {
        const val START_PAGE = 0
    }

    /**
     * Holds the filter picked in the filter row, or null for none; its key is what
     * updateUIAndLoadOrders sends to getOrders as the order type.
     */
    var selectedOrderType: OrderType? = null
    /**
     * The load started by updateUIAndLoadOrders; it is cancelled before each new load starts, so
     * an earlier request is stopped before a newer one replaces the list.
     */
    var loadJob: Job? = null

    /**
     * Filled only on the first load that returns orders, and never cleared in this class, so the
     * filter row stays the same across later loads.
     */
    internal var filterWidgets = mutableListOf<HPWidgetConfig>()
    /**
     * Replaced with a new list on each change and then republished through extractWidgetConfigs.
     */
    var orderWidgets = mutableListOf<HPWidgetConfig>()

    val filterWidgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val orderWidgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()
    val communicationsLiveData = MutableLiveData<CommunicationsResponse?>()
    val loadingEvent = SingleLiveEvent<Boolean?>()
    val payNowStatusEvent = SingleLiveEvent<HPOrdersPayNowView.Status?>()
    val headerEvent = SingleLiveEvent<OrderListingInteractor.ToolbarInfo?>()

    /** The page's toasts (OrderListObserver 1): the base toast event. */
    val progressEvent: SingleLiveEvent<com.elsavo.app.hpuikit.HPToastPOJO>
        get() = toastEvent

    /** An error shown as the page's error screen (ListingDataObserver 2). */
    val fullErrorEvent = SingleLiveEvent<HPError>()

    /** The page's loader (OrderBindingObserver 2): the base loading event. */
    val messageEvent: SingleLiveEvent<Boolean?>
        get() = loadingLiveData

    /** The payment options changed: the payment controller refreshes (OrderListObserver 2). */
    val dialogEvent = SingleLiveEvent<Map<*, *>?>()

    /** Set (to null) when a reorder succeeds, just before the page leaves for the cart. */
    val resetLiveData = SingleLiveEvent<Boolean?>()

    /** The coupon the orders were last loaded with. */
    private var couponCode: String? = null

    /** Whether [newCouponCode] differs from the coupon the orders were loaded with (it is kept). */
    fun shouldReload(newCouponCode: String?): Boolean {
        // Example: orders loaded with no coupon and then called with "SAVE10" returns true and
        // stores it; a second call with "SAVE10" returns false.
        val changed = newCouponCode != couponCode
        couponCode = newCouponCode
        return changed
    }

    init {
        // Both are set before any getRepository or getInteractor call, and both share
        // viewModelScope, so their work ends when this view model is cleared.
        repository = HPOrderListingRepository(viewModelScope)
        interactor = OrderListingInteractor(viewModelScope)
    }

    override fun handleAction(widget: Any?, actionName: String) {
        when (actionName) {
            "action_order_history_item_checkbox_click" -> {
                viewModelScope.launch(ioContext) {
                    (widget as HPOrderHistoryItemWidgetConfig).payableAmountCheckboxClickCoroutine(this@OrderListingVM)
                }
            }
            "action_order_history_item_click" -> {
                // An order opens only if it exists, disableClick is not true (null counts as
                // clickable) and its number is not blank; the payload is {"OrderNumber": number}
                // under type "ORDER".
                val order = (widget as HPOrderHistoryItemWidgetConfig).orderedItem
                if (order != null) {
                    if (order.disableClick != true) {
                        val orderNumber = order.orderNo
                        if (!orderNumber.isNullOrBlank()) {
                            val rawData = GsonHolder.gson.toJson(JsonObject().apply {
                                addProperty("OrderNumber", orderNumber)
                            })
                            redirectionEvent.value = RedirectionController.RedirectionRequest(
                                "ORDER", rawData
                            )
                        }
                    }
                }
            }

            "action_filter_order_click" -> {
                // Throws a ClassCastException if any other widget type sends this action.
                widget as HPFilterOrderWidgetConfig
                // Tapping the selected filter clears it; tapping another one selects it
                val shouldAdd = widget.selected.not()
                // Tapping an unselected filter stores its value; tapping the selected one stores
                // null, so the next load is unfiltered.
                selectedOrderType = if (shouldAdd) widget.keyValue?.copy() else null

                // The list is emptied at once so the old orders are not shown under the new
                // filter.
                orderWidgets = mutableListOf()
                orderWidgetsLiveData.value = orderWidgets.extractWidgetConfigs()

                // Runs separately; the reload below starts without waiting for it.
                viewModelScope.launch(ioContext) {
                    filterClickCoroutine(shouldAdd)
                }

                updateUIAndLoadOrders()
            }

            "action_order_history_item_rate_click" -> {
                viewModelScope.launch(ioContext) {
                    (widget as HPOrderHistoryItemWidgetConfig).orderRatingClickCoroutine(this@OrderListingVM)
                }
            }

            "action_order_history_item_reorder_click" -> {
                viewModelScope.launch(ioContext) {
                    (widget as HPOrderHistoryItemWidgetConfig).reorderClickCoroutine(this@OrderListingVM)
                }
            }

            "action_order_history_item_ticket_click" -> {
                viewModelScope.launch(ioContext) {
                    (widget as HPOrderHistoryItemWidgetConfig).ticketClickCoroutine(this@OrderListingVM)
                }
            }

            "action_order_history_item_cta_click" -> {
                // Redirects only when the order's delivery data has a cta with an action;
                // actionData and trackingParams are sent as JSON strings.
                val cta = (widget as HPOrderHistoryItemWidgetConfig).orderedItem?.deliveryData?.cta
                cta?.action?.let { action ->
                    redirectionEvent.value = RedirectionController.RedirectionRequest(
                        action.actionType,
                        GsonHolder.gson.toJson(action.actionData),
                        trackingParams = GsonHolder.gson.toJson(action.trackingParams)
                    )
                }
            }
        }
    }

    override fun handleArguments(arguments: Bundle?) {
        // Base handling runs first, then the toolbar info is built from the same arguments.
        super.handleArguments(arguments)
        // With no arguments, showBackButton is null; with arguments but no such key,
        // Bundle.getBoolean gives false.
        getInteractor().toolbarInfo = OrderListingInteractor.ToolbarInfo(
            title = "Orders",
            showBackButton = arguments?.getBoolean("SHOW_BACK_BUTTON")
        )
    }

    fun updateUIAndLoadOrders() {
        val orderType = selectedOrderType?.key

        headerEvent.value = getInteractor().toolbarInfo

        // Five shimmer placeholders are shown until the real order widgets replace them.
        orderWidgets = mutableListOf<HPWidgetConfig>().apply {
            add(HPShimmerWidgetConfig().apply { enabled = true })
            add(HPShimmerWidgetConfig().apply { enabled = true })
            add(HPShimmerWidgetConfig().apply { enabled = true })
            add(HPShimmerWidgetConfig().apply { enabled = true })
            add(HPShimmerWidgetConfig().apply { enabled = true })
        }
        orderWidgetsLiveData.value = orderWidgets.extractWidgetConfigs()
        payNowStatusEvent.value = null

        loadJob?.cancel()

        // The cancel above and this assignment keep at most one running load referenced by
        // loadJob.
        loadJob = viewModelScope.launch(ioContext) {
            loadingEvent.value = null
            val pageResponse = getRepository().getOrders(
                BaseHPVM.getOutletId(),
                1,
                orderType,
                20
            )

            // Both results are needed to build the list; if either is null, the error path below
            // runs.
            val response = pageResponse.first?.listOfOrderDetail
            val paymentOptions = getRepository().getHPPaymentOptions(BaseHPVM.getOutletId()).first
            if (response != null && paymentOptions != null) {
                // Stored before the widgets are built, and read back below for the wallet balance.
                getInteractor().paymentOptions = paymentOptions
                val orderWidgetList = getInteractor().toWidgetConfigs(
                    list = response,
                    viewModel = this@OrderListingVM
                )
                loadingEvent.value = null
                orderWidgets = mutableListOf()
                orderWidgets.addAll(orderWidgetList)
                orderWidgetsLiveData.value = orderWidgets.extractWidgetConfigs()

                val filters = filterWidgetsLiveData.value
                // Filters are built only while none have been published and this load returned at
                // least one order. Example: a first load with no orders builds none; the next load
                // with orders builds them, and later loads skip this step.
                if (filters == null && orderWidgets.size > 0) {
                    val headers = pageResponse.first?.listOfOrderType ?: listOf<OrderType>()
                    val filterWidgetList =
                        getInteractor().getFilterWidgetConfigs(orders = headers, viewModel = this@OrderListingVM)
                    filterWidgets.addAll(filterWidgetList)
                    filterWidgetsLiveData.value = filterWidgets.extractWidgetConfigs()
                }

                val walletBalance = getInteractor().paymentOptions?.wallet?.totalAmount?.toDouble() ?: 0.0
                // Sent once for each load that returns both orders and payment options.
                BaseHPVM.sendAnalyticsEvent("hp_order_history_shown", null)
            } else {
                // Uses the error from the orders response; it becomes null when that value is not
                // an HPError, including when only the payment options call failed and the orders
                // call carried no error.
                errorEvent.value = pageResponse.second as? HPError
            }
        }
    }
}
