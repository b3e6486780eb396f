/*
 * Holds the live orders screen's state in an Android ViewModel. Orders are kept by id in orderMap,
 * filled by a full refresh (fetchOrders) and by single-order fetches that live alert events start.
 * Each change is turned into list sections, status counts and an alert sheet by rerunning
 * doFiltering, whose results reach the UI through the LiveData fields. Alert, delivery-status and
 * refresh events arrive through the alertsData mediator, and id sets stop a second fetch for an
 * order while one is still running. Card actions go through OrderActionClicked, which posts the
 * card's result and then stores, keeps or removes the order before filtering again, while orders
 * whose showAt lies ahead are held back by timer jobs that move them into pendingOrderSet and
 * drive the ringing.
 */
package com.application.services.partner.order.viewmodels

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.data.model.order.MarkIOOSResponse
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.partner.data.model.order.InstructionRequest
import com.application.services.partner.data.model.order.Action
import com.application.services.partner.data.model.order.InstructionResponse
import com.application.services.partner.data.model.order.ItemInstructionRVData
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.AlertEventsManager
import com.application.services.partner.network.LiveConnectionManager
import com.application.services.partner.order.models.AlertData
import com.application.services.partner.order.models.OrderEventType
import com.application.services.partner.order.models.OrdersTabConfig as OrderTab
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.ui.fragments.OrderIndexComparator
import com.application.services.partner.order.usecases.CustomerIssueUsecase
import com.application.services.partner.order.utils.OfflineStateFactory
import com.application.services.partner.utils.RemoteConfigFlags
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateMapper
import com.application.services.partner.ui.snippet.model.AerobarData
import com.application.services.partner.ui.snippet.model.CommunicationsData
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.LoadState as LoaderType
import com.application.services.partner.ui.viewrenderers.AeroBarRvData
import com.application.services.partner.ui.viewrenderers.SectionHeaderData
import com.application.services.partner.utils.NotificationSoundPlayer
import com.zomato.commons.network.utils.NetworkUtils
import com.application.services.partner.utils.PreferencesManager
import com.application.services.partner.utils.SingleLiveEvent
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.toFlagString
import com.application.services.partner.menu.utils.toTitleCase
import com.application.services.partner.zmfeatureorder.R as OrderR
import com.application.services.uikit.snippet.FilterSnippetData
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.zmcommonskit.BasePreferenceManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.featureNavigation
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Collections
import java.util.Locale
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import com.application.services.partner.order.models.PolicyDetailsResponse
import com.application.services.partner.order.models.TaxInvoiceResponse
import androidx.lifecycle.ViewModel
import com.application.services.partner.order.models.OrderStatusUpdateResponse
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.data.model.order.OrderCardActionResult
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.LiveEvent
import com.google.android.play.core.splitinstall.l0
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref
import java.util.Calendar
import java.util.HashMap
import javax.inject.Inject


/**
 * ViewModel of the orders screen, built with the order repository, a markdown parser, the dynamic
 * feature installer and two use cases, and also serving OrderAlertsPerformClick and
 * OrderDetailsApi callers. FlowPreview is opted into for the debounce in init, and
 * DelicateCoroutinesApi for the GlobalScope jobs that ring for and block delayed orders.
 */
