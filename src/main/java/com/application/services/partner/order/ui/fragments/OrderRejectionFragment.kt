/*
 * Hosts the order rejection flow in a full-height bottom sheet that cannot be dragged. It first
 * fetches rejection info for the order held in its arguments. It then stacks child screens into
 * R.id.container: a convince screen, the reasons list, pre-rejection, replacement input, call
 * customer and training info. Child screens reach back into this fragment through
 * RejectionFlowListener callbacks, which are wired by the attach listener in onViewCreated.
 * orderId (read in onCreate) and rejectionInfo (set when the fetch succeeds) are the shared state,
 * and every later callback reads them.
 */
package com.application.services.partner.order.ui.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.databinding.ToggleContainerBinding
import com.application.services.partner.order.models.OrderRejectionInfo
import com.application.services.partner.order.models.OrderReplacementScreenData
import com.application.services.partner.order.viewmodels.FetchRejectionInfoCoroutine
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.OrderActionsListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.getMerchantHost
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showShortToast
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.math.roundToInt

/**
 * Acts as both the sheet container and the RejectionFlowListener for its child fragments, so every
 * step of the flow returns here to decide the next screen or to send the reject request.
 */
class OrderRejectionFragment : BaseBottomSheetFragment(), RejectionFlowListener {
    /**
     * Built by hand in onCreateView from the inflated root, the NoContentView and the loader
     * frame; it stays null until then, so every use goes through a safe call.
     */
    var binding: ToggleContainerBinding? = null
    /**
     * Taken from the "order_id" argument in onCreate; while it is null, fetchOrderItem and
     * navigateToRejectionFlow do nothing.
     */
    private var orderId: String? = null
    /**
     * Resolved in onAttach; it stays null when neither the parent fragment nor the host context
     * implements OrderActionsListener, and calls forwarded to it are then dropped.
     */
    private var interactionListener: OrderActionsListener? = null
    private var ordersVM: OrdersVM? = null
    /**
     * Read lazily from arguments on first use; it is passed into every reject request, and the
     * value "os_chat_screen" suppresses the order deep link in showMessage.
     */
    private val sourceScreen by lazy { arguments?.getString("arg_source_screen") }
    /**
     * Null until a fetch succeeds; callbacks that read it before then fall back to defaults, such
     * as no pre-rejection screen and callCustomerMandatory false.
     */
    var rejectionInfo: OrderRejectionInfo? = null

