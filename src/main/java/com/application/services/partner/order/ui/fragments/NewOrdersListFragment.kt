package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.data.model.order.DeliveryStatusRVData
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.order.databinding.FragmentNewOrdersListBinding
import com.application.services.partner.order.ui.OrderCardHost
import com.application.services.partner.order.ui.viewrenderers.ComplaintItemVR
import com.application.services.partner.order.ui.viewrenderers.DeliveryStatusViewRenderer
import com.application.services.partner.order.ui.viewrenderers.OrderInstructionRenderer
import com.application.services.partner.order.ui.viewrenderers.OrderItemCardVR
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.OrderActionsListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewrenderers.SectionHeaderVR
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch

/**
 * The new orders sheet: the alert orders (new, scheduled, cancelled, returned orders, delivery
 * status and instructions) of the orders view model under a coloured header. It sits in the
 * activity's bottom sheet; its close action collapses the sheet and stops the ring.
 */
class NewOrdersListFragment : BaseFragment(), OrderActionsListener, TimeSelectorBottomSheet.TimeSelectionListener, OrderActionListener,
    KPTDelayBottomSheet.KPTDelaySelectedListener {

    var binding: FragmentNewOrdersListBinding? = null

    var ordersViewModel: OrdersVM? = null

    // Whether the current alert list asks to ring.
    var shouldRing = false

    // Header colour of the current alert list.
    var alertColor = 0

    var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    // The message shown under the list once the first new order is due.
    var emptyView: View? = null

    val handler = Handler(Looper.getMainLooper())

    private val clickActionHandler by lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "new_orders_screen")
    }

    // The cards' host: their actions, and those of the sheets shown over them (the cancellation answer), run there.
    private val cardInteraction by lazy { OrderCardHost(this) { mAdapter } }

    val mAdapter: ListAdapter by lazy {
        ListAdapter(listOf(
            OrderItemCardVR(cardInteraction, lifecycleScope, clickActionHandler), SectionHeaderVR(),
            DeliveryStatusViewRenderer({ lifecycleScope.launch { deliveryStatusCoroutine(this@NewOrdersListFragment, it) } }, ::confirmAdAlertOff),
            OrderInstructionRenderer(cardInteraction), ComplaintItemVR(cardInteraction)
        ))
    }

    // Storage permission for saving the order images; the result goes to FragmentListenerAdapter.
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { FragmentListenerAdapter(this, 0).onActivityResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentNewOrdersListBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ordersViewModel = OrdersVM.getInstance(requireActivity())
        emptyView = binding?.emptyView
        binding?.recyclerView?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // The sheet's behaviour, when this screen is placed in a bottom sheet container.
        bottomSheetBehavior = (view.parent as? View)?.let { parent ->
            if ((parent.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>) {
                BottomSheetBehavior.from(parent)
            } else {
                null
            }
        }
        binding?.toolbar?.run {
            menu.add(0, R.id.app_bar_close, 0, R.string.dismiss)
            setOnMenuItemClickListener(FragmentCallbacks(this@NewOrdersListFragment))
        }
        ordersViewModel?.alerts?.observe(viewLifecycleOwner, NewOrdersListObserver(this, view))
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        binding = null
        emptyView = null
        super.onDestroyView()
    }

    /** The delivery status alert's turn-off: its dialog turns the outlet off, or its cancel keeps it on. */
    private fun confirmAdAlertOff(data: DeliveryStatusRVData) {
        val tag = data.refID.orEmpty()
        data.negativeActionDialogData?.showDialog(
            requireContext(),
            onPositiveButtonClick = { _, _ -> AdAlertOffConfirmListener(tag, this)(0) },
            onNegativeButtonClick = { _, _ -> data.positiveActionDialogData?.let { AdAlertCancelHandler(tag, this, it)(0) } }
        )
    }

    /** Confirms turning the ad alert back on: the outlet is switched on and the dialog shown. */
    suspend fun offlineConfirmation(dialogData: DialogData) {
        OfflineConfirmationCoroutine2(dialogData, this).run()
    }

    /** Turns the ad alert off (the outlet's delivery status off). */
    suspend fun disableAdAlert() {
        OfflineConfirmationCoroutine(this).run()
    }

    companion object {
        /** Shows the dialog that follows a successful status change. */
        fun handleOfflineSuccess(data: DialogData, fragment: NewOrdersListFragment) {
            fragment.context?.let { data.showDialog(it) }
        }

        /** Shows the dialog of a delivery status action. */
        fun showActionDialog(dialogData: DialogData, fragment: NewOrdersListFragment) {
            fragment.context?.let { dialogData.showDialog(it) }
        }
    }

    override fun onActionConfirmed(actionType: Int, actionPosition: Int, orderItem: OrderItem, source: String?) =
        cardInteraction.onActionConfirmed(actionType, actionPosition, orderItem, source)

    override fun onFeedbackSubmitted(orderItem: OrderItem, feedback: String?) = cardInteraction.onFeedbackSubmitted(orderItem, feedback)

    override fun onActionSelected(
        actionType: Int, actionPosition: Int, orderItem: OrderItem, itemIds: List<String>?,
        showActionReQuery: Boolean, actionTitle: String, actionMessage: String
    ) = cardInteraction.onActionSelected(actionType, actionPosition, orderItem, itemIds, showActionReQuery, actionTitle, actionMessage)

    override fun handleClickAction(action: ClickAction): Boolean = cardInteraction.handleClickAction(action)

    // The sheets shown over the cards (time selector, rider temperature, delay) answer through the cards' host.
    override fun onTimeSelected(pos: Int, timeInMins: Int, orderId: String) = cardInteraction.onTimeSelected(pos, timeInMins, orderId)
    override fun onOrderAction(position: Int, action: String?) = cardInteraction.onOrderAction(position, action)
    override fun onDelaySelected(position: Int, orderId: String, apiTime: String) = cardInteraction.onDelaySelected(position, orderId, apiTime)
    override fun fetchPickupDelay(orderId: String) = cardInteraction.fetchPickupDelay(orderId)
}
