package com.application.services.partner.order.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.InstructionResponse
import com.application.services.partner.data.model.order.OrderInstructionRVData
import com.application.services.partner.data.model.order.OrderItem
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.application.services.partner.data.model.PickupDelayResponse
import com.application.services.partner.order.ui.fragments.KPTDelayBottomSheet
import com.application.services.partner.order.ui.fragments.NewOrdersListFragment
import com.application.services.partner.order.ui.fragments.OrderActionListener
import com.application.services.partner.order.ui.fragments.TimeSelectorBottomSheet
import com.application.services.partner.order.ui.fragments.NewOrdersPermissionRequester
import com.application.services.partner.order.ui.fragments.OrderFragment
import com.application.services.partner.order.ui.fragments.customerissues.RealtimeComplaintRefundBottomSheet
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.viewmodels.GetDelayDataCoroutine
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.DialogHost
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.showToastResId

/**
 * The card interaction of the live order lists ([fragment]: the orders tab, the new orders sheet): the cards'
 * actions run through [OrderCardInteraction]'s own steps on the activity's [OrdersVM]; sheets, screens, links and
 * order support go to the activity that hosts the lists, dialogs to the list's fragment.
 */
class OrderCardHost(private val fragment: BaseFragment, private val adapter: () -> ListAdapter?) : OrderCardInteraction,
    DialogHost by fragment,
    ViewInteractionListener by (fragment.requireActivity() as ViewInteractionListener),
    OrderSupportListener by (fragment.requireActivity() as OrderSupportListener), RealtimeComplaintRefundBottomSheet.RefundSheetListener,
    TimeSelectorBottomSheet.TimeSelectionListener, OrderActionListener, KPTDelayBottomSheet.KPTDelaySelectedListener {

    override val ordersViewModel: OrdersVM get() = OrdersVM.getInstance(fragment.requireActivity())

    override val itemAdapter: ListAdapter? get() = adapter()

    override fun getLifecycleOwner(): LifecycleOwner = fragment.viewLifecycleOwner

    override fun openOrderDetails(orderItem: OrderItem, source: String) = openOrderItem(orderItem)

    /** A confirmed action runs as the card's own button action. */
    override fun onActionConfirmed(actionType: Int, actionPosition: Int, orderItem: OrderItem, source: String?) =
        onOrderButtonAction(actionType, actionPosition, orderItem, source)

    /**
     * A card's print ([action]: the bill or the KOT) through the orders tab, which turns Bluetooth on for it first when
     * off; the other lists (the order-list link, the new orders sheet) print through the activity's orders tab.
     */
    override fun showOrderAction(orderItem: OrderItem, action: String) {
        val tab = fragment as? OrderFragment ?: fragment.requireActivity().supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<OrderFragment>().firstOrNull() ?: return
        tab.printOrderManager?.checkBluetoothAndPrint(
            orderItem, tab.enableBluetoothLauncher, tab.requireContext(), tab.lifecycle.coroutineScope.coroutineContext,
            tab.viewLifecycleOwner, action, tab.parentFragmentManager
        )
    }

    /**
     * A dish's image instruction tapped on a card ([feedback]: its url, "53"): downloaded through the new orders sheet's
     * storage permission request (FragmentListenerAdapter), as the order details do theirs.
     */
    override fun onFeedbackSubmitted(orderItem: OrderItem, feedback: String?) {
        val sheet = fragment as? NewOrdersListFragment ?: fragment.requireActivity().supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<NewOrdersListFragment>().firstOrNull() ?: return
        ordersViewModel.filterValues = feedback.orEmpty() to orderItem.id
        NewOrdersPermissionRequester(sheet).invoke(0)
    }

    // The lists follow the orders' new states from OrdersVM: these need nothing more here.
    override fun onOrderSelected(order: OrderItem) {}
    override fun onOrderReasonChosen(orderItem: OrderItem, reason: String) {}
    override fun onOrderCancelled(order: OrderItem) {}
    override fun onActionSelected(
        actionType: Int, actionPosition: Int, orderItem: OrderItem, itemIds: List<String>?,
        showActionReQuery: Boolean, actionTitle: String, actionMessage: String
    ) {}
    /** The instruction row's confirm: its answers are sent as the instructions sheet sends them, a failure toasted. */
    override fun onItemClicked(item: ListItem?, position: Int) {
        val instructions = (item as? OrderInstructionRVData)?.instructions?.map { it.instructions } ?: return
        val answers = instructions.map { InstructionResponse(it?.instructionId.orEmpty(), it?.acceptedStatus == "ACCEPTED", it?.actions?.firstOrNull()?.name, it?.entityType) }
        ordersViewModel.launchInstructionRequest(ordersViewModel.getInstructionRequest(item.id.orEmpty(), ArrayList(answers)),
            instructions.associate { it?.instructionId.orEmpty() to (it?.acceptedStatus == "ACCEPTED") })
            .observe(getLifecycleOwner()) { if (it.status == Resource.Status.ERROR) fragment.context?.let { c -> showToastResId(R.string.try_againg_text, c) } }
    }
    /** A live complaint row's give refund / deny: its realtime refund sheet, refunding or asking to dismiss. */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        val state = mapOf("positive_action_clicked" to "state_refunding", "negative_action_clicked" to "dismiss_complaint")[payload] ?: return
        val complaint = item as? ComplaintDetailRVData ?: return
        RealtimeComplaintRefundBottomSheet.newInstance(complaint.orderId, state, complaint.realtimeRefundActionData ?: return, this)
            .show(fragment.childFragmentManager, "RealtimeComplaintRefundBottomSheet")
    }

    // The sheet's complaint is a live complaint order; once refunded or dismissed it leaves the list (as its action alert does).
    override fun findOrderItem(orderId: String?): OrderItem? = orderId?.let { ordersViewModel.updatedOrderMap[it] }
    override fun onRefundRequested(orderId: String?) = onComplaintDismissed(orderId)
    override fun onComplaintDismissed(orderId: String?) { orderId?.let { ordersViewModel.removeUpdatedOrder(it) } }
    override fun handleClickAction(action: ClickAction): Boolean = false

    /** The time chosen for an overdue self-delivery order (the time selector): the order is marked delayed by it. */
    override fun onTimeSelected(pos: Int, timeInMins: Int, orderId: String) = onDelaySelected(pos, orderId, timeInMins.toString())

    /** The rider temperature's confirm (RBTConfirmationBottomSheet, [action]: the order id): the rider feedback is sent. */
    override fun onOrderAction(position: Int, action: String?) {
        ordersViewModel.getOrderById(action.orEmpty())?.let { ordersViewModel.performOrderAction(19, it, position, mapOf()) }
    }

    /** The delay sheet's time: the card's order is marked delayed by [apiTime] minutes. */
    override fun onDelaySelected(position: Int, orderId: String, apiTime: String) {
        ordersViewModel.getOrderById(orderId)?.let { ordersViewModel.performOrderAction(33, it, position, mapOf("pickup_delay_mins" to apiTime)) }
    }

    /** The order's delay options (the delay sheet's times). */
    override fun fetchPickupDelay(orderId: String): LiveData<Resource<PickupDelayResponse>> =
        liveData { GetDelayDataCoroutine(ordersViewModel, orderId).run(this) }
}
