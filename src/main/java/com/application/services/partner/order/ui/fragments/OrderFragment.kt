package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.login.ResStatusToggleResponse
import com.application.services.partner.order.databinding.FragmentOrderBinding
import com.application.services.partner.order.ui.OrderCardHost
import com.application.services.partner.order.ui.OrderScreenObserver
import com.application.services.partner.order.ui.viewrenderers.FilterSnippetVR
import com.application.services.partner.order.ui.viewrenderers.OrderItemCardVR
import com.application.services.partner.order.utils.EnableBluetoothActivityContract
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.order.viewmodels.GetDelayDataCoroutine
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.fetchConflictedScheduledOrders
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.LoadState
import com.application.services.partner.ui.viewmodels.NotificationCentreViewModel
import com.application.services.partner.ui.viewmodels.PartnerViewModelFactory
import com.application.services.partner.ui.viewmodels.TabbedActivityViewModel
import com.application.services.partner.ui.viewrenderers.CarouselBannerVR
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.SwitchButton
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The orders tab: the live orders of the outlet from [OrdersVM] in one list, with the status
 * tabs above it (tapping a tab filters the list, scrolling highlights the tab of the first visible
 * order), pull to refresh, the empty and offline states, the outlet's online switch and the notification bell.
 */
class OrderFragment : TabsBaseFragment(), CompoundButton.OnCheckedChangeListener, ResStatusToggleBottomSheet.Callback2,
    KPTDelayBottomSheet.KPTDelaySelectedListener, TimeSelectorBottomSheet.TimeSelectionListener, OrderActionListener,
    OrderStatusListener {

    var binding: FragmentOrderBinding? = null

    var ordersViewModel: OrdersVM? = null

    // The main screen's view model (aerobars, notification count, outlet status).
    var restaurantViewModel: TabbedActivityViewModel? = null

    var notificationCentreViewModel: NotificationCentreViewModel? = null

    var searchView: SearchView? = null

    // The bell animation started by a tap on the header.
    var animator: ValueAnimator? = null

    // True while a tab tap scrolls the list, so the scroll does not move the tab highlight.
    var isUserScrolling = false

    var printOrderManager: PrintOrderManager? = PrintOrderManager.getInstance()

    // Turning Bluetooth on for a card's print; once on, the order is printed (OrderFragmentListener).
    val enableBluetoothLauncher: ActivityResultLauncher<Pair<OrderItem?, String?>> =
        registerForActivityResult(EnableBluetoothActivityContract()) { OrderFragmentListener(this).onActivityResult(it) }

    val bannerRenderer = CarouselBannerVR()

    private var pollingJob: Job? = null

    private val clickActionHandler by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "order_screen")
    }

    // The cards' host: their actions, and those of the sheets shown over them, run there.
    private val cardInteraction by lazy { OrderCardHost(this) { mAdapter } }

    val mAdapter: ListAdapter by lazy {
        // The filter row under a status's orders (FilterSnippetVR): a tap shows the orders of the status it names.
        ListAdapter(listOf(OrderItemCardVR(cardInteraction, lifecycleScope, clickActionHandler), bannerRenderer,
            FilterSnippetVR { ordersViewModel?.applyFilter(it, null) }))
    }

    override fun getStubLayoutId(): Int = R.layout.fragment_order

    override fun onStubViewCreated(view: View, bundle: Bundle?) {
        binding = FragmentOrderBinding.bind(view)
        ListUtils2.livePreview = java.lang.ref.WeakReference(this)
        val activity = requireActivity()
        ordersViewModel = OrdersVM.getInstance(activity)
        restaurantViewModel = ViewModelProvider(activity, PartnerViewModelFactory(activity))[TabbedActivityViewModel::class.java]
        notificationCentreViewModel = ViewModelProvider(activity, PartnerViewModelFactory(activity))[NotificationCentreViewModel::class.java]

        binding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = mAdapter
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        isUserScrolling = false
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (!isUserScrolling) updateTabHighlight(recyclerView = recyclerView)
                }
            })
            swipeRefresh.setOnRefreshListener(OrderFragmentListener(this@OrderFragment))
            tabLayout.addOnTabSelectedListener(OrderTabSelectedListener(this@OrderFragment))
            // The status tabs: a tab's button shows its status's orders (OrderTabClickListener); OrderTabsObserver counts them.
            listOf("PREPARING", "READY", "DISPATCHED").forEach { status ->
                val tab = tabLayout.newTab().setTag(status)
                val button = layoutInflater.inflate(R.layout.button_item, tabLayout, false) as ZButton
                button.setDebouncedClick(OrderTabClickListener(this@OrderFragment, tab))
                tabLayout.addTab(tab.setCustomView(button), tabLayout.tabCount == 0)
            }
            errorInfoButton.setDebouncedClick(SecondaryClickListener(this@OrderFragment))
            bellIcon.setDebouncedClick(NotificationCentreClickListener(this@OrderFragment))
            delayedOrdersBanner.bannerLayout.setOnClickListener { DelayedPillClickListener(this@OrderFragment)(it, it) }
        }
        mAdapter.registerAdapterDataObserver(OrderAdapterObserver(this))

        val owner = viewLifecycleOwner
        ordersViewModel?.apply {
            orders.observe(owner, Observer(OrderTabsObserver(this@OrderFragment, getString(R.string.tag_scheduled, ""), getString(R.string.tag_in_prep),
                getString(R.string.tag_ready), getString(R.string.picked_up), getString(R.string.tag_returned), getString(R.string.rider_has_arrived, ""))))
            loaderState.observe(owner, Observer { OrderRefreshObserver(this@OrderFragment).invoke(it) })
            statusMessage.observe(owner, Observer { OrderErrorObserver(this@OrderFragment).invoke(it) })
            orderEvent.observe(owner, Observer { OrderTabHighlighter(this@OrderFragment).invoke(it) })
            noContentStateEvents.observe(owner, Observer { OrderFragmentNoContentObserver(this@OrderFragment).invoke(it) })
            communications.observe(owner, Observer { CommunicationsDataObserver(this@OrderFragment).invoke(it) })
            // Scheduled orders holding out-of-stock dishes: the OOS alert lists them (OrderScreenObserver kind 2).
            liveData { fetchConflictedScheduledOrders(this@apply) }.observe(owner, OrderScreenObserver(this@OrderFragment, 2))
            // The delayed orders pill counts the delayed orders; its tap lists them (DelayedOrderListBottomSheet).
            itemsLiveData.observe(owner, Observer { DelayedOrdersCountUpdater(this@OrderFragment)(it?.mapTo(java.util.TreeSet()) { p -> p.second.toLong() }) })
        }
        restaurantViewModel?.statusToggleData?.observe(owner, Observer { ResStatusToggleObserver(this).invoke(it); updateResStatusToggle() })
        // The served banners of the orders tab go into the orders list.
        restaurantViewModel?.orderBannerData?.observe(owner, Observer { OrderCarouselHandler(this).invoke(it) })
        updateResStatusToggle()
    }

    /** Sets the online switch to the stored status without handing that change on. */
    fun updateResStatusToggle() {
        binding?.root?.findViewById<SwitchButton>(R.id.resStatusToggle)?.apply {
            setOnCheckedChangeListener(null)
            isChecked = PartnerSettings.deliveryEnabled
            setOnCheckedChangeListener(this@OrderFragment)
        }
    }

    /** The online switch: going online is sent at once, going offline opens the status sheet (OrderToggleRunnable). */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.post(OrderToggleRunnable(isChecked, this, 0))
    }

    override fun getToggleStatus(): LiveData<Resource<Pair<Int, ResStatusToggleResponse>>>? = restaurantViewModel?.toggleStatusEvent

    /** The status sheet closed without a choice: the switch shows the stored status again. */
    override fun onSheetDismissed() = updateResStatusToggle()

    /** Sends the status chosen on the sheet (with reason and return time), as the main screen does. */
    override fun onStatusToggled(
        itemPosition: Int, resStatus: Int, reasonId: Int, value: Int, dateTime: String?, note: String?, extra: String?
    ) {
        restaurantViewModel?.showErrorState(resStatus, dateTime, note.orEmpty(), reasonId, value, itemPosition, extra)
    }

    override fun onDestroyView() {
        pollingJob?.cancel()
        animator?.cancel()
        animator = null
        binding = null
        super.onDestroyView()
    }

    /** Keeps the list's last rows clear of the bottom navigation bar. */
    fun applyNavInset() {
        binding?.recyclerView?.apply {
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra))
        }
    }

    fun onPullToRefresh() {
        ordersViewModel?.fetchOrders(LoadState.PULL_TO_REFRESH)
    }

    /** Reloads the live orders (the delivery admin-status sheet asks for it before its own retry). */
    fun retryOrders() {
        ordersViewModel?.fetchOrders(LoadState.RETRY)
    }

    /** Back from a search: the tabs come back and the search results go. */
    fun onSearchCleared() {
        binding?.tabLayout?.isVisible = true
        binding?.searchResultsView?.isVisible = false
    }

    /** Refreshes the orders every [interval] ms while [shouldPoll] (the socket is down). */
    fun startPolling(interval: Long, shouldPoll: Boolean) {
        pollingJob?.cancel()
        if (!shouldPoll) return
        pollingJob = viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                delay(interval)
                ordersViewModel?.fetchOrders(LoadState.AUTO_REFRESH)
            }
        }
    }

    /** A selected status tab (tagged [tag]): the list scrolls to the first order in that status. */
    fun highlightOrderTab(tag: String) {
        val position = mAdapter.currentList.indexOfFirst { (it as? OrderItem)?.status == tag }
        if (position >= 0) (binding?.recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
    }

    /** Moves the tab highlight to the status of the first visible order (the indicator only: selecting would scroll back). */
    fun updateTabHighlight(recyclerView: RecyclerView) {
        val position = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val status = (mAdapter.currentList.getOrNull(position) as? OrderItem)?.status ?: return
        val tabLayout = binding?.tabLayout ?: return
        val index = ListUtils2.findTabIndexByTag(tabLayout, status)
        if (index >= 0) tabLayout.setScrollPosition(index, 0f, true)
    }

    /** Shows the strip above the list while there is a strip banner. */
    fun showStripBanner(banner: ZMStripBanner?) {
        binding?.posStripView?.isVisible = banner != null
    }

    /** The delay sheet's time: the card's order is marked delayed by [apiTime] minutes. */
    override fun onDelaySelected(position: Int, orderId: String, apiTime: String) {
        ordersViewModel?.let { vm -> vm.getOrderById(orderId)?.let { vm.performOrderAction(33, it, position, mapOf("pickup_delay_mins" to apiTime)) } }
    }

    /** The order's delay options (the delay sheet's times). */
    override fun fetchPickupDelay(orderId: String): LiveData<Resource<PickupDelayResponse>> =
        liveData { ordersViewModel?.let { GetDelayDataCoroutine(it, orderId).run(this) } }

    /** The time chosen for an overdue self-delivery order: the order is marked delayed by it. */
    override fun onTimeSelected(pos: Int, timeInMins: Int, orderId: String) = onDelaySelected(pos, orderId, timeInMins.toString())

    /** The rider temperature's confirm runs through the cards' host. */
    override fun onOrderAction(position: Int, action: String?) = cardInteraction.onOrderAction(position, action)

    /** A delayed order picked on the delayed orders sheet ([count]: its position in the list): the list shows it. */
    override fun onOrderStatusChanged(count: Int, selectedTab: String) {
        binding?.recyclerView?.scrollToPosition(count)
    }
}
