package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.OrderItemWithInstAndPrice
import com.application.services.partner.data.model.order.PastOrderRiderRvData
import com.application.services.partner.order.databinding.FragmentOrderDetailBinding
import com.application.services.partner.order.ui.viewrenderers.OrderItemWithInstAndPriceRenderer
import com.application.services.partner.order.ui.viewrenderers.PastOrderRiderViewRenderer
import com.application.services.partner.order.utils.EnableBluetoothActivityContract
import com.application.services.partner.order.utils.PrintOrderManager
import com.application.services.partner.order.viewmodels.FunctionObserver
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.order.viewmodels.PastOrdersDetailVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.ui.viewinteractions.ViewInteractionListener
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewrenderers.RecyclerViewRenderer
import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TagTextModel
import com.application.services.partner.ui.viewrenderers.TagTextVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.snippet.TwoTextHorizontalVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setDebouncedClick
import kotlinx.coroutines.launch

/**
 * The detail page of one order: the order is loaded by id ("order_id"), its detail rows are
 * curated by [PastOrdersDetailVM] and shown in a list, with a progress view while loading and
 * the no-content view on errors.
 */
class OrderDetailFragment : BaseFragment(), ItemActionListener {

    var binding: FragmentOrderDetailBinding? = null

    // The activity's orders view model, which keeps the selected order.
    val viewModel: OrdersVM by lazy { OrdersVM.getInstance(requireActivity()) }

    var pastOrdersDetailVM: PastOrdersDetailVM? = null

    var orderSupportListener: OrderSupportListener? = null

    // Takes the order's support issue (the help button without a deeplink): the screen the details are shown in, else the activity.
    var supportListener: OrderSupportListener? = null

    var selectedOrder: OrderItem? = null

    var orderId: String = ""
    var status: String? = null
    var sourceScreen: String? = null
    var resId: String? = null

    val mAdapter: ListAdapter by lazy {
        ListAdapter(listOf(SimpleTextViewVR(this), TwoTextIconVR(), TagTextVR(null, this), SpaceVR(), TwoTextHorizontalVR(this), OrderItemWithInstAndPriceRenderer(this), PastOrderRiderViewRenderer(this), RecyclerViewRenderer(OrderDetailGalleryListener(this))))
    }

    // Observes the order load: progress, the detail list and the support listener.
    val loadingObserver: FragmentStateObserver by lazy { FragmentStateObserver(this, 0) }

    val actionHandler: Lazy<ClickActionHandler> = lazy {
        ClickActionHandler(activity as? ViewInteractionListener, this, "order_details_screen")
    }

    val printOrderManager: Lazy<PrintOrderManager?> = lazy { PrintOrderManager.getInstance() }

    // Storage permission for saving the order images; the result goes to FragmentListenerAdapter.
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { FragmentListenerAdapter(this, 1).onActivityResult(it) }