    companion object {
        @JvmStatic
        fun newInstance(orderId: String, title: String? = null, sourceScreen: String? = null) =
            OrderRejectionFragment().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("screen_title", title)
                    putString("arg_source_screen", sourceScreen)
                }
            }
    }

    /**
     * The factor of 1.0 makes the peek height the full display height; for example, 2400 px
     * becomes 2400.
     */
    override fun getPeekHeight(view: View): Int =
        (AppContextHolder.appContext.resources.displayMetrics.heightPixels * 1.0F).roundToInt()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority, and the hosting context is used only when the parent
        // does not implement the listener.
        interactionListener = parentFragment as? OrderActionsListener ?: context as? OrderActionsListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString("order_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val itemView = inflater.inflate(R.layout.fragment_order_rejection,
          container, false)
        // Each view lookup is checked; if either ncv or pbLoader is missing from the layout, a
        // NullPointerException naming the missing resource is thrown instead of a binding being
        // created with a gap.
        val shapeAppearancePathProvider: NoContentView? =
            com.google.android.play.core.splitinstall.l0.N(R.id.ncv, itemView) as NoContentView?
        if (shapeAppearancePathProvider == null) {
            val id = R.id.ncv
            throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
        } else {
            val shapeAppearanceModel: FrameLayout? =
                com.google.android.play.core.splitinstall.l0.N(R.id.pbLoader, itemView) as FrameLayout?
            if (shapeAppearanceModel == null) {
                val id = R.id.pbLoader
                throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(id))
            } else {
                // The inflated root is cast to FrameLayout, so fragment_order_rejection must have
                // a FrameLayout root, or this cast fails.
                this.binding = ToggleContainerBinding(itemView as FrameLayout,
                  itemView, shapeAppearancePathProvider, shapeAppearanceModel)
                return itemView
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (dialog as? BottomSheetDialog)?.let {
            // With dragging off, the sheet closes only through the close icon, the key listener or
            // the flow callbacks. Clearing FLAG_DIM_BEHIND leaves the screen behind it undimmed.
            it.behavior.isDraggable = false
            it.window?.clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Setup title bar
        TitleBarBinding.bind(view).apply {
            // A missing or null "screen_title" argument shows the default reject_order string.
            titleText.text = arguments?.getString("screen_title") ?: AppContextHolder.appContext.resources.getString(
                com.application.services.partner.R.string.reject_order)
            ivClose.setOnDebouncedClickListener {
                // Dismissing with state loss allowed avoids an exception when the tap arrives
                // after the host state has been saved.
                dismissAllowingStateLoss()
            }
        }

        // Key events on the dialog, such as back, are handled by RejectionKeyListener, which holds
        // this fragment.
        dialog?.setOnKeyListener(RejectionKeyListener(this))

        // The view model comes from the activity, so the orders list and selectedOrder are shared
        // with the screens that opened this sheet.
        ordersVM = OrdersVM.getInstance(requireActivity())
        // When no order matches the id, selectedOrder is used instead.
        val orderItem = orderId?.let { ordersVM?.getOrderById(it) ?: ordersVM?.selectedOrder }
        val isNewOrder = orderItem?.status == "NEW"
        // Null or blank messages are ignored, and a toast is shown only while the fragment still
        // has a context.
        ordersVM?.snackbarMessageEvents?.observe(viewLifecycleOwner, Observer { message: String? ->
            message?.takeIf { it.isNotBlank() }?.let { text ->
                context?.let { showShortToast(it, text) }
            }
        })

        // Each child added to the container later is given this fragment as its presenter,
        // interactions or navigator as it attaches; other child types get nothing.
        childFragmentManager.addFragmentOnAttachListener { _, fragment ->
            when (fragment) {
                is OrderReplacementInputFragment -> {
                    fragment.presenter = this@OrderRejectionFragment
                }

                is PreRejectionFragment -> {
                    fragment.interactions = this@OrderRejectionFragment
                }

                is RejectionTrainingInfoFragment -> {
                    fragment.navigator = this@OrderRejectionFragment
                }
            }
        }
        // Runs after the attach listener is registered, so the first child screen added by the
        // fetch already gets its callback.
        fetchOrderItem()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each call creates a fresh LiveData and observer tied to the view lifecycle, so calling it
     * again restarts the fetch and the screen selection from scratch.
     */
    fun fetchOrderItem() {
        orderId?.let { currentOrderId ->
// Start fetching and display loading state.
            binding?.noContentView?.updateContent(null)
            ordersVM?.let { vm ->
                val fetchRejectionInfoLiveData = liveData<Resource<OrderRejectionInfo?>> {
                    // The coroutine object is invoked with the LiveDataScope, and the Resource
                    // states it emits drive the when block below.
                    FetchRejectionInfoCoroutine(vm, currentOrderId)(this)
                }
// Observe the LiveData provided by the coroutine
                fetchRejectionInfoLiveData.observe(viewLifecycleOwner, Observer { state ->
                        when (state.status) {
                            // While loading, the no-content view shows view type 3 with no header.
                            Resource.Status.LOADING -> {
                                binding?.noContentView?.updateContent(
                                    viewType = 3,
                                    pHeader = null)
                            }

                            Resource.Status.ERROR -> {
                                // The server message goes to both a toast and the inline error
                                // view with a retry button.
                                showError(state.message)
                            }

                            Resource.Status.SUCCESS -> {
                                // Stored before any screen is chosen, because the child screens
                                // and the later callbacks read it through this fragment.
                                this@OrderRejectionFragment.rejectionInfo =
                                    state.data
                                // An order the server asks to keep shows the convince screen first; its reject goes on to the reasons.
                                state.data?.convinceScreenInfo?.let { info ->
                                    val convince = SaveRejectionFragment()
                                    convince.arguments = Bundle().apply {
                                        putString("order_id", currentOrderId)
                                        putParcelable("arg_convince_screen_info", info)
                                    }
                                    // Once the convince screen is added, the loader content is
                                    // hidden, and the return skips opening the reasons list.
                                    BaseActivity.addFragmentWithDefaults(childFragmentManager, R.id.container, convince)
                                    binding?.contentView?.visibility = View.GONE
                                    return@Observer
                                }
                                // Without convince info, the reasons list opens directly with no
                                // reasons hidden and no replacement trigger.
                                navigateToRejectionFlow(currentOrderId, null, false)
                                binding?.contentView?.visibility = View.GONE
                            }
                            else -> {
                            }
                        }
                    })
            }
        }
    }

    fun showError(message: String?) {
        context?.let {
            showLongToast(it,message)
        }
        // The retry action is a RejectionRetryObserver holding this fragment.
        binding?.noContentView?.updateContent(
            viewType = 2,
            pHeader = message,
            pButtonText = AppContextHolder.appContext.resources.getString(
                com.application.services.partner.R.string.try_again),
            pListener = RejectionRetryObserver(this))
    }

    override fun handleClickAction(action: ClickAction): Boolean {
        // No click actions are handled here; false is always returned.
        return false
    }


    /**
     * Opens the replacement input screen tagged with source "oos_call_customer". A null message id
     * or item list is simply left out of the bundle, and nothing opens unless the host is a
     * BaseActivity.
     */
    override fun updateSelectedReasons(rejectionMsgID: Int?,
                                       itemIds: List<String>?) {
        if (activity is BaseActivity) {
             val args = Bundle().apply {
                putString("order_id", orderId)
                putString("source", "oos_call_customer")
                if (rejectionMsgID != null) {
                    putInt("rejection_msg_id", rejectionMsgID)
                }
                if (itemIds != null) {
                    putStringArrayList("item_ids", ArrayList(itemIds))
                }
            }
            val fragment = OrderReplacementInputFragment()
            fragment.arguments = args
            BaseActivity.addFragmentWithDefaults(
                childFragmentManager,
                R.id.container,
                fragment)
        }
    }
    /**
     * Sends the reject request immediately: isRejectConfirmed is false, the action code is 2, and
     * the view-model row index is passed as the position.
     */
    override fun onActionSelected(rejectionMessageId: Int,
        viewHolderIndex: Int,
        orderItem: OrderItem,
        itemIds: List<String>?,
        performRelatedAction: Boolean,
        autoTurnOnTime: String,
        autoTurnOnOptionId: String) {
        ordersVM?.let { orderItemViewModel ->
            val queryParams = orderItemViewModel
                .getRejectOrderParams(
                    orderId = orderItem.id,
                    messageId = rejectionMessageId,
                    rejectedItems = itemIds,
                  isRejectConfirmed =false,
                    isTriggerReplacementFlowNeeded = performRelatedAction,
                    autoTurnOnTime = autoTurnOnTime,
                    autoTurnOnOptionId = autoTurnOnOptionId,
                    sourceScreen = sourceScreen)

            orderItemViewModel
                .performOrderAction(2, orderItem, position = viewHolderIndex,
                    hashMap = queryParams)
        }
    }

    override fun onActionConfirmed(action: Int, viewHolderIndex: Int, orderItem: OrderItem, source: String?) {
        // Action 8 is handled here by asking the view model to call the customer, with the outcome
        // reported to a RejectionResultCallback. Every other action is forwarded to
        // interactionListener.
        if (action == 8) {
            val orderId = orderItem.id
            ordersVM?.callCustomerClicked(orderId, RejectionResultCallback(this@OrderRejectionFragment))
        } else {
            interactionListener?.onActionConfirmed(action,
                viewHolderIndex, orderItem, source)
        }
    }

    override fun onFeedbackSubmitted(orderItem: OrderItem, rejectionTag: String?) {
        throw NullPointerException()
    }
    /**
     * Chooses between an extra pre-rejection step and an immediate reject request. For example,
     * with reason 5 selected and preRejectionMessageData ids [3, 5], the pre-rejection screen
     * opens; with reason 7, the same request as onActionSelected is sent.
     */
    override fun onItemUpdated(rejectionMessageId: Int, viewHolderIndex: Int, orderItem: OrderItem,
                               itemIds: List<String>?, performRelatedAction: Boolean, autoTurnOnTime: String,
                               autoTurnOnOptionId: String) {
        val preRejectionScreenData = rejectionInfo?.preRejectionScreenData

        // A null list, or no matching entry, counts as false; null entries are skipped by the safe
        // call.
        val shouldShowPreRejectionForSelectedMessage =
            preRejectionScreenData?.preRejectionMessageData?.any { it?.rejectionId == rejectionMessageId } == true

        if (shouldShowPreRejectionForSelectedMessage) {
            // Packs every argument of the pending reject, so PreRejectionFragment can complete the
            // same request later.
            val continuingData = RejectionContinuingReasonData(
                rejectionMessageId = rejectionMessageId,
                rowIndex = viewHolderIndex,
                orderId = orderId,
                itemIds = itemIds,
                shouldTriggerReplacementFlow = performRelatedAction,
                autoTurnOnTime = autoTurnOnTime,
                autoTurnOnOptionId = autoTurnOnOptionId,
                preRejectionScreenData = preRejectionScreenData)
            if (activity is BaseActivity) {
                val fragment = PreRejectionFragment()
                fragment.arguments = Bundle().apply {
                    putParcelable("rejection_continuing_reason_data",
                        continuingData)
                }
                BaseActivity.addFragmentWithDefaults(
                    childFragmentManager,
                    R.id.container,
                    fragment)
            }
        } else {
            ordersVM?.let { orderItemViewModel ->
                val queryParams = orderItemViewModel
                    .getRejectOrderParams(
                        orderId = orderItem.id,
                        messageId = rejectionMessageId,
                        rejectedItems = itemIds,
                      isRejectConfirmed =false,
                        isTriggerReplacementFlowNeeded = performRelatedAction,
                        autoTurnOnTime = autoTurnOnTime,
                        autoTurnOnOptionId = autoTurnOnOptionId,
                        sourceScreen = sourceScreen)

                orderItemViewModel
                    .performOrderAction(2, orderItem, position = viewHolderIndex,
                        hashMap = queryParams)
            }
        }
    }

    override fun navigateToRejectionFlow(orderId: String?, reasonIdsToHide: ArrayList<Int>?,
                                         performRelatedAction: Boolean) {
        // Uses the fragment's own orderId; the orderId parameter is not read.
        this.orderId?.let {
            if (activity is BaseActivity) {
                 val args = Bundle().apply {
                    putString("order_id", it)
                    putIntegerArrayList("reason_list_to_hide", reasonIdsToHide)
                    putBoolean("should_trigger_replacement_flow", performRelatedAction)
                }
                val fragment = RejectBottomSheetFragment()
                fragment.arguments = args
                BaseActivity.addFragmentWithDefaults(
                    childFragmentManager,
                    R.id.container,
                    fragment,
                    allowBackPress = childFragmentManager.backStackEntryCount > 0
                )
            }
        }
    }

    override fun showRefundOptions(rejectionMessageId: Int,
                                   viewHolderIndex: Int, orderId: String, itemIds: ArrayList<String>,) {
        // Every value shown on the call-customer screen comes from IOOSConfig; when it or
        // rejectionInfo is null, the screen gets null texts and callCustomerMandatory false.
        val callCustomerButtonConfig = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.negativeBtnData
        if (activity is BaseActivity) {
            val screenData = IOOSCallScreenData(
                title = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.title,
                subtitle = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.subtitle,
                imageUrl = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.imageUrl,
                orderId = orderId,
                rejectionMessageId = rejectionMessageId,
                itemIds = itemIds,
                rowIndex = viewHolderIndex,
                callCustomerMandatory = rejectionInfo?.IOOSConfig?.callCustomerMandatory ?: false,
                rejectionFeedbackInfo = rejectionInfo?.IOOSConfig?.orderSaveFeedbackInfo,
                callCustomerPostActionTitle = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.callCustomerPostActionTitle,
                callCustomerPostActionSubTitle = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.callCustomerPostActionSubTitle,
                negativeActionButtonData = callCustomerButtonConfig?.let { btnConfig ->
                        btnConfig.buttonData
                            .copy(
                                buttonColor = btnConfig.color?.resolveColor() ?: AppContextHolder.appContext.resources.getColor(
                                    com.application.services.partner.R.color.sushi_red_500,
                                    AppContextHolder.appContext.theme
                                ),
                                buttonTextColor = btnConfig.color?.resolveColor() ?: AppContextHolder.appContext.resources.getColor(
                                    com.application.services.partner.R.color.sushi_red_500,
                                    AppContextHolder.appContext.theme
                                )
                            ).apply {
                            // Both button colors fall back to sushi_red_500 when the configured
                            // color is missing or resolves to null, and the button is centered
                            // inside base margins.
                            layoutConfigData = LayoutConfigData.Presets.createBaseMargins().apply {
                                gravity = Gravity.CENTER
                            }
                        }
                    },
                callCustomerPostActionBtnData = rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.callCustomerPostActionBtn,
                  callCustomerPostActionSubTitle2List =
                      rejectionInfo?.IOOSConfig?.callCustomerScreenInfo?.callCustomerPostActionSubTitle2List)
            val fragment = OOSCallCustomerFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("call_screen_data", screenData)
            }
            // The call-customer screen is stacked on top of the current child screen in the same
            // container.
            BaseActivity.addFragmentWithDefaults(childFragmentManager, R.id.container, fragment)
        }
    }

    override fun showMessage(source: String?, closeOrder: Boolean) {
        // Only the "rejection_flow" and "oos_call_customer" sources send a close analytics event;
        // the oos event also records whether calling the customer was mandatory.
        when (source) {
            "rejection_flow" -> {
                AnalyticsEvent("reject_screen_close_tap",
                  AppPreferences2.resID,
                  orderId)
                    .send()
            }

            "oos_call_customer" -> {
                AnalyticsEvent("reject_oos_screen_close_tap",
                 AppPreferences2.resID, 
                    orderId,
                    (rejectionInfo?.IOOSConfig?.callCustomerMandatory ?: false).toString())
                    .send()
            }
        }
        // The sheet is dismissed before any navigation, so the order deep link opens with the
        // rejection flow already closed.
        dismissAllowingStateLoss()
        // The order deep link is skipped when the sheet was opened from "os_chat_screen" or when
        // closeOrder is false.
        if (closeOrder && sourceScreen != "os_chat_screen") {
            context?.let {
                io.perfmark.NavigationHelpers.openDeepLink(it, "partner-app://order", null)
            }
        }
    }

    /**
     * True when the dialog is null or not showing.
     */
    override fun isBottomSheetClosed(): Boolean = dialog?.isShowing != true

    /**
     * Opens the training info screen and also toasts replacementFlowTriggerMsg; the toast is shown
     * even when the host is not a BaseActivity and no screen opens.
     */
    override fun showRejectionFeedback(feedbackInfo: RejectionFeedbackInfo) {
        if (activity is BaseActivity) {
            val fragment = RejectionTrainingInfoFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_feedback_info", feedbackInfo)
                putString("order_id", orderId)
            }
            BaseActivity.addFragmentWithDefaults(childFragmentManager, R.id.container, fragment)
        }
        context?.let {
            showLongToast(it, feedbackInfo.replacementFlowTriggerMsg)
        }
    }

    override fun handleDeepLink(link: Uri?, deeplinkData: Bundle?) {
        // Links whose merchant host is "reject-order" end here; all others go to the activity if
        // it is a DeepLinkHandler.
        if (link?.getMerchantHost() == "reject-order") return

        (activity as? DeepLinkHandler)?.handleDeepLink(link, deeplinkData)
    }

    /**
     * Both getters read rejectionInfo, so child screens see null until the fetch succeeds.
     */
    override val replacementScreenData: OrderReplacementScreenData?
        get() = rejectionInfo?.orderReplacementScreenData
    override val orderRejectionInfo: OrderRejectionInfo?
        get() = rejectionInfo
    /**
     * Returns true when the top child is RejectionTrainingInfoFragment. With exactly one back
     * stack entry it returns false; otherwise it pops the child stack and returns whether the pop
     * happened. For example, with two entries it pops one and returns true.
     */
    override fun isEditable(): Boolean {
            val currentFragment = childFragmentManager.fragments.last()
            if (currentFragment is RejectionTrainingInfoFragment) {
                return true
            }
            return if (childFragmentManager.backStackEntryCount == 1) {
                false
            } else childFragmentManager.popBackStackImmediate()
        }

    /**
     * Always false, so this fragment never claims back handling through this hook.
     */
    override fun shouldHandleBack(): Boolean = false
}