@OptIn(FlowPreview::class, DelicateCoroutinesApi::class)
class OrdersVM(
    val repository: NewOrdersRepo,
    val markdownParser: MarkdownParser,
    val featureManager: FeatureInstaller,
    val outletAutoTurnOnUseCase: OutletAutoTurnOnUseCase,
    val customerIssueUsecase: CustomerIssueUsecase
) : BaseViewModel(), OrderAlertsPerformClick, OrderDetailsApi {
    var orderTabs: List<OrderTab>? = null
    /**
     * Alert plus cancelled order count from the last renderAlerts. Because it starts at 0, the
     * first render with any such order fires newOrdersAdded.
     */
    var lastAlertOrderCount = 0
    var pendingRefresh = false
    /**
     * Both currentOrderItem and getCurrentSelectedOrder return this field unchanged.
     */
    var selectedOrder: OrderItem? = null

    /** The order images to download (url, file name) once storage access is granted; the same slot as PastOrdersDetailVM.dateRange. */
    var filterValues: Pair<String, String> = "" to ""

    var carouselBanner: CarouselBannerRVData? = null

    /** The list position to bring back when the orders list is first shown again (0: the top). */
    var scrollPosition = 0

    /**
     * Per-status order counts, read back through getStatusCount. A status without a counter there
     * reads as -1.
     */
    var readyCount = 0
    var preparingCount = 0
    var dispatchedCount = 0
    var returnAckCount = 0
    var acceptedCount = 0

    /**
     * Wall-clock milliseconds at which fetchOrders last started a refresh. A call skipped for a
     * POS outlet leaves it unchanged.
     */
    var lastFetchTime = 0L
    /**
     * The refresh in flight. fetchOrders cancels it before launching the next one, so only the
     * latest refresh keeps running.
     */
    var fetchOrdersJob: Job? = null
    var timerJob: Job? = null

    /**
     * Timer jobs of scheduleDelayedOrders, cancelled and cleared at the start of each call. An
     * order scheduled by an earlier call therefore cannot land in pendingOrderSet after a newer
     * schedule replaced it.
     */
    val delayedOrderJobs = ArrayList<Job>()

    /**
     * Every post hands over the same pendingOrderSet instance, so observers receive the live set
     * rather than a snapshot taken at post time.
     */
    val pendingOrdersData = MutableLiveData<TreeSet<Pair<OrderItem, Int>>>()

    /** The delayed (pending) orders with their positions, as the delayed orders sheet lists them. */
    val itemsLiveData: LiveData<TreeSet<Pair<OrderItem, Int>>>
        get() = pendingOrdersData
    // Order counts per status and, for delayed orders, per rider status (filled by doFiltering).
    val pendingOrders = HashMap<String, Int>()
    val delayedOrders = HashMap<String, Int>()
    /**
     * Sorted by OrderIndexComparator(1). Each pair holds an order and its index in the list given
     * to scheduleDelayedOrders, or -1 when indexOf does not find it. As this is a TreeSet, both
     * the ordering and the dropping of duplicates come from that comparator: a pair it rates equal
     * to one already held is not added.
     */
    internal val pendingOrderSet: TreeSet<Pair<OrderItem, Int>> =
        sortedSetOf<Pair<OrderItem, Int>>(OrderIndexComparator(1))

    /**
     * Search text. init debounces it and reruns the filtering for each new value, and
     * updateEmptyState picks the search empty state while it is not blank.
     */
    val searchQuery = MutableStateFlow("")
    val orderStateMap = LinkedHashMap<Any, Any>()
    val orderPositionMap = LinkedHashMap<Any, Any>()

    val mutex = Mutex()
    /**
     * Concurrent because it is written both from main-thread coroutines and from the IO context in
     * which OrderActionClicked runs handleOrderActionResponse.
     */
    val orderMap = ConcurrentHashMap<String, OrderItem>()
    internal val updatedOrderMap = ConcurrentHashMap<String, OrderItem>()
    /**
     * Order ids with a complaint fetch in flight. add returns false for an id already present, and
     * fetchCustomerComplaint uses that to skip a second fetch.
     */
    val complaintOrderIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())
    /**
     * The same guard for fetchOrder: while an id is in this set, fetchOrder starts no second fetch
     * for it and returns null.
     */
    val orderFetchIds: MutableSet<String> = Collections.synchronizedSet(LinkedHashSet<String>())

    /**
     * The list for the selected status. applyFilter assigns it with setValue, which LiveData only
     * allows on the main thread.
     */
    val ordersData = MutableLiveData<Resource<List<ListItem>>>()
    /**
     * Same object as ordersData, not a copy or a read-only view.
     */
    val orders = ordersData
    /**
     * Full, unfiltered list. applyFilter falls back to its data when called with null items, and
     * builds the status chips from it.
     */
    val allOrdersData = MutableLiveData<Resource<List<ListItem>>>()

    /**
     * The orders list of the latest fetch or poll (what the filtering posts to [allOrdersData]); the
     * new orders sheet opens fully while it holds nothing (MY READING of the sheet's check).
     */
    val alertsPollingLiveData: LiveData<Resource<List<ListItem>>>
        get() = allOrdersData

    /**
     * While this holds LOADING with LoaderType.NORMAL, updateEmptyState keeps the no-content view
     * hidden.
     */
    val loaderStateData = MutableLiveData<Resource<LoaderType>>()
    val loaderState = loaderStateData

    val statusMessageData = MutableLiveData<Resource<String>>()
    val statusMessage = statusMessageData

    val aerobarData = MutableLiveData<List<AerobarData>>()
    val tabPosition = MutableLiveData<Int>()

    /**
     * renderAlerts posts a map with two keys, "RETURN_CANCELLED" and "troubleshoot". The latter
     * holds an empty list when the bar is not due.
     */
    val aeroBarsData = MutableLiveData<Map<String, List<AeroBarRvData>>>()
    val aeroBars = aeroBarsData

    /**
     * Its emptyStateConfig supplies the empty state when the outlet is neither paused (with the
     * remote flag on) nor offline.
     */
    val communicationsData = MutableLiveData<CommunicationsData>()
    val communications = communicationsData

    var deliveryAlertId = ""
    var kotChecklistItems: List<ListItem> = emptyList()
    var currentKotChecklistItem = ""
    var pendingActionIds = Pair("", "")

    // Reacts to alert events, delivery status updates and refresh requests
    val alertsData: MediatorLiveData<AlertData> = MediatorLiveData<AlertData>().apply {
        // MediatorLiveData listens to its sources only while alertsData has an active observer, so
        // none of these reactions run while nothing observes the alerts.
        addSource(LiveConnectionManager.alertEvent) { event ->
            when (event) {
                is AlertEvent.NewOrderEvent -> {
                    // A null or blank id drops the event; any other id goes to onNewOrderAlert.
                    event.orderId?.takeIf { !it.isBlank() }?.let { onNewOrderAlert(it) }
                }
                is AlertEvent.OrderUpdateEvent -> {
                    // Updates share the new-order path. For an order already in orderMap only the
                    // continuation runs and no refetch starts, but other unknown pending ids are
                    // still fetched.
                    event.orderId?.takeIf { !it.isBlank() }?.let { onNewOrderAlert(it) }
                }
                // The socket's new order (res_order), as the push's.
                is AlertEvent.ResOrderAlert -> {
                    event.orderId?.takeIf { !it.isBlank() }?.let { onNewOrderAlert(it) }
                }
                is AlertEvent.AlertExpiryEvent -> {
                    val orderId = event.orderId?.takeIf { !it.isBlank() }
                    if (orderId != null) {
                        // The action picks the follow-up, with alerts shown.
                        // "live_customer_complaint" fetches the complaint,
                        // "live_customer_complaint_action" runs removeComplaintOrderIdJob for the
                        // id, and any other action, null included, refetches the whole order.
                        when (event.action) {
                            "live_customer_complaint" -> fetchCustomerComplaint(orderId, true)
                            "live_customer_complaint_action" -> viewModelScope.launch { removeComplaintOrderIdJob(orderId) }
                            else -> fetchOrder(orderId, true)
                        }
                    }
                }
                is AlertEvent.DeliveryStatusAlert -> {
                    // The event's own refId wins. When it is null or blank, the refId of the
                    // stored delivery alert is used.
                    val alertId = event.refId?.takeIf { !it.isBlank() }
                        ?: SettingsManager.deliveryAlertData?.refId
                    // With neither refId present this stores the text "null", since toString on a
                    // null reference yields that.
                    deliveryAlertId = alertId.toString()
                    // The alert's content comes from the outlet's alert config; it shows until the event's expiry.
                    viewModelScope.launch {
                        // Only a successful config load replaces the stored alert, with the
                        // event's expiry stamped on it. On failure the stored alert stays as it
                        // was, and the filtering runs in both cases.
                        SettingsManager.getDeliveryAlertConfig().onSuccess {
                            it.expiryEpochMs = event.expiryMs
                            SettingsManager.deliveryAlertData = it
                        }
                        doFiltering()
                    }
                }
                else -> Unit
            }
        }
        // The outlet's status update (the socket's res_status_update) ends the delivery status alert.
        addSource(LiveConnectionManager.intFlag) { value: Int? ->
            if (value != null) {
                // Any non-null value clears the alert. removeDeliveryStatusAlert refilters only if
                // an alert was stored.
                removeDeliveryStatusAlert()
            }
        }
        addSource(AlertEventsManager.refreshEvents) { type: String? ->
            if (type == "order") {
                viewModelScope.launch { }
            }
        }
    }
    val alerts = alertsData

    val orderActionResult = MutableLiveData<Resource<Triple<Int, OrderItem, Int>>>()
    var isFirstLoad = true
    // Cleared when the new orders sheet is closed or collapsed, so the alert stops ringing.
    var isRingEnabled = true
    // False from an order socket disconnect (state 1) until the socket is online again (state 3).
    var isTrackingComplaint = true
    val newOrdersAdded = SingleLiveEvent<Boolean>()
    val orderEvent = SingleLiveEvent<OrderEventType>()
    /**
     * Starts at PREPARING. applyFilter posts the status it actually used, which is PREPARING again
     * when an ARRIVED or ACCEPTED filter finds no orders.
     */
    val selectedStatus = MutableLiveData("PREPARING")
    val orderComparator: Comparator<OrderItem> = OrderStatusComparator()

    /**
     * Splits orders by when they fall due; the wait is showAt minus the local clock shifted by
     * AppGlobals.serverClockOffsetMs. Example: a showAt 10_000 ms past the corrected now gives a
     * job that sleeps 10 s, then adds the order with its index in allOrders to pendingOrderSet,
     * posts the set and updates the ringing. An order at or past showAt is added at once. Only the
     * timer jobs are reset here; pendingOrderSet keeps the entries of earlier calls.
     */
    fun scheduleDelayedOrders(orders: List<OrderItem>, allOrders: List<Any?>) {
        // Cancelling before scheduling means no timer from a previous call adds an order after
        // this one.
        delayedOrderJobs.forEach { it.cancel() }
        delayedOrderJobs.clear()
        for (item in orders) {
            val delayMillis = item.orderItemViewModel.showAt - (System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs)
            val id = item.id
            if (delayMillis > 0L) {
                delayedOrderJobs.add(viewModelScope.launch {
                    delay(delayMillis)
                    pendingOrderSet.add(Pair(item, allOrders.indexOf(item)))
                    pendingOrdersData.postValue(pendingOrderSet)
                    updateRinging()
                })
                // With ringing on delayed orders enabled, a second timer marks the id in
                // PartnerNetworkCache.blockedKeys at the same moment. It runs in GlobalScope and
                // is stored in PartnerNetworkCache.jobs, not in delayedOrderJobs, so neither the
                // cancel loop above nor clearing the ViewModel stops it.
                if (PreferencesManager.getBoolean("should_ring_on_delayed_orders", false)) {
                    PartnerNetworkCache.jobs[id] = GlobalScope.launch {
                        delay(delayMillis)
                        PartnerNetworkCache.blockedKeys.add(id)
                    }
                }
            } else {
                // When ringing on delayed orders is enabled, an order that is already due is
                // marked in blockedKeys straight away.
                if (PreferencesManager.getBoolean("should_ring_on_delayed_orders", false)) {
                    PartnerNetworkCache.blockedKeys.add(id)
                }
                pendingOrderSet.add(Pair(item, allOrders.indexOf(item)))
            }
        }
        // One post and one ringing update after the loop cover the orders added at once; each
        // timer posts for its own order.
        pendingOrdersData.postValue(pendingOrderSet)
        updateRinging()
    }

    /**
     * Blank queries match everything. Customer name and displayId are compared ignoring case,
     * while the order id and orderDisplayId are compared case-sensitively. For example, the query
     * "ab12" matches a displayId "AB12" but not an id "AB12".
     */
    internal fun matchesSearch(query: String, item: OrderItem): Boolean {
        if (query.isBlank()) return true
        val name = item.creator?.name
        if (name != null && name.contains(query, true)) return true
        if (item.id.contains(query, false)) return true
        val shortId = item.orderDisplayId
        if (shortId != null && shortId.contains(query, false)) return true
        return item.orderItemViewModel.displayId.contains(query, true)
    }

    /**
     * Runs the new-order continuation for every alert, then fetches the order with an alert only
     * when orderMap lacks it, and finally sweeps PartnerNetworkCache.pendingKeys for other ids
     * that are still unknown. Example: an alert for id 5, while pendingKeys holds 5, 7 and 9 and
     * only 9 is known, fetches 5 and 7. fetchOrder's id set keeps a second alert from doubling a
     * running fetch.
     */
    private fun onNewOrderAlert(orderId: String) {
        viewModelScope.launch { newOrderEventContinuation(this@OrdersVM, orderId) }
        if (orderMap[orderId] == null) {
            fetchOrder(orderId, true)
        }
        for (id in PartnerNetworkCache.pendingKeys) {
            if (id != orderId && orderMap[id] == null) {
                fetchOrder(id, true)
            }
        }
    }

    /** The list filtering's last step (DoFilteringCoroutine): posts the sections and alerts it built. */
    internal suspend fun buildOrderSections(
        allItems: List<ListItem>,
        alertOrders: List<OrderItem>,
        cancelledOrders: List<OrderItem>,
        newOrders: List<OrderItem>,
        returnedOrders: List<OrderItem>,
        returnCancelledBars: List<AeroBarRvData>,
        instructionItems: List<ListItem>,
        cancellationRequests: List<OrderItem>,
        scheduledOrders: List<OrderItem>,
        liveComplaints: List<OrderItem>,
        isRefresh: Boolean,
        extras: Map<String, Any?>
    ) = renderAlerts(
        allItems, alertOrders, cancelledOrders, newOrders, returnedOrders, returnCancelledBars, instructionItems,
        cancellationRequests, scheduledOrders, liveComplaints, isRefresh, extras
    )

    /**
     * Publishes the lists, posts the full list, signals newly added alerts and posts the aerobars.
     * It then builds the alert sheet from sections in a fixed order: new, scheduled, cancellation
     * requests, cancelled, returned, delivery status, instructions, live complaints. The first
     * non-empty section sets the sheet's title, subtitle and colour and gets no header row, while
     * most later sections add a coloured header row before their items. When more than one section
     * has content, title and subtitle switch to the total count.
     */
    private suspend fun renderAlerts(
        allItems: List<ListItem>,
        alertOrders: List<OrderItem>,
        cancelledOrders: List<OrderItem>,
        newOrders: List<OrderItem>,
        returnedOrders: List<OrderItem>,
        returnCancelledBars: List<AeroBarRvData>,
        instructionItems: List<ListItem>,
        cancellationRequests: List<OrderItem>,
        scheduledOrders: List<OrderItem>,
        liveComplaints: List<OrderItem>,
        isRefresh: Boolean,
        extras: Map<String, Any?>
    ) {
        // extras is cast unchecked to Map<String, Int>. withContext suspends until
        // PublishListsCoroutine has finished on the main thread, so publishing completes before
        // anything below is posted.
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main) { PublishListsCoroutine(this@OrdersVM, allItems, extras as Map<String, Int>).run() }

        allOrdersData.postValue(Resource.success(allItems))
        // newOrdersAdded fires only when the combined count of alert and cancelled orders rises
        // above the count seen on the previous render. A drop lowers lastAlertOrderCount, so going
        // from 3 to 1 and back to 3 raises a new signal.
        if (alertOrders.size + cancelledOrders.size > lastAlertOrderCount) {
            newOrdersAdded.postValue(true)
        }
        lastAlertOrderCount = alertOrders.size + cancelledOrders.size

        // Troubleshooting bar is shown again once the configured number of days has passed
        val troubleshootBar = if (System.currentTimeMillis() - com.facebook.internal.security.SharedAppState.lastTroubleshootBarTapMs >
            TimeUnit.DAYS.toMillis(FirebaseRemoteConfig.getInstance().getLong("battery_popup_frequency_days"))
        ) {
            // Shown when more days have passed since the last tap than
            // battery_popup_frequency_days in Remote Config. With 7 days the limit is 604_800_000
            // ms, so a tap six days ago hides the bar and one eight days ago shows it.
            AeroBarRvData(
                "troubleshoot",
                null,
                ResourceUtils.getDrawable(R.drawable.ic_alert),
                ResourceUtils.getString(OrderR.string.not_receiving_order_notifications),
                ResourceUtils.getString(OrderR.string.open_troubleshooting_guide),
                ResourceUtils.getString(R.string.open),
                true,
                "troubleshoot"
            )
        } else {
            null
        }
        // Both keys are always posted, so an observer can clear the troubleshoot bar when the list
        // under that key is empty.
        aeroBarsData.postValue(
            mapOf(
                "RETURN_CANCELLED" to returnCancelledBars,
                "troubleshoot" to (if (troubleshootBar != null) listOf(troubleshootBar) else emptyList())
            )
        )

        // Green until a section claims the header; the final step may reset it to green.
        var headerColor = ResourceUtils.getColor(R.color.sushi_green_600)
        var subtitle = ""
        var title = ""
        // Never added itself: later sections copy it through copyWith with their own text and
        // colour.
        val headerTemplate = SectionHeaderData(
            text = "",
            textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_400),
            textColor = ResourceUtils.getColor(R.color.sushi_white),
            bgColor = headerColor,
            fontWeight = 500,
            verticalPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        )
        // Counts the non-empty sections, the delivery status card included. Above 1, the title and
        // subtitle switch to totals.
        var sectionCount = 0
        var hasDeliveryStatus = false
        val alertItems = ArrayList<ListItem>()

        // New orders come first, so when present they always set the title: the count, the
        // lowercased tag_new text and the order plural.
        newOrders.takeIf { it.isNotEmpty() }?.let { orders ->
            sectionCount++
            title = String.format(
                "%d %s %s",
                orders.size,
                ResourceUtils.getString(R.string.tag_new).lowercase(Locale.getDefault()),
                ResourceUtils.getQuantityString(R.plurals.order, orders.size)
            )
            alertItems.addAll(orders)
            subtitle = ResourceUtils.getFormattedString(
                R.string.new_order_text,
                orders.size.toString(),
                ResourceUtils.getQuantityString(R.plurals.new_order_count, orders.size)
            )
        }

        // Scheduled orders set the title only when no new orders precede them. The header turns
        // blue only if every one of them is NEW; otherwise the subtitle stays blank so that the
        // totals fill it. After new orders they get no header row and follow the new orders
        // directly.
        scheduledOrders.takeIf { it.isNotEmpty() }?.let { orders ->
            sectionCount++
            val allNew = orders.all { it.status == "NEW" }
            val text = String.format(
                "%d %s %s",
                orders.size,
                ResourceUtils.getString(R.string.tag_scheduled),
                ResourceUtils.getQuantityString(R.plurals.order, orders.size)
            )
            if (alertItems.isEmpty()) {
                title = text
                if (allNew) {
                    headerColor = ResourceUtils.getColor(R.color.sushi_blue_700)
                }
                subtitle = if (!allNew) "" else text
            }
            alertItems.addAll(orders)
        }

        // Cancellation requests take red and add a header row when they are not first. A yellow
        // hint row follows, whose text is the first non-blank macData.headerText among them, or
        // else merchant_suggest_info.
        cancellationRequests.takeIf { it.isNotEmpty() }?.let { orders ->
            sectionCount++
            val text = ResourceUtils.getQuantityString(R.plurals.cancellation_requests, orders.size, orders.size)
            if (alertItems.isEmpty()) {
                title = text
                headerColor = ResourceUtils.getColor(R.color.sushi_red_500)
                subtitle = text
            } else {
                alertItems.add(headerTemplate.copyWith(text, ResourceUtils.getColor(R.color.sushi_red_500)))
            }
            val suggestion = orders.firstOrNull { !it.macData?.headerText.isNullOrBlank() }?.macData?.headerText
                ?: ResourceUtils.getString(R.string.merchant_suggest_info)
            alertItems.add(
                SectionHeaderData(
                    text = suggestion,
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_200),
                    textColor = ResourceUtils.getColor(R.color.sushi_merchant_grey_700),
                    bgColor = ResourceUtils.getColor(R.color.sushi_yellow_100),
                    fontWeight = 500,
                    verticalPadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                )
            )
            alertItems.addAll(orders)
        }

        // Cancelled orders take red, with a header row when they are not first.
        cancelledOrders.takeIf { it.isNotEmpty() }?.let { orders ->
            sectionCount++
            val text = ResourceUtils.getQuantityString(R.plurals.order_cancelled, orders.size, orders.size)
            if (alertItems.isEmpty()) {
                title = text
                headerColor = ResourceUtils.getColor(R.color.sushi_red_500)
                subtitle = text
            } else {
                alertItems.add(headerTemplate.copyWith(text, ResourceUtils.getColor(R.color.sushi_red_500)))
            }
            alertItems.addAll(orders)
        }

        // Returned orders take orange. As the first section, their subtitle uses the
        // order_getting_returned plural instead of the title text.
        returnedOrders.takeIf { it.isNotEmpty() }?.let { orders ->
            sectionCount++
            val text = String.format(
                "%d %s %s",
                orders.size,
                ResourceUtils.getString(R.string.tag_returned).lowercase(Locale.getDefault()),
                ResourceUtils.getQuantityString(R.plurals.order, orders.size)
            )
            if (alertItems.isEmpty()) {
                title = text
                headerColor = ResourceUtils.getColor(R.color.sushi_orange_400)
                subtitle = ResourceUtils.getQuantityString(R.plurals.order_getting_returned, orders.size, orders.size)
            } else {
                alertItems.add(headerTemplate.copyWith(text, ResourceUtils.getColor(R.color.sushi_orange_400)))
            }
            alertItems.addAll(orders)
        }

        // The delivery status card appears only while the stored alert's expiry lies after the
        // corrected clock. It counts as one item in the totals.
        val deliveryStatusShown = SettingsManager.deliveryAlertData
            ?.takeIf { it.expiryEpochMs > System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs }
            ?.let { alert ->
                val primaryButton = alert.positiveButton?.toButtonData()?.apply {
                    layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(PrimaryButtonLayout)
                }
                val secondaryButton = alert.negativeButton?.toButtonData()?.apply {
                    layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData(SecondaryButtonLayout)
                }
                val statusData = DeliveryStatusRVData(
                    alert.title,
                    alert.imageUrl,
                    alert.negativeBtnText,
                    alert.positiveBtnText,
                    alert.descText,
                    primaryButton,
                    secondaryButton,
                    refID = alert.refId
                )
                statusData.isTracked = alert.isTracked
                statusData.positiveActionDialogData = alert.positiveDialogData
                statusData.negativeActionDialogData = alert.negativeDialogData
                sectionCount++
                val text = ResourceUtils.getString(OrderR.string.restaurant_delivery_status)
                if (alertItems.isEmpty()) {
                    title = text
                    headerColor = ResourceUtils.getColor(R.color.sushi_green_500)
                    subtitle = ResourceUtils.getString(OrderR.string.delivery_status_alert)
                } else {
                    alertItems.add(headerTemplate.copyWith(text, ResourceUtils.getColor(R.color.sushi_green_500)))
                }
                alertItems.add(statusData)
                hasDeliveryStatus = true
                // Returning Unit makes deliveryStatusShown non-null exactly when the card was
                // added.
                Unit
            }
        // An absent or expired alert is cleared, so later renders and removeDeliveryStatusAlert
        // find nothing stored.
        if (deliveryStatusShown == null) {
            SettingsManager.deliveryAlertData = null
        }

        // Instruction rows take indigo and get a header row when not first. As the first section,
        // their subtitle is built from the instructions plural.
        instructionItems.takeIf { it.isNotEmpty() }?.let { items ->
            sectionCount++
            val text = String.format(
                "%d %s",
                items.size,
                ResourceUtils.getQuantityString(R.plurals.customer_instructions, items.size)
            )
            if (alertItems.isEmpty()) {
                title = text
                headerColor = ResourceUtils.getColor(R.color.sushi_indigo_400)
                subtitle = ResourceUtils.getFormattedString(
                    R.string.new_order_text,
                    items.size.toString(),
                    ResourceUtils.getQuantityString(R.plurals.customer_instructions, items.size)
                )
            } else {
                alertItems.add(headerTemplate.copyWith(text, ResourceUtils.getColor(R.color.sushi_indigo_400)))
            }
            alertItems.addAll(items)
        }

        // Live complaints add no header row when they are not first. Each complaint becomes one
        // issue card, built by customerIssueUsecase with a refund button, a deny button and the
        // source "new_orders_screen".
        liveComplaints.takeIf { it.isNotEmpty() }?.let { complaints ->
            sectionCount++
            val text = String.format(
                "%d %s",
                complaints.size,
                ResourceUtils.getQuantityString(R.plurals.live_complaint, complaints.size)
            )
            if (alertItems.isEmpty()) {
                title = text
                headerColor = ResourceUtils.getColor(R.color.sushi_red_500)
                subtitle = text
            }
            for (order in complaints) {
                // New button data is built for every complaint, so no two cards share a ButtonData
                // instance.
                val refundButton = ButtonData(
                    text = ResourceUtils.getString(R.string.give_refund_text),
                    buttonColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                    buttonTextColor = ResourceUtils.getColor(R.color.sushi_white),
                    buttonDimension = 0,
                    buttonType = 0,
                    layoutConfigData = LayoutConfigData(marginStart = R.dimen.sushi_spacing_base, gravity = 17)
                )
                val denyButton = ButtonData(
                    text = ResourceUtils.getString(R.string.deny),
                    buttonColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                    buttonTextColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                    buttonDimension = 0,
                    buttonType = 1,
                    layoutConfigData = LayoutConfigData(marginEnd = R.dimen.sushi_spacing_base, gravity = 17)
                )
                alertItems.add(
                    customerIssueUsecase.buildIssueViewData(
                        order,
                        false,
                        viewModelScope,
                        refundButton,
                        denyButton,
                        true,
                        "new_orders_screen"
                    )
                )
            }
        }

        // Copied so that the posted AlertData holds a list this method no longer changes.
        val items = alertItems.toList()
        // Example: 2 new orders, 1 cancelled order and a shown delivery status give 4. With no
        // live complaints the title reads 4 with the order_alert plural; with any complaint the
        // new_alert plural is used.
        val totalCount = newOrders.size + scheduledOrders.size + cancellationRequests.size +
            cancelledOrders.size + returnedOrders.size + instructionItems.size +
            (if (hasDeliveryStatus) 1 else 0) + liveComplaints.size
        val alertPlural = if (liveComplaints.isEmpty()) R.plurals.order_alert else R.plurals.new_alert
        // The title is blank only when every section was empty, which gives a count of 0.
        if (title.isBlank() || sectionCount > 1) {
            title = String.format(
                "%d %s",
                totalCount,
                ResourceUtils.getQuantityString(alertPlural, totalCount)
            )
        }
        // With one section the subtitle can still be blank. For example, three scheduled orders
        // with one ACCEPTED leave it empty, and new_order_text then gets "3".
        if (subtitle.isBlank() || sectionCount > 1) {
            subtitle = ResourceUtils.getFormattedString(
                R.string.new_order_text,
                totalCount.toString(),
                ResourceUtils.getQuantityString(alertPlural, totalCount)
            )
        }
        // Several sections that include new or scheduled orders turn the header green. Otherwise
        // the first section's colour stays, so cancellation requests followed by returned orders
        // keep red.
        if (sectionCount > 1 && (newOrders.isNotEmpty() || scheduledOrders.isNotEmpty())) {
            headerColor = ResourceUtils.getColor(R.color.sushi_green_600)
        }
        // The subtitle is passed before the colour and the title, matching the AlertData
        // constructor order.
        alertsData.postValue(AlertData(subtitle, headerColor, title, items, isRefresh))
        // Runs after the alert post and reads ordersData and loaderStateData rather than the lists
        // built here.
        updateEmptyState()
    }

    /**
     * Only InstructionResponse elements are kept; anything else in the list is dropped.
     */
    fun getInstructionRequest(orderID: String, list: ArrayList<*>): InstructionRequest {
        return InstructionRequest(orderID, list.filterIsInstance<InstructionResponse>())
    }

    /**
     * Returns null when the Remote Config key should_show_item_level_instruction is off or when
     * nothing qualifies. A dish qualifies when it has an instruction id and an actions list, no
     * cake message or cake image action, and either its first action is in ACTION_STATUS_ADDED or
     * its instructions are not synced. The order-level instruction qualifies with non-blank text
     * and either ADDED status or instructions not synced.
     */
    fun getOrderInstructionData(item: OrderItem): OrderInstructionRVData? {
        if (!FirebaseRemoteConfig.getInstance().getBoolean("should_show_item_level_instruction")) {
            return null
        }
        val instructions = ArrayList<ItemInstructionRVData>()
        item.cart?.items?.dishes?.let { dishes ->
            dishes.filter { dish ->
                if (dish?.instruction?.instructionId == null) return@filter false
                // A null actions list excludes the dish, even when its instructions are unsynced.
                val actions = dish.instruction?.actions ?: return@filter false
                // Cake messages and images are left to hasSpecialInstruction, which checks the
                // same two conditions.
                if (actions.any { it.name == Action.ACTION_CAKE_MESSAGE || it.isCakeImage }) return@filter false
                dish.instruction?.actions?.firstOrNull()?.actionStatus == "ACTION_STATUS_ADDED" ||
                    dish.instruction?.instructionsSynced == false
            }.forEach { dish ->
                val name = dish?.name
                if (dish != null && name != null) {
                    // Example: quantity 2 of a dish named Paneer gives "2 x Paneer ", with a
                    // trailing space.
                    instructions.add(ItemInstructionRVData("${dish.quantity} x $name ", dish.instruction))
                }
            }
        }
        if (item.instruction?.instructionId != null) {
            val text = item.instruction?.instructionText
            if (text != null && !text.isBlank()) {
                if (item.instruction?.acceptedStatus == "ADDED" || item.instruction?.instructionsSynced == false) {
                    // The order-level row is labelled with the order's displayId, not with a dish
                    // name.
                    instructions.add(ItemInstructionRVData(item.orderItemViewModel.displayId, item.instruction))
                }
            }
        }
        if (instructions.isEmpty()) return null
        return OrderInstructionRVData(
            item.id,
            item.orderItemViewModel.timeText,
            item.orderItemViewModel.tagColor,
            item.creator?.orderCountDisplay,
            instructions
        )
    }

    /**
     * Only DISPATCHED is relabelled, to the picked_up text. Any other status is returned raw and
     * then title-cased by applyFilter.
     */
    private fun getDisplayStatus(status: String): String {
        if (status == "DISPATCHED") {
            return ResourceUtils.getString(OrderR.string.picked_up)
        }
        return status
    }

    /**
     * White text at textsize 200, with mini top and bottom margins.
     */
    private fun getFilterTextData(text: String): TextData {
        val color = ResourceUtils.getColor(R.color.sushi_color_white)
        val size = ResourceUtils.getDimension(R.dimen.sushi_textsize_200)
        val data = TextData(text = text, textSize = size, textColor = color, fontWeight = 400)
        val layoutConfig = LayoutConfigData()
        layoutConfig.marginTop = R.dimen.sushi_spacing_mini
        layoutConfig.marginBottom = R.dimen.sushi_spacing_mini
        data.layoutConfigData = layoutConfig
        return data
    }

    /**
     * Sends the instruction update [request] (loading, then the server's answer); on success
     * [acceptanceMap] (instruction id -> accepted) is applied to the order's instructions.
     */
    fun launchInstructionRequest(request: InstructionRequest, acceptanceMap: Map<String, Boolean>): LiveData<Resource<*>> =
        liveData(viewModelScope.coroutineContext) {
            emit(Resource.loading(null))
            // On success the order's instructions are updated in orderMap before success is
            // emitted. request.tabId is used as the order id.
            repository.orderInstructionClicked(request)
                .onSuccess { response ->
                    updateOrderItemInstruction(request.tabId, acceptanceMap)
                    emit(Resource.success(response))
                }
                .onFailure { emit(Resource.error(it.message, null)) }
        }

    private fun updateInstructions(request: InstructionRequest, statusMap: Map<String, Boolean>): LiveData<Any> =
        liveData(viewModelScope.coroutineContext) { }

    /**
     * Does nothing for a POS outlet unless the fetch_pos_orders preference is on. Otherwise it
     * cancels the running refresh, stamps lastFetchTime and launches refreshOrders with the given
     * loader type.
     */
    fun fetchOrders(loaderType: LoaderType) {
        if (PreferencesManager.isPosOutlet() && !PreferencesManager.getBoolean("fetch_pos_orders", false)) {
            return
        }
        fetchOrdersJob?.cancel()
        lastFetchTime = System.currentTimeMillis()
        fetchOrdersJob = viewModelScope.launch { refreshOrders(loaderType) }
    }

    /**
     * Refilters only when an alert was actually stored, so repeated status updates do not each
     * rerun the filtering.
     */
    fun removeDeliveryStatusAlert() {
        if (SettingsManager.deliveryAlertData != null) {
            SettingsManager.deliveryAlertData = null
            viewModelScope.launch { doFiltering() }
        }
    }

    /**
     * Null, blank and already-refreshing ids are skipped, since actionOrderIds.add returns false
     * for them. The fetch runs with showAlert true, and RemovePendingFetchHandler gets this
     * ViewModel and the id on completion.
     */
    fun refreshOrder(orderId: String?) {
        if (orderId != null && !orderId.isBlank() && actionOrderIds.add(orderId)) {
            viewModelScope.launch { fetchOrderDetailsCoroutine(this@OrdersVM, orderId, true) }
                .invokeOnCompletion(RemovePendingFetchHandler(this, orderId))
        }
    }

    /**
     * The removal and the filtering run one after the other in one coroutine, so the filtering
     * already sees the entry gone.
     */
    fun removeUpdatedOrder(orderId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.IO) { updatedOrderMap.remove(orderId) }
            doFiltering()
        }
    }

    /**
     * Keeps ringing while pending orders remain and stops it otherwise.
     */
    fun updateRinging() {
        // With the ringing preference off, neither the sound call nor the ring job runs.
        if (!PreferencesManager.getBoolean("should_ring_on_delayed_orders", false)) {
            return
        }
        NotificationSoundPlayer.playIncomingOrderSound2(MerchantApp.getInstance(), false)
        if (pendingOrderSet.isNotEmpty()) {
            // The previous ring job is cancelled first so that only one runs. The new job lives in
            // GlobalScope and is held in PartnerNetworkCache, so it outlasts this ViewModel until
            // a later call cancels it.
            PartnerNetworkCache.refreshJob?.cancel()
            PartnerNetworkCache.refreshJob = GlobalScope.launch { runDelayedOrderRingJob() }
        } else {
            PartnerNetworkCache.refreshJob?.cancel()
        }
    }

    private suspend fun setCurrentKOTChecklistItem(itemId: String) {
        currentKotChecklistItem = itemId
        kotChecklistItems = withContext(Dispatchers.Default) { emptyList<ListItem>() }
    }

    /** The rejection (convince screen) info of [orderId]: loading, then the fetched info or the error. */
    fun fetchRejectionInfo(orderId: String): LiveData<Resource<OrderRejectionInfo?>> =
        liveData { FetchRejectionInfoCoroutine(this@OrdersVM, orderId)(this) }

    /**
     * Builds the decline request. reject_accepted_order is added only when the rejection is
     * confirmed. item_ids is always a JSON array string, "[]" for null or empty and ["a","b"] for
     * two ids. source_screen is left out when null or blank.
     */
    override fun getRejectOrderParams(
        orderId: String,
        messageId: Int,
        rejectedItems: List<String>?,
        isRejectConfirmed: Boolean,
        isTriggerReplacementFlowNeeded: Boolean,
        autoTurnOnTime: String,
        autoTurnOnOptionId: String,
        sourceScreen: String?
    ): HashMap<String, String> = hashMapOf(
        "tab_id" to orderId,
        "message_id" to messageId.toString(),
        "method" to "deliverytabresponse",
        "action" to "decline"
    ).apply {
        if (isRejectConfirmed) this["reject_accepted_order"] = true.toString()
        this["item_ids"] = JSONArray().apply {
            rejectedItems?.forEach {
                put(it)
            }
        }.toString()
        this["trigger_replacement_flow"] = isTriggerReplacementFlowNeeded.toFlagString()
        this["auto_turn_on_time"] = autoTurnOnTime
        this["auto_turn_on_id"] = autoTurnOnOptionId
        sourceScreen?.takeIf { !it.isBlank() }?.let {
            this["source_screen"] = it
        }
    }

    /**
     * Hands the action to OrderActionClicked in viewModelScope. actionType becomes its action
     * index, which is later passed on as the target stage.
     */
    override fun performOrderAction(actionType: Int, orderItem: OrderItem, position: Int, hashMap: Map<String, String>) {
        viewModelScope.launch { OrderActionClicked(orderItem, actionType, this@OrdersVM, hashMap, position).run() }
    }

    /** OrderDetailsApi's name for performOrderAction (the support screens send their order actions through it). */
    override fun sendOrderUpdate(status: Int, item: OrderItem, position: Int, extras: Map<String, String>) =
        performOrderAction(status, item, position, extras)

    /**
     * OrderDetailsApi's name for getRejectOrderParams: order id, rejection message id, rejected item
     * ids, confirmed, replacement flow, auto turn-on time and option id, source screen.
     */
    override fun buildQueryParams(
        query: String,
        page: Int,
        filters: List<String>,
        loading: Boolean,
        single: Boolean,
        startDate: String,
        endDate: String,
        refreshParam: String?
    ): HashMap<String, String> =
        getRejectOrderParams(query, page, filters, loading, single, startDate, endDate, refreshParam)

    /**
     * Replaces any order under the same id; the list is not refiltered here.
     */
    fun addOrder(orderItem: OrderItem) {
        orderMap[orderItem.id] = orderItem
    }

    /** The order held under [orderId], or null when the id is null or unknown. */
    fun getOrderItem(orderId: String?): OrderItem? = orderId?.let { orderMap[it] }

    /** The order the user last opened; the same as [selectedOrder]. */
    val currentOrderItem: OrderItem?
        get() = selectedOrder

    /**
     * Marks [dishIds] of [orderId] out of stock. Emits loading first, then success or error.
     */
    fun markDishesOutOfStock(dishIds: List<String>, orderId: String): LiveData<Resource<MarkIOOSResponse>> =
        liveData { MarkItemsOutOfStockCoroutine(this@OrdersVM, orderId, dishIds) }

    /**
     * Reads order_ready_warning_factor, which is 1.0 when missing or when preferences are null.
     * Returns false when the factor is exactly 1.0 or when showAt has passed on the corrected
     * clock. Otherwise the warning shows when the time left is at least prepTime times the factor:
     * factor 0.5 and prepTime 20 give 10, so 15 left shows it and 5 left does not.
     */
    fun shouldShowReadyWarning(orderItem: OrderItem): Boolean {
        val timeLeft = orderItem.orderItemViewModel.showAt - (System.currentTimeMillis() + kotlin.jvm.internal.AppGlobals.serverClockOffsetMs)
        val warningTime = orderItem.orderItemViewModel.prepTime *
            (BasePreferenceManager.preferences?.getFloat("order_ready_warning_factor", 1.0f) ?: 1.0f)
        val factor = BasePreferenceManager.preferences?.getFloat("order_ready_warning_factor", 1.0f) ?: 1.0f
        if (factor == 1.0f) return false
        if (timeLeft < 0L) return false
        return !(warningTime > timeLeft)
    }

    /**
     * Works on a deep copy and swaps it into orderMap, so holders of the old object see no change.
     * The order-level instruction always gets a status from the map, and a missing id passes null
     * to toAcceptanceStatus. Dish instructions change only when their id is a key of the map. An
     * unknown order stores nothing but still triggers a refilter.
     */
    fun updateOrderItemInstruction(orderId: String, statusMap: Map<String, Boolean>) {
        val order = getOrderById(orderId)?.let { OrderItem.deepCopy(it) }
        order?.instruction?.let { instruction ->
            instruction.acceptedStatus = ItemInstructionRVData.toAcceptanceStatus(statusMap[instruction.instructionId])
            instruction.instructionsSynced = true
        }
        order?.cart?.items?.dishes?.filterNotNull()?.forEach { dish ->
            dish.instruction?.let { instruction ->
                val id = instruction.instructionId
                if (id != null && statusMap.containsKey(id)) {
                    instruction.acceptedStatus = ItemInstructionRVData.toAcceptanceStatus(statusMap[id])
                    instruction.instructionsSynced = true
                }
            }
        }
        order?.let { orderMap[orderId] = it }
        viewModelScope.launch { doFiltering() }
    }

    /**
     * A null status does nothing. Non-order rows are always kept, and an order stays when its
     * status or its first rider's status equals the filter. The result gets a chip row pointing to
     * the neighbouring statuses and is then set on ordersData.
     */
    fun applyFilter(status: String?, items: List<ListItem>?) {
        var currentStatus = status
        if (status == null) return
        val sourceItems = items ?: allOrdersData.value?.data
        var hasOrders = false
        var filteredItems: List<ListItem> = emptyList()
        if (sourceItems != null) {
            val matching = ArrayList<ListItem>()
            for (entry in sourceItems) {
                var kept: ListItem? = entry
                if (entry is OrderItem) {
                    if (entry.status != status && entry.riderDetails?.firstOrNull()?.riderStatus != status) {
                        kept = null
                    }
                    // Set when the source holds any order at all, matched or not, so the chip row
                    // appears whenever orders exist.
                    hasOrders = true
                }
                if (kept != null) matching.add(kept)
            }
            filteredItems = matching
        }

        // Example: filter ACCEPTED with no accepted orders shows the PREPARING orders (and the
        // non-order rows) and posts PREPARING as the selected status.
        if (filteredItems.filterIsInstance<OrderItem>().isEmpty() && (status == "ARRIVED" || status == "ACCEPTED")) {
            val fallbackItems = items ?: allOrdersData.value?.data
            filteredItems = fallbackItems?.filter { it !is OrderItem || it.status == "PREPARING" } ?: emptyList()
            currentStatus = "PREPARING"
        } else if (status == "ARRIVED") {
            // Non-order rows have a null key, and sortedBy puts nulls first, so they move ahead of
            // the orders; the orders follow by showAt.
            filteredItems = filteredItems.sortedBy { (it as? OrderItem)?.orderItemViewModel?.showAt }
        }
        selectedStatus.postValue(currentStatus)

        if (hasOrders) {
            val itemsWithFilter = filteredItems.toMutableList()
            filteredItems = itemsWithFilter
            // The chip statuses start as PREPARING, READY and DISPATCHED. An ACCEPTED order adds
            // the localized tag_scheduled text, and a first rider with status ARRIVED (in any
            // case) adds ARRIVED.
            val statuses = mutableSetOf("PREPARING", "READY", "DISPATCHED")
            allOrdersData.value?.data?.forEach { entry ->
                val order = entry as? OrderItem
                if (order?.status == "ACCEPTED") {
                    statuses.add(ResourceUtils.getString(R.string.tag_scheduled))
                } else if (order?.riderDetails?.firstOrNull()?.riderStatus.equals("ARRIVED", true)) {
                    statuses.add("ARRIVED")
                }
            }
            val sortedStatuses = statuses.sortedWith(FilterStatusComparator())
            // A status missing from the list gives index -1. The previous chip is then empty and
            // the next chip is the first sorted status. ACCEPTED, for one, is never in the list,
            // since accepted orders add the tag_scheduled text instead.
            val index = sortedStatuses.indexOf(currentStatus)
            val neighbours = Pair(sortedStatuses.getOrNull(index - 1), sortedStatuses.getOrNull(index + 1))
            val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_base)

            val previous = neighbours.first
            // The previous chip carries a leading arrow and the next chip a trailing one. Each
            // chip's tag holds "order_filter" with its target status.
            val previousText = if (previous != null) {
                TextData(
                    text = getDisplayStatus(previous).toTitleCase().orEmpty(),
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                    textColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                    fontWeight = 600,
                    startIconData = IconData(
                        iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                        iconColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                        iconChar = ResourceUtils.getString(R.string.iconfont_arrow_previous_circle)
                    ),
                    drawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { },
                    tag = Pair("order_filter", previous),
                    bgConfigData = BgConfigData(
                        bckColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                        strokeWidth = R.dimen.sushi_spacing_pico,
                        cornerRadii = listOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
                        insets = listOf(-1, 0, 0, 0)
                    )
                )
            } else {
                null
            }

            val next = neighbours.second
            val nextText = if (next != null) {
                TextData(
                    text = getDisplayStatus(next).toTitleCase().orEmpty(),
                    textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_500),
                    textColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                    fontWeight = 600,
                    endIconData = IconData(
                        iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                        iconColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                        iconChar = ResourceUtils.getString(R.string.iconfont_arrow_next_circle)
                    ),
                    drawablePadding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini),
                    layoutConfigData = kotlin.jvm.internal.SharedKitHelpers.buildLayoutConfigData { },
                    tag = Pair("order_filter", next),
                    bgConfigData = BgConfigData(
                        bckColor = ResourceUtils.getColor(R.color.sushi_blue_500),
                        strokeWidth = R.dimen.sushi_spacing_pico,
                        cornerRadii = listOf(cornerRadius, cornerRadius, 0f, 0f, 0f, 0f, cornerRadius, cornerRadius),
                        insets = listOf(0, 0, -1, 0)
                    )
                )
            } else {
                null
            }

            // A missing side gets weight 0.
            itemsWithFilter.add(
                FilterSnippetData(
                    leftData = previousText,
                    rightData = nextText,
                    rightWeight = if (nextText == null) 0f else 1f,
                    leftWeight = if (previousText != null) 1f else 0f
                )
            )
        }
        // Assigned rather than posted, so the list is current before updateEmptyState reads it on
        // the next line.
        ordersData.value = Resource.success(filteredItems)
        updateEmptyState()
    }

    fun updateOrderStatus(orderId: String, onResult: ((String, Throwable) -> Unit)?) {
        viewModelScope.launch { }
    }

    /**
     * Picks the no-content state in this order: shown orders or a NORMAL load hide it, then
     * search, no network, a failed load (which is also shown as an error), and finally the
     * outlet's own state.
     */
    fun updateEmptyState() {
        val orderItems = ordersData.value?.data?.filterIsInstance<OrderItem>()
        if (orderItems != null && orderItems.isNotEmpty()) {
            showNoContent(null)
            return
        }
        val loader = loaderStateData.value
        if (loader?.status == Resource.Status.LOADING && loader.data == LoaderType.NORMAL) {
            showNoContent(null)
            return
        }
        if (!searchQuery.value.isBlank()) {
            showNoContent(NoContentViewStateMapper.forType(4))
        } else if (!NetworkUtils.isNetworkAvailable()) {
            showNoContent(NoContentViewStateMapper.forType(1))
        } else if (ordersData.value?.status == Resource.Status.ERROR) {
            showNoContent(NoContentViewStateMapper.forType(2))
            ordersData.value?.throwable?.let { showError(it) }
        } else {
            // The paused state is used only when the remote flag is on. Next comes an offline
            // outlet, then the communications config, and otherwise the online or offline state
            // according to outlet status.
            val state: NoContentViewStateData? =
                if (RemoteConfigFlags.isOutletStatusEmptyStateEnabled() && PreferencesManager.isOutletPaused()) {
                    OfflineStateFactory.buildNoContentViewState(10)
                } else if (!PreferencesManager.isOutletOnline()) {
                    OfflineStateFactory.buildNoContentViewState(6)
                } else if (communicationsData.value?.emptyStateConfig != null) {
                    communicationsData.value?.emptyStateConfig?.toViewStateData()
                } else {
                    if (PreferencesManager.isOutletOnline()) OfflineStateFactory.buildNoContentViewState(7) else OfflineStateFactory.buildNoContentViewState(6)
                }
            showNoContent(state)
        }
    }

    /**
     * True at the first cake message or cake image action on any dish; orders without dishes give
     * false.
     */
    fun hasSpecialInstruction(orderItem: OrderItem): Boolean {
        orderItem.cart?.items?.dishes?.forEach { dish ->
            dish?.instruction?.actions?.forEach { action ->
                if (action.name == Action.ACTION_CAKE_MESSAGE || action.isCakeImage) {
                    return true
                }
            }
        }
        return false
    }

    private fun fetchCustomerComplaint(orderId: String, showAlert: Boolean): Job? {
        var job: Job? = null
        // The completion handler receives this ViewModel and the order id, so the entry in
        // complaintOrderIds can be handled once the job ends.
        if (complaintOrderIds.add(orderId)) {
            // The id is added to complaintOrderIds before the launch, so a second alert for the
            // same order while a fetch is running starts no new job and returns null; the
            // completion handler receives the order id, so the set entry can be released for that
            // order.
            job = viewModelScope.launch { fetchCustomerIssueDetails(orderId, showAlert) }
            job.invokeOnCompletion(ComplaintFetchCompletionHandler(this, orderId))
        }
        return job
    }

    /**
     * Returns null when a fetch for the id is already in flight. Otherwise it returns the launched
     * job, whose completion handler receives this ViewModel and the id.
     */
    fun fetchOrder(orderId: String, showAlert: Boolean): Job? {
        var job: Job? = null
        if (orderFetchIds.add(orderId)) {
            job = viewModelScope.launch { fetchOrderDetailsCoroutine(this@OrdersVM, orderId, showAlert) }
            job.invokeOnCompletion(OrderFetchCompletionHandler(this, orderId))
        }
        return job
    }

    fun getOrderDetails(
        orderId: String,
        view: String = "",
        source: String? = null,
        trigger: String? = null,
        resId: String = PreferencesManager.getResId()
    ): LiveData<Any> = liveData { }

    /**
     * Accept parameters, with the dispatch time requested. A missing handover time or coordinate
     * becomes the text "null", as toString on a null value yields that.
     */
    fun getAcceptOrderParams(orderItem: OrderItem): HashMap<String, String> {
        val restaurant = PreferencesManager.getRestaurant()
        val params = HashMap<String, String>()
        params["get_dispatch_time"] = "1"
        params["tab_id"] = orderItem.id
        params["method"] = "deliverytabresponse"
        params["action"] = "accept"
        params["delivery_time"] = orderItem.handoverDetails?.time.toString()
        params["dest_lat"] = orderItem.creator?.address?.location?.latitude.toString()
        params["dest_lng"] = orderItem.creator?.address?.location?.longitude.toString()
        params["origin_lat"] = restaurant?.latitude.toString()
        params["origin_lng"] = restaurant?.longitude.toString()
        return params
    }

    fun getOrderTimeline(orderId: String, source: String?, trigger: String?): LiveData<Any> = liveData { }

    /**
     * A null catalogue id gives null. The sheet comes from the zmfeaturemenu feature: service_role
     * is put only when non-null, while res_id is always put. No fragment, or one that is not a
     * BottomSheetDialogFragment, gives null.
     */
    fun getMenuItemDetailsSheet(catalogueId: String?, serviceRole: String?, resId: String?): BottomSheetDialogFragment? {
        if (catalogueId == null) return null

        val fragment: Fragment? = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(featureManager, "zmfeaturemenu")?.getFragment(
            "MenuItemDetailsBottomSheet",
            Bundle().apply {
                putString("catalogue_id", catalogueId)
                if (serviceRole != null)
                    putString("service_role", serviceRole)
                putString("res_id", resId)
            }
        )
        return fragment as? BottomSheetDialogFragment
    }

    fun getOrderById(orderId: String): OrderItem? = orderMap[orderId]

    /** Fetches the order of [tabId] again (after an action on it); [isJumpEnabled] raises its alert as a new one does. */
    fun startOrderTask(tabId: String, isJumpEnabled: Boolean): Job? = fetchOrder(tabId, isJumpEnabled)

    /** Reruns the list filtering (the sections, the counts, the alerts) in the view model scope. */
    fun runFiltering() {
        viewModelScope.launch { doFiltering() }
    }

    /** Drops the order from the map and the local store; null when it was not there. */
    suspend fun removeOrderId(orderId: String): Unit? = RemoveOrderIdCoroutine(this, orderId).run()

    /**
     * Loads one order for the order detail screen: the cached copy while loading, then the
     * fetched order, or an error with the cached copy when the fetch fails.
     */
    fun fetchOrderViewDefault(
        orderId: String,
        status: String?,
        markdownParser: MarkdownParser?,
        filterKey: String?
    ): LiveData<Resource<OrderItem>> = liveData {
        // The loading state and the error state both carry the cached order, which is null if
        // orderMap does not hold it.
        emit(Resource.loading(getOrderById(orderId)))
        val result = repository.fetchNewOrder(orderId)
        val order = result.getOrNull()?.order
        if (order != null) {
            emit(Resource.success(order))
        } else {
            val error = result.exceptionOrNull()
            emit(Resource.error(error?.message, getOrderById(orderId), error))
        }
    }

    fun getCurrentSelectedOrder(): OrderItem? = selectedOrder

    /**
     * Example: "READY" returns readyCount, while "ARRIVED" or any other text returns -1.
     */
    internal fun getStatusCount(status: String): Int = when (status) {
        "ACCEPTED" -> acceptedCount
        "DISPATCHED" -> dispatchedCount
        "READY" -> readyCount
        "PREPARING" -> preparingCount
        "RETURN_ACK" -> returnAckCount
        else -> -1
    }

    /** Refetches the order (the past orders' order and search). */
    fun fetchOrderFlow(orderId: String): LiveData<Resource<OrderItem>> =
        fetchOrderViewDefault(orderId, null, null, null)

    /** The order's tax invoice (card action 47, "View tax invoice"), for the invoice page. */
    fun getTaxInvoiceHtml(orderId: String): LiveData<Resource<TaxInvoiceResponse>> =
        liveData { GetTaxInvoiceHtmlCoroutine(this@OrdersVM, orderId) }

    /** The order's compensation policy (card action 38), for the policy sheet. */
    fun fetchOrderLiveData(orderId: String, policyType: String, resId: String): LiveData<Resource<PolicyDetailsResponse?>> =
        liveData {
            emit(Resource.loading(null))
            val result = repository.getPolicyDetails(orderId, policyType, resId)
            emit(Resource.create(result.getOrNull(), result.exceptionOrNull()?.message))
        }

    /**
     * Query params of the auto turn-on reject (card action 2, OrderCardInteraction.updateAutoTurnOn):
     * the reject params (OrderDetailsApi.buildQueryParams / getRejectOrderParams) in the same order,
     * so the request carries the decline method and action: rejection message id, items,
     * confirmed, replacement flow, auto turn-on time and option id; no source screen.
     */
    fun buildQueryParams(
        orderId: String,
        autoTurnOnDuration: Int,
        selectedSlotId: List<String>?,
        keepInventoryForAllItems: Boolean,
        showInventory: Boolean,
        afterSeconds: String,
        forTodayOrNext: String
    ): HashMap<String, String> = getRejectOrderParams(
        orderId, autoTurnOnDuration, selectedSlotId, keepInventoryForAllItems, showInventory,
        afterSeconds, forTodayOrNext, null
    )

    fun getOrderSummary(orderId: String): LiveData<Any> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) { }

    /** The scheduled orders with out of stock items that the out of stock alert lists. */
    var pendingItems: List<com.application.services.partner.order.models.ScheduledOrderOosModel>? = null

    /** Sets [meta] on the order (loading, then success or error). */
    @Suppress("UNCHECKED_CAST")
    fun updateOrderMeta(orderId: String, meta: Map<String, String>): LiveData<Any> =
        liveData<Resource<com.application.services.partner.data.model.BaseResponse>>(viewModelScope.coroutineContext) {
            updateOrderMeta(this, orderId, meta)
        } as LiveData<Any>

    companion object {
        /** The instruction update of one order, as the support instructions screen sends it. */
        fun createInstructionRequest(orderId: String, items: List<InstructionResponse>): InstructionRequest =
            InstructionRequest(orderId, items)

        /** The text of the orders screen's status strip (downtime or info message). */
        fun buildStatusText(text: String): TextData = TextData(
            text = text,
            textSize = ResourceUtils.getDimension(R.dimen.sushi_textsize_300),
            textColor = ResourceUtils.getColor(R.color.sushi_white)
        )

        // ViewModelProvider returns the instance it already holds for this owner. The factory
        // therefore builds one only on the first request, and callers with the same owner share
        // it.
        fun getInstance(owner: ViewModelStoreOwner): OrdersVM {
            val vmFactory = OrderViewModelFactory(MerchantApp.getInstance())
            return ViewModelProvider(owner, vmFactory)[OrdersVM::class]
        }

        // RETURN_CANCELLED orders get the return-cancelled title and icon, and any other status
        // gets the rejected ones. The order id is the bar's id, and the last argument is
        // "RETURN_CANCELLED" for both kinds.
        fun getRejectedOrderAeroBar(item: OrderItem): AeroBarRvData {
            val title = if (item.status == "RETURN_CANCELLED") {
                ResourceUtils.getString(OrderR.string.order_return_cancelled)
            } else {
                ResourceUtils.getString(R.string.order_rejected)
            }
            val subtitle = ResourceUtils.getFormattedString(R.string.order_id_placeholder, item.id)
            val actionText = ResourceUtils.getString(R.string.view)
            val returnCancelledIcon = ResourceUtils.getDrawable(R.drawable.ic_aerobar_return_cancelled)
            // The rejected icon is used when the order is not return-cancelled or when the
            // return-cancelled drawable is null.
            val icon = (if (item.status == "RETURN_CANCELLED") returnCancelledIcon else null)
                ?: ResourceUtils.getDrawable(R.drawable.ic_aerobar_rejected_order)
            return AeroBarRvData(item.id, null, icon, title, subtitle, actionText, false, "RETURN_CANCELLED")
        }
    }


    private val searchDelayLambda: (String) -> Long = { query ->
        if (query.isEmpty()) 0 else 400
    }

    private val listLayoutConfig: (LayoutConfigData.() -> Unit) = {
        marginTop = R.dimen.sushi_spacing_base
        marginBottom = R.dimen.sushi_spacing_extra

        paddingTop = R.dimen.sushi_spacing_base
        paddingBottom = R.dimen.sushi_spacing_base

        paddingStart = R.dimen.sushi_spacing_mini
        paddingEnd = R.dimen.sushi_spacing_base
    }

    private val itemLayoutConfig: (LayoutConfigData.() -> Unit) = {
        marginTop = R.dimen.sushi_spacing_base

        paddingTop = R.dimen.sushi_spacing_base
        paddingBottom = R.dimen.sushi_spacing_base

        paddingEnd = R.dimen.sushi_spacing_mini
        paddingStart = R.dimen.sushi_spacing_base

        marginBottom = R.dimen.sushi_spacing_extra
    }

    /**
     * Orders whose rider arrived on time (negated to false) sort before late ones, and non-orders
     * (null) sort before both.
     */
    private val applyFilterSortedByComparator = Comparator<ListItem> { a, b ->
        compareValues(
            (a as? OrderItem)?.orderItemViewModel?.isRiderArrivedOnTime()?.not(),
            (b as? OrderItem)?.orderItemViewModel?.isRiderArrivedOnTime()?.not()
        )
    }

    /**
     * Keeps the orders whose resId equals PartnerSettings.resId.
     */
    val filterA: (OrderItem) -> (Boolean) = { item ->
        item.resId == PartnerSettings.resId
    }

    val filterB: (OrderItem) -> (Boolean) = { item ->
        item.resId == PartnerSettings.resId
    }

    private val emptyListsA: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsB: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsC: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsD: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsE: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsF: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsG: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsH: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsI: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsJ: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    private val emptyListsK: () -> ArrayList<OrderItem> = {
        arrayListOf()
    }

    /**
     * Oldest placed order first.
     */
    private val sortAComparator = Comparator<OrderItem> { a, b ->
        compareValues(a.orderItemViewModel.placedAtMillis, b.orderItemViewModel.placedAtMillis)
    }

    /**
     * Oldest complaint first; issues without a creation date sort before all others.
     */
    private val sortBComparator = Comparator<OrderItem> { a, b ->
        compareValues(
            a.serviceRecovery?.customerIssue?.creationDate,
            b.serviceRecovery?.customerIssue?.creationDate
        )
    }

    /**
     * The callback gets either the contact or the error, never both, on viewModelScope's main
     * dispatcher. If the ViewModel is cleared first, the coroutine is cancelled and the callback
     * may not run.
     */
    fun callCustomerClicked(phoneNumber: String, callback: (String?, Throwable?) -> Unit) {
        viewModelScope.launch {
            repository.getCustomerContact(phoneNumber)
                .onSuccess {
                    callback(it, null)
                }
                .onFailure {
                    callback(null, it)
                }
        }
    }

    /**
     * A returned order replaces the entry under the acted item's id. With none, stage 19 leaves
     * the map alone and any other stage removes the order through removeOrderId on IO. The
     * filtering reruns in every case.
     */
    private suspend fun handleOrderActionResponse(
        response: OrderStatusUpdateResponse, item: OrderItem, toOrderStage: Int
    ) {
        response.order?.let { order ->
            orderMap[item.id] = order
        } ?: when (toOrderStage) {
            // stage 19 keeps the order when no updated order came back
            19 -> Unit
            else -> withContext(Dispatchers.IO) {
                removeOrderId(item.id)
            }
        }
        runFiltering()
    }


    // Emits (action, item, position) after an order action succeeded or was queued
    val orderActionSuccessEvent = LiveEvent<Resource<Triple<Int, OrderItem, Int>>>()


    /**
     * Orders whose refresh (refreshOrder) is under way: freed when it ends (RemovePendingFetchHandler) and by ClearSeenOrdersJob.
     */
    val actionOrderIds = mutableSetOf<String>()

    /**
     * Open-issue count and aerobars, both posted by OpenIssuesJob.
     */
    private val alertCountLiveData = MutableLiveData<Int>()
    private val alertsLiveData = MutableLiveData<List<Any>?>()


    /**
     * Runs one card action. It posts loading on the item's action result and calls the repository,
     * then posts success (also for "queued") or an error. In both cases it passes the response to
     * handleOrderActionResponse on IO. A null response or a failed call posts only an error and
     * leaves the order untouched.
     */
    class OrderActionClicked(private val item: OrderItem,private val index: Int,
                             private val vm: OrdersVM,private val map: Map<String, String>,private val position: Int) {

        suspend fun run() {
            item.actionResultEvent().postValue(Resource.loading(
                OrderCardActionResult(action = index, dialogData = null)
            ))

            vm.repository.orderActionClicked(index, item, map).onSuccess { result ->
                if (result != null) {
                    val parsed: OrderStatusUpdateResponse = result

                    val rejectionFeedback = parsed.rejectionFeedbackInfo
                    // supportDialogData wins over dialogData, and a present rejectionFeedbackInfo
                    // drops the dialog entirely.
                    val dialogData = parsed.supportDialogData ?: parsed.dialogData

                    // Update UI State
                    if (parsed.status.equals("success", ignoreCase = true) || parsed.status.equals(
                            "queued",
                            ignoreCase = true
                        )
                    ) {

                        item.actionResultEvent().postValue(
                            Resource.success(
                                OrderCardActionResult(
                                    action = index,
                                    dialogData = if (rejectionFeedback != null) null else dialogData,
                                    rejectionFeedbackInfo = rejectionFeedback
                                )
                            )
                        )
                        vm.orderActionSuccessEvent.postValue(Resource.success(Triple(index, item, position)))

                    } else {
                        //failure
                        item.actionResultEvent().postValue(
                            Resource.error(
                                parsed.message,
                                OrderCardActionResult(
                                    action = index,
                                    dialogData = if (rejectionFeedback != null) null else dialogData,
                                    rejectionFeedbackInfo = rejectionFeedback
                                )
                            )
                        )

                    }

                    // Handle business logic on background
                    withContext(Dispatchers.IO) {
                        // Runs for every other status too, so the returned order, or the removal,
                        // applies whatever the status.
                        handleActionResult(parsed, vm, item, index)
                    }
                } else {
                    item.actionResultEvent().postValue(
                        Resource.error(
                            null,
                            OrderCardActionResult(action = index, dialogData = null)
                        )
                    )
                }
            }.onFailure { error ->
                item.actionResultEvent().postValue(
                    Resource.error(
                        error.message,
                        OrderCardActionResult(action = index, dialogData = null)
                    )
                )
            }
        }

        private suspend fun handleActionResult(
            parsed: OrderStatusUpdateResponse,
            vm: OrdersVM,
            item: OrderItem,
            index: Int
        ) {
            vm.handleOrderActionResponse(parsed, item, index)
        }
    }






    /**
     * Clears every refresh guard at once, so refreshOrder accepts each id again.
     */
    class ClearSeenOrdersJob(private val vm: OrdersVM) {
        fun run() {
            vm.actionOrderIds.clear()
        }
    }

    /**
     * Collects active order ids into fetchedTabIds. A success empties
     * PartnerNetworkCache.pendingKeys even when no data came back.
     */
    class ActiveOrdersJob(private val vm: OrdersVM,private val fetchedTabIds: MutableSet<String>,private val errorRef: Ref.ObjectRef<String?>) {

        suspend fun run() {
            // Fetch active orders from repository
            val activeResult = vm.repository.getAllActiveOrderIds()
                if (activeResult.status == Resource.Status.SUCCESS) {
                    PartnerNetworkCache.pendingKeys.clear()
                    activeResult.data?.let { response ->
                        val ordersList = response.orderEntityList?.filter { !it.orderId.isNullOrBlank() }?.mapNotNull { it.orderId } ?: emptyList()
                        fetchedTabIds.addAll(ordersList)
                    }
                }
            // Any message the result carries, even from a success, is written to errorRef and
            // overwrites an earlier one.
            activeResult.message?.let { errorRef.element = it }
        }

    }

    /**
     * Collects cancelled order ids into currentCancelledIds. Unlike ActiveOrdersJob, it leaves
     * pendingKeys alone.
     */
    class CancelledOrdersJob(private val vm: OrdersVM,private val currentCancelledIds: MutableSet<String>,private val errorMessage: Ref.ObjectRef<String?>) {

        suspend fun run() {
                // Fetch cancelled orders from repository
                val cancelledResult = vm.repository.getCancelledOrderIds()

            if (cancelledResult.status == Resource.Status.SUCCESS) {
                cancelledResult.data?.let { response ->
                    val ordersList = response.orderEntityList?.filter { !it.orderId.isNullOrBlank() }?.mapNotNull { it.orderId } ?: emptyList()
                    currentCancelledIds.addAll(ordersList)
                }
            }
            // Same message rule as in ActiveOrdersJob.
            cancelledResult.message?.let { errorMessage.element = it }
        }

    }

    /**
     * Refilters three seconds later, if the given scope is still active by then.
     */
    class DelayedRefreshJob(private val vm: OrdersVM) {
        suspend fun run(scope: CoroutineScope) {
            delay(3000L)
            if (scope.isActive)
                vm.runFiltering()
        }


    }

    /**
     * Requests open issues tagged aerobar with status 1, created since the start of the complaints
     * window. On success it posts the count and the aerobars and collects each non-blank order id.
     * For ids whose redressalType contains "init", it fetches the complaint details without an
     * alert.
     */
    class OpenIssuesJob(private val vm: OrdersVM,private val currentOpenComplaintIds: MutableSet<String>,private val errorMessage: Ref.ObjectRef<String?>) {

        suspend fun run() {
            val params = HashMap<String, String>().apply {
                this["select"] = "order_id,expired_at,issue_type,request_meta"
                this["tag"] = "aerobar"
                this["status"] = "1"
            }
            // The window reaches defaultComplaintsDuration days back, or 15 days without a
            // customer response or duration; Calendar.add moves into the previous month when
            // needed.
            val ruleTime = Calendar.getInstance().apply {
                val complaintsDays =
                    AppPreferences
                        .getCustomerResponse()?.defaultComplaintsDuration
                        ?: 15
                add(Calendar.DAY_OF_MONTH, -complaintsDays)
            }

            // A format failure is logged, and created_at is then left out of the request.
            try {
                val formattedTime =
                    AppUtils.createDateFormat(null).format(ruleTime.time)
                        .takeIf { it.isNotBlank() }
                // A blank formatted date is also left out.
                formattedTime?.let { params["created_at"] = it }
            } catch (e: Exception) {
                l0.J("MerchantLogger", "Error occured", e)
            }

            // Fetch data
            val openComplaintsResult = vm.repository.getOpenIssueOrderIds(params)

            if (openComplaintsResult.status == Resource.Status.SUCCESS) {
                openComplaintsResult.data?.let { customerIssuesResponse ->
                    vm.alertCountLiveData.postValue(customerIssuesResponse.count)
                    vm.alertsLiveData.postValue(customerIssuesResponse.metaData?.aerobars)

                    customerIssuesResponse.orderEntityList?.forEach { complaint ->
                        complaint?.orderID?.takeIf { it.isNotBlank() }?.let { orderId ->
                            currentOpenComplaintIds.add(orderId)
                            complaint.requestMeta?.let { requestMeta ->
                                if (requestMeta.redressalType?.contains("init") == true)
                                    // fetchCustomerComplaint's id set keeps an id already in
                                    // flight from being fetched again.
                                    vm.fetchCustomerComplaint(orderId, false)

                            }
                        }
                    }

                }
            }
            // The message is written even after a success, as in the other jobs.
            openComplaintsResult.message?.let { errorMessage.element = it }
        }

    }

    // Last, after every property above is set: the first fetch may post to them at once.
    init {
        // The first refresh starts as soon as the ViewModel is built, with the NORMAL loader type.
        fetchOrders(LoaderType.NORMAL)
        // The StateFlow emits its current "" on collection, so the filtering runs once 300 ms
        // after creation. After that, typing "a", "ab", "abc" within 300 ms of each other reruns
        // it only once, for "abc", and a value equal to the last one passed is dropped.
        searchQuery
            .debounce { 300L }
            .distinctUntilChanged()
            .onEach { doFiltering() }
            .launchIn(viewModelScope)
    }
}