    // Turning Bluetooth on for a print; once on, the order is printed (FragmentCallbacks).
    val enableBluetoothLauncher: ActivityResultLauncher<Pair<OrderItem?, String?>> =
        registerForActivityResult(EnableBluetoothActivityContract()) { FragmentCallbacks(this).onActivityResult(it) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        supportListener = parentFragment as? OrderSupportListener ?: context as? OrderSupportListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString(ORDER_ID, "")
            status = it.getString(STATUS)
            sourceScreen = it.getString(SOURCE_SCREEN)
            resId = it.getString(RES_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val b = FragmentOrderDetailBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pastOrdersDetailVM = ViewModelProvider(this, OrderViewModelFactory(requireContext()))[PastOrdersDetailVM::class.java]
        binding?.recyclerView?.run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        val emptyState = OrderDetailEmptyStateObserver(this)
        pastOrdersDetailVM?.connectionState?.observe(viewLifecycleOwner, Observer { emptyState(it) })
        // An order updated on the customer issue screens (the shared selected order) is shown again in its new state.
        CustomerIssuesSharedViewModel.obtain(activity)?.selectedOrder?.observe(viewLifecycleOwner, FunctionObserver(OrderDetailItemClickHandler(this)))
        OrderDetailRefreshAction(this).invoke(0)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Shows the loaded order: its detail rows are curated and submitted to the list. */
    fun buildUI(order: OrderItem?) {
        val item = order ?: return
        // The help button shows the order's help chat config; its tap opens the config's link or starts the issue flow.
        binding?.sushiButton?.apply {
            isVisible = item.helpChatConfig != null
            text = item.helpChatConfig?.rightButton?.text
            setDebouncedClick(OrderDetailClickLambda(item, this@OrderDetailFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch { OrderItemsLoadCoroutine(this@OrderDetailFragment, item).load() }
    }

    /**
     * The status row's timeline link (its right text, action 45 as its tag) opens the order's timeline; the
     * compensation policy link (a text row's action 3) loads the order's policy, with the progress view, and opens its sheet.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        val order = selectedOrder ?: return
        when {
            (item as? TagTextModel)?.rightText?.tag == 45 ->
                showDialog(OrderTimelineBottomSheet.newInstance(order.id, "order_details_screen", AppPreferences2.resId))
            (item as? SimpleStringModel)?.extraData == 3 ->
                viewModel.fetchOrderLiveData(order.id, order.rejectionDetails?.policyType ?: "refund", AppPreferences2.resId).run {
                    observe(viewLifecycleOwner, FunctionObserver(OrderDetailLoadingObserver(this@OrderDetailFragment)))
                    observe(viewLifecycleOwner, FragmentLiveDataObserver2(this@OrderDetailFragment, 1))
                }
        }
    }

    /**
     * A tapped text of a row ("left"/"right") runs its action (the text's tag): 8 calls the customer (the number
     * is asked for), 37 prints the bill; the rider row's call button calls the rider, its map button tracks the rider;
     * a dish's image instruction ("53") is downloaded once storage access is granted (FragmentListenerAdapter).
     */
    override fun onItemChanged(item: ListItem?, position: Int, payload: String?) {
        val order = selectedOrder ?: return
        val text = (item as? TwoTextHorizontalData)?.let { if (payload == "left") it.leftText else it.rightText }
        when {
            text?.tag == 8 -> viewModel.callCustomerClicked(order.id.orEmpty(), OrderDetailErrorHandler(this))
            text?.tag == 37 -> printOrderManager.value?.checkBluetoothAndPrint(
                order, enableBluetoothLauncher, requireContext(), lifecycle.coroutineScope.coroutineContext,
                viewLifecycleOwner, "pint_type_bill", parentFragmentManager
            )
            payload == "53" -> (item as? OrderItemWithInstAndPrice)?.cakeItemImageInstruction?.instructionImages?.firstOrNull()?.url?.let {
                pastOrdersDetailVM?.dateRange = it to order.id
                PermissionRequester(this).invoke(0)
            }
            payload == "call_rider" -> AppUtils2.dialPhoneNumber(requireContext(), (item as? PastOrderRiderRvData)?.phone)
            payload == "track_rider_location" -> order.orderItemViewModel.getFirstRiderDetails().let {
                showDialog(RiderLocationFragment.newInstance(order.id, it?.phone, it?.name, it?.image))
            }
        }
    }

    /** Starts the support issue flow of the order (the help button without a deeplink). */
    suspend fun launchIssueCoroutine(orderItem: OrderItem?) {
        orderDetailIssueCoroutine(this, orderItem)
    }

    companion object {
        const val ORDER_ID = "order_id"
        const val STATUS = "status"
        const val SOURCE_SCREEN = "arg_source_screen"
        const val RES_ID = "res_id"
        const val CALLBACK_DATA = "callback_data"
        const val EXTRA_ARGS = "extra_args"
        const val ORDER_DETAIL = "order_detail"
        const val BILLING_DATE = "billing_date"

        fun newInstance(
            orderId: String,
            source: String? = null,
            callbackData: Bundle? = null,
            extraArgs: Bundle? = null,
            orderDetail: String? = null,
            billingDate: String? = null
        ): OrderDetailFragment = OrderDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ORDER_ID, orderId)
                putString(SOURCE_SCREEN, source)
                putBundle(CALLBACK_DATA, callbackData)
                putBundle(EXTRA_ARGS, extraArgs)
                putString(ORDER_DETAIL, orderDetail)
                putString(BILLING_DATE, billingDate)
            }
        }
    }
}
