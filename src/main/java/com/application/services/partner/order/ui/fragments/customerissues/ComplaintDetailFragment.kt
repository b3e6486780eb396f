/*
 * Shows one customer complaint for an order and lets the partner answer it. Arguments give the
 * order id, source screen and zone id; onViewCreated creates CustomerIssuesVM and calls
 * fetchComplaints, and buildUI binds the resulting OrderItem to the header, list and buttons.
 * Buttons open refund, help or reason sheets or start an in-place refund progress view, while list
 * clicks open dialogs, the gallery, a video player or deep links. onFeedbackSubmitted rebuilds the
 * screen from a FeedbackResponse and pushes it to the activity-wide shared model. selectedOrder is
 * the shared state, and binding is only usable between onCreateView and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import com.application.services.partner.order.ui.viewrenderers.stableId
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.StyledText
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.FeedbackResponse
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.FragmentComplaintDetailBinding
import com.application.services.partner.order.models.ComplaintFeedbackData
import com.application.services.partner.order.ui.ConvinceObserver
import com.application.services.partner.order.ui.fragments.FragmentCallbackAdapter
import com.application.services.partner.order.ui.fragments.FragmentStateObserver
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.ui.fragments.OrderRefundBottomSheet
import com.application.services.partner.order.ui.viewrenderers.ComplaintDetailRVData
import com.application.services.partner.order.ui.viewrenderers.ComplaintItemVR
import com.application.services.partner.order.ui.viewrenderers.OrderDetailsListRenderer
import com.application.services.partner.order.ui.viewrenderers.OrderDetailsState
import com.application.services.partner.order.viewmodels.OrderViewModelFactory
import com.application.services.partner.order.viewmodels.customerissues.CustomerIssuesVM
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.customviews.BreakupInfoDialog
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewinteractions.OrderSupportListener
import com.application.services.partner.ui.viewmodels.CustomerIssuesSharedViewModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SingleImageData
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.TagTextVR
import com.application.services.partner.ui.viewrenderers.TwoTextIconVR
import com.application.services.partner.ui.viewrenderers.TwoTextModel
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.gallery.GalleryFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.ThreeCardWithImageVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.video.VideoData
import com.application.services.uikit.video.VideoFullscreenActivity
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class ComplaintDetailFragment : BaseFragment(), IssueHost, ItemActionListener, DeepLinkHandler {
    var interactions: OrderSupportListener? = null
    /**
     * Receives links that handleDeepLink does not keep and is passed to feedback dialogs; while it
     * is null, handleDeepLink drops those links.
     */
    var deepLinkRouter: DeepLinkHandler? = null

    /**
     * Kept as a Lazy so the activity-scoped model is resolved on first access, which needs the
     * fragment attached because requireActivity throws otherwise.
     */
    val sharedViewModelLazy = lazy { CustomerIssuesSharedViewModel.obtain(requireActivity()) }
    private val sharedViewModel by sharedViewModelLazy
    /**
     * Null before onCreateView and after onDestroyView, so every use goes through a safe call or
     * an early return.
     */
    var binding: FragmentComplaintDetailBinding? = null
    private var viewModel: CustomerIssuesVM? = null
    private var adapter: ListAdapter? = null
    /**
     * The order last passed to buildUI, read by findOrderItem, restoreButtons, breakup lookups and
     * the shared model update.
     */
    private var selectedOrder: OrderItem? = null
    private var orderId: String = ""
    private var sourceScreen: String = ""

    /**
     * A non-blank res_id argument, copied into the view model in onViewCreated, wins over the
     * stored preference; until the view model exists only the preference is used.
     */
    private fun getResId() = viewModel?.zoneId ?: AppPreferences2.getResId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per instance; a missing key leaves the field as an empty string rather than
        // null.
        arguments?.let {
            orderId = it.getString("order_id", "")
            sourceScreen = it.getString("arg_source_screen", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_complaint_detail,
            container,
            false
        )
        binding = FragmentComplaintDetailBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        // The animator is stopped and stripped of listeners before binding is cleared so no update
        // callback touches a destroyed view.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        binding = null
        // Clears the "refresh" result listener that onItemClicked registers on the activity's
        // fragment manager.
        activity?.supportFragmentManager?.clearFragmentResultListener("refresh")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created here, before res_id is applied and before fetchComplaints runs, because both
        // need it; a blank res_id leaves zoneId untouched.
        viewModel = ViewModelProvider(this, OrderViewModelFactory(requireContext()))[CustomerIssuesVM::class]
        arguments?.getString("res_id")?.let {
            if (it.isNotBlank()) {
                viewModel?.zoneId = it
            }
        }

        // OrderDetailsListRenderer and ComplaintItemVR are handed this fragment, the
        // ItemActionListener whose onItemClicked and onItemChanged receive item events.
        adapter = ListAdapter(
            arrayListOf(
                SimpleTextViewVR(),
                TwoTextIconVR(),
                TagTextVR(),
                OrderDetailsListRenderer(this),
                ComplaintItemVR(this),
                ThreeCardWithImageVR(),
                SpaceVR()
            )
        )
        binding?.rvComplaintDetail?.run {
            setHasFixedSize(true)
            adapter = this@ComplaintDetailFragment.adapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        fetchComplaints()
        // Impression event sent on each view creation, before the complaint fetch has produced an
        // order.
        AnalyticsEvent(
            "ci_order_card_impression",
            sourceScreen,
            getResId(),
            orderId,
            selectedOrder?.serviceRecovery?.customerIssue?.ticketStatus?.status
        ).track()
    }

    /**
     * Binds one order to the screen and records it as selectedOrder; it runs again after feedback,
     * so every listener here is set anew each time. Only the first refund option is used.
     */
    fun buildUI(order: OrderItem) {
        selectedOrder = order
        val complaint = order.serviceRecovery
        val issue = complaint?.customerIssue
        val refundMethods = order.serviceRecovery?.refundOptions
        val refundMethod = refundMethods?.firstOrNull()

        binding?.apply {

            ivBack.setOnDebouncedClickListener {
                activity?.onBackPressed()
            }
            tvRefundQuestion.text = issue?.ticketStatus?.title
            val defaultBtnTitle = AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.give_refund_text)
            btnPositive.text = defaultBtnTitle
            // creationDate is parsed with the view model's isoDateFormat and shown as "dd MMM" in
            // the device locale; a blank, missing or unparseable date, or a missing view model,
            // yields "". For example, a creation date on 5 March renders as "05 Mar" in an English
            // locale.
            val date = viewModel?.run {
                issue?.creationDate?.takeIf { str -> str.isNotBlank() }?.let { dateStrUTC ->
                    try {
                        isoDateFormat.parse(dateStrUTC)?.let { dateTimeUTC ->
                            SimpleDateFormat("dd MMM", Locale.getDefault()).format(dateTimeUTC)
                        }
                    } catch (e: ParseException) {
                        l0.J(CustomerIssuesVM.TAG, "Error occured", e)
                        null
                    } catch (e: Exception) {
                        l0.J(CustomerIssuesVM.TAG, "Error occured", e)
                        null
                    }
                } ?: ""
            } ?: ""
            val dateStr = AppContextHolder.mContext.resources.getString(R.string.order_id_and_date, order.id, date)
            tvOrderTime.text = dateStr
            // The toolbar subtitle is only touched when the caller supplied an extra_args bundle.
            arguments?.getBundle("extra_args")?.let { args ->
                tvToolbarSubtitle.run {
                    setTextOrHide(args.getString("res_name"))
                }
            }

            // Set data
            viewLifecycleOwner.lifecycleScope.launch {
                adapter?.submitList(
                    viewModel?.let { vm ->
                        vm.helper.getIssueViewBinders(
                            requireContext(),
                            vm.isInitialLoad,
                            order,
                            coroutineScope = vm.viewModelScope,
                        )
                    }
                )
            }
            // Cancelable orders always show the refund group; otherwise it shows only when the
            // ticket status is exactly "FEEDBACK_SUBMITTED", so a non-cancelable order in any
            // other status hides it.
            var allowRefund = true
            if (!order.orderItemViewModel.isCancelable()) {
                allowRefund = complaint?.customerIssue?.ticketStatus?.status == "FEEDBACK_SUBMITTED"
            }

            grpRefund.visibility = if (allowRefund) View.VISIBLE else View.GONE

            // Cancelling during the refund progress view stops the animator and brings the buttons
            // and question title back.
            tvCancel.setOnDebouncedClickListener {
                restoreButtons()
                AnalyticsEvent(
                    "ci_cancel_refund",
                    sourceScreen,
                    getResId(),
                    orderId,
                    "order_card"
                ).track()
            }

            // Progress is hidden on every build, so a rebuild never starts in the progress state.
            grpProgressbar.visibility = View.GONE

            // Button colors come from the stored customer response, whose icon field holds a color
            // string; a string Color.parseColor rejects is caught and leaves the default color.
            AppPreferences2.getCustomerResponse()?.let { customerResponse ->
                customerResponse.optionPositive?.let {
                    it.icon?.let { bgColor ->
                        if (bgColor.isNotBlank()) {
                            try {
                                btnPositive.setButtonColor(Color.parseColor(bgColor))
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                    }
                }
                // Only the negative button takes its title from the stored response; the positive
                // one keeps the give-refund text set above.
                btnNegative.text = customerResponse.optionNegative?.title
                customerResponse.optionNegative?.let {
                    it.icon?.let { bgColor ->
                        if (bgColor.isNotBlank()) {
                            try {
                                btnNegative.setButtonColor(Color.parseColor(bgColor))
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                    }
                }
            }

            // Partial refunds need an explicit true, while the need-help path is assumed allowed
            // when the field is null.
            val allowPartialRefundFlow = order.serviceRecovery?.customerIssue?.isPartialRefundAllowed == true
            val allowNeedHelpFlow = order.serviceRecovery?.customerIssue?.allowNeedHelp ?: true

            // With partial refunds allowed, the buttons give way to a progress bar, the title
            // shows the first refund option's display cost, and a RefundRunnable is posted to
            // pbRefund; otherwise the full refund bottom sheet opens.
            btnPositive.setOnDebouncedClickListener {
                if (allowPartialRefundFlow) {
                    grpButtons.visibility = View.GONE
                    grpProgressbar.visibility = View.VISIBLE
                    val refundText = refundMethod?.display_cost ?: ""
                    tvRefundQuestion.text = AppContextHolder.mContext.resources.getString(R.string.refunding, refundText)
                    pbRefund.post(RefundRunnable(this@ComplaintDetailFragment, issue, refundMethod, 0))
                    AnalyticsEvent("ci_give_refund", sourceScreen, getResId(), orderId).track()
                }
                else {
                    OrderRefundBottomSheet.newInstance(
                        orderId,
                        "CustomerIssuesFragment",
                        "screen_type_customer_complaints",
                        false,
                        getResId()
                    ).show(childFragmentManager, "OrderRefundBottomSheet")

                    AnalyticsEvent(
                        "cc_dismiss_clicked",
                        getResId(), orderId, this@ComplaintDetailFragment.javaClass.simpleName, allowPartialRefundFlow
                        .toString(), sourceScreen
                    ).track()
                }
            }

            // Three paths: both flags true with the new compensation flow enabled opens the refund
            // sheet, both true without it opens NeedHelpBottomSheet, and anything else opens
            // reason selection.
            btnNegative.setOnDebouncedClickListener {
                if(allowPartialRefundFlow && allowNeedHelpFlow){

                    if (FeatureFlags.isNewCompensationFlowEnabled()) {
                        OrderRefundBottomSheet.newInstance(
                            order.id,
                            this@ComplaintDetailFragment.javaClass.simpleName,
                            "screen_type_customer_complaints",
                            resId = getResId()
                        ).show(
                            childFragmentManager,
                            "OrderRefundBottomSheet"
                        )
                        AnalyticsEvent(
                            "cc_dismiss_clicked", getResId(), orderId, this@ComplaintDetailFragment.javaClass.simpleName, allowPartialRefundFlow
                                .toString(), "order_details_screen"
                        ).track()
                    } else {
                        NeedHelpBottomSheet.newInstance(
                            orderId, sourceScreen
                        ).show(childFragmentManager, NeedHelpBottomSheet.TAG)
                        AnalyticsEvent("ci_no_refund",
                            "complaint_details_screen", getResId(), orderId, order.creator?.customerSegmentation, sourceScreen
                        ).track()

                    }
                }
                else {
                    ReasonSelectionBottomSheet.newInstance(order.id, this@ComplaintDetailFragment.javaClass.simpleName)
                        .show(childFragmentManager, ReasonSelectionBottomSheet.TAG)
                    AnalyticsEvent("cc_reasons_clicked",
                        "complaint_details_screen", getResId(), orderId, order.creator?.customerSegmentation,
                        this@ComplaintDetailFragment.javaClass.simpleName, sourceScreen
                    ).track()
                }
            }
        }
    }
    /**
     * Dispatches on the clicked item's type; other types are ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        when (item) {
            is OrderDetailsState -> {
                // Remembered so the next buildUI asks for the order card in the same expanded or
                // collapsed state.
                viewModel?.isInitialLoad = item.isExpanded
                if (item.isExpanded) {
                    AnalyticsEvent("ci_order_card_expand",
                        "complaint_details_screen", getResId(), orderId
                    ).track()
                }
            }
            is TwoTextModel -> {
                // Breakup details are found on the current order by the row's stableId; no match
                // shows nothing.
                selectedOrder?.orderItemViewModel?.findBreakupInfo(item.stableId)?.let {  breakupInfo ->
                    BreakupInfoDialog(requireContext(), breakupInfo).show()
                }
            }
            is TextData -> {
                val label = item.clickAction?.getLabel()
                // The tag is the tab id and the click action value the type; both and the position
                // go into a raise-concern deep link for the activity.
                if(label == "open_reason_select_bottom_sheet"){
                    val typeId = item.tag as? String
                    if (typeId != null) {
                        (activity as? DeepLinkHandler)?.handleDeepLink((Uri.parse("partner-app://raise-concern?tabId=$typeId&type=${item.clickAction?.getValue()}&position=$position")))
                    }
                    // Registered even when the tag is not a string, and tied to the view lifecycle
                    // so it stops with the view.
                    activity?.supportFragmentManager?.setFragmentResultListener("refresh", viewLifecycleOwner, resultListener)
                }
                else {
                    // Any other tag is parsed as a URI and kept only for the partner-app scheme,
                    // compared ignoring case; otherwise null is passed on.
                    val actionPayload = item.tag as? String
                    val uri = if (actionPayload != null) {
                        ListUtils2.parseUriSafe(actionPayload)
                            ?.takeIf {
                                it.scheme.equals("partner-app", true)
                            }
                    } else null
                    (activity as? DeepLinkHandler)?.handleDeepLink(uri)
                }

            }
            is SingleImageData -> {
                // extraData is expected to hold the whole media list, indexed by the clicked
                // position; a wrong type or an out-of-range position gives null and falls to the
                // gallery.
                val mediaList = item.extraData as? List<SingleImageData>
                val selectedMedia = mediaList?.getOrNull(position)

                // A video with a URL opens full screen with autoplay; every other case opens the
                // gallery on all non-null media URLs, starting at the clicked position.
                if (selectedMedia?.type == "VIDEO" && selectedMedia.mediaUrl != null) {
                    val intent = Intent(
                        activity,
                        VideoFullscreenActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putParcelable(
                        "video_data",
                        VideoData(ListUtils2.nullToEmpty(selectedMedia.mediaUrl), autoPlay = true)
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                } else {
                    val activity = activity as? BaseActivity
                    activity?.showFragment(
                        GalleryFragment.newInstance(
                            mediaList?.mapNotNull { it.mediaUrl } ?: emptyList(),
                            position,
                            mediaList
                        )
                    )
                }

                AnalyticsEvent("ci_image_expand_click",orderId, getResId(), AppPreferences2.getUserId()).track()
            }
        }
    }
    /**
     * Only ComplaintDetailRVData events are handled: "partial_refund" opens the refund sheet and
     * "open_order_details" opens the order screen.
     */
    override fun onItemChanged(target: ListItem?, position: Int, event: String?) {
        if (target is ComplaintDetailRVData) {
            if(event == "partial_refund"){
                target.orderId?.let {
                    OrderRefundBottomSheet.newInstance( it, "CustomerIssuesFragment",
                        "screen_type_customer_complaints",
                        resId = getResId()
                    ).show(childFragmentManager, "OrderRefundBottomSheet")
                    AnalyticsEvent("ci_view_all_options_tap", "complaint_screen", getResId(), it, target.customerSegmentation, "ComplaintDetailFragment").track()
                }
            } else if (event == "open_order_details") {
                target.orderId?.let { orderId ->
                    val activity = activity as? BaseActivity
                    activity?.showFragment(OrderDetailFragment.newInstance(orderId))
                }
                // Logged with the fragment's orderId even when the target carries none.
                AnalyticsEvent("cc_order_details_clicked", getResId(), orderId, "ComplaintDetailFragment").track()
            }
        }

    }
    /**
     * Sends the refund feedback only while the fragment is resumed, passing true as the third view
     * model argument; in any other state it returns null without calling the view model. The
     * result is observed on the view lifecycle.
     */
    override fun submitFeedbackRequest(
        resId: String?,
        feedbackType: Int?,
        refundAmount: Float?,
        refundPercentage: Float?,
        days: Int?,
        issueId: String?,
        actionType: String?,
        note: String?
    ): LiveData<Any?>? {
        var liveData: LiveData<Any?>? = null
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            liveData = viewModel?.submitRefundRequest(
                resId,
                feedbackType,
                true,
                refundAmount,
                refundPercentage,
                days,
                issueId,
                actionType,
                note
            )
            liveData?.observe(viewLifecycleOwner, ConvinceObserver(this, 7))
        }
        return liveData
    }
    override fun shouldHandleBack()= false

    /**
     * resId is ignored; the screen holds a single order and always returns it.
     */
    override fun findOrderItem(resId: String?): OrderItem? {
        return selectedOrder
    }

    override fun handleDeepLink(uri: Uri?, extras: Bundle?) {
        if (uri != null) {
            // Web links carry one extra leading path segment before the screen name
            val segmentIndex = if (uri.host.equals("www.partner-app.example", true)) 1 else 0
            val target = ListUtils2.getDeepLinkTarget(uri)
            // For a web link whose path is /x/complaint-details, index 1 selects
            // "complaint-details"; an empty path gives null, which never matches.
            val screen = uri.pathSegments.takeIf { it.isNotEmpty() }?.getOrNull(segmentIndex)
            // Complaint-detail links are already shown here; everything else goes to the router
            if (screen != "complaint-details" && target != "complaint-details") {
                deepLinkRouter?.handleDeepLink(uri, extras)
            }
        }
    }

    /**
     * A returned order rebuilds the screen. With a non-empty actionable list the feedback sheet
     * opens and the screen stays; otherwise any dialog is shown and the fragment goes back even
     * when no dialog exists. Both paths then refresh the open issue count and publish
     * selectedOrder, but only while an activity is attached.
     */
    override fun onFeedbackSubmitted(feedbackResponse: FeedbackResponse?) {

        if (feedbackResponse != null) {
            feedbackResponse.order?.let {
                selectedOrder = it
                buildUI(it)
            }
        }

        activity?.let {

            var feedbackShown = false
            feedbackResponse?.actionableList?.takeIf { it.isNotEmpty() }?.let { feedbackButtons ->
                showFeedbackSheet(feedbackResponse?.dialog, feedbackButtons, AppContextHolder.mContext.resources.getString(R.string.feedback_shared))
                feedbackShown = true
            }

            if (!feedbackShown) {
                feedbackResponse?.dialog?.let { dialogData ->
                    dialogData.showDialog(it, deepLinkRouter)
                }
                it.onBackPressed()
            }

            sharedViewModel?.fetchOpenIssueCount()
            sharedViewModel?.selectedOrder?.value = selectedOrder
        }
    }
    /**
     * Cancelled by restoreButtons and released in onDestroyView.
     */
    var animator: ValueAnimator? = null

    fun restoreButtons() {
        // Returns silently once the view is gone.
        val binding = binding ?: return
        animator?.cancel()
        binding.grpButtons.visibility = View.VISIBLE
        binding.grpProgressbar.visibility = View.GONE
        binding.tvRefundQuestion.text = selectedOrder?.serviceRecovery?.customerIssue?.ticketStatus?.title
    }

    fun showFeedbackSheet(
        dialogData: DialogData?,
        feedbackButtons: List<StyledText>,
        feedbackId: String
    ) {
        // The attach listener is added before show so it is in place when the sheet attaches.
        childFragmentManager.addFragmentOnAttachListener(ComplaintFragmentAttachListener(this))
        // The sheet's button text and deeplink prefer the positive button and fall back to the
        // negative one; title and subtitle default to "".
        ComplaintActionFeedbackBottomSheet().apply {
            arguments = Bundle().apply {
                putParcelable(
                    "arg_feedback_data",
                    ComplaintFeedbackData(
                        feedbackId,
                        dialogData?.title ?: "",
                        dialogData?.subTitle ?: "",
                        dialogData?.bannerUrl,
                        dialogData?.positiveBtn?.text
                            ?: dialogData?.negativeBtn?.text
                            ?: "",
                        dialogData?.positiveBtn?.deeplink ?: dialogData?.negativeBtn?.deeplink,
                        feedbackButtons
                    )
                )
            }
        }.show(childFragmentManager, ComplaintActionFeedbackBottomSheet.TAG)
    }

    /** Shows the order a feedback response carries, as onFeedbackSubmitted does. */
    fun updateOrder(order: OrderItem) {
        selectedOrder = order
        buildUI(order)
    }

    /** A feedback response without an order: the complaints are fetched again. */
    fun onOrderUnavailable() {
        fetchComplaints()
    }

    /**
     * Needs a live view because it observes on viewLifecycleOwner, which throws outside the view
     * lifetime; with no view model nothing happens.
     */
    fun fetchComplaints() {
        viewModel?.refreshComplaints(orderId)
            ?.observe(viewLifecycleOwner, FragmentStateObserver(this, 4))
    }

    /**
     * The listener that onItemClicked registers for "refresh" results.
     */
    private val resultListener = FragmentCallbackAdapter(this, 2)

    class ReasonSelectionHandler(
        private val fragment: ComplaintDetailFragment,
    ) : ReasonSelectionCallbacks, DeepLinkHandler {
        // Uses the fragment's router when set; the elvis fallback to the activity only runs when
        // that router is null, since a non-null router's call yields Unit.
        override fun handleDeepLink(uri: Uri?, extras: Bundle?) {

            fragment.deepLinkRouter?.handleDeepLink(uri, extras)
                ?: (fragment.activity as? DeepLinkHandler)?.handleDeepLink(uri, extras)
        }

        override fun shouldHandleBack() = false
        override fun onContinue() {
            // Continuing from reason selection leaves this screen by back press.
            fragment.activity?.onBackPressed()
        }
        override fun onDismiss() {
        }
    }

    class RefreshListener(
        private val fragment: ComplaintDetailFragment,
    ) : (Int) -> Unit {
        /**
         * The type is ignored; any refresh request refetches the complaints for this order.
         */
        override fun invoke(type: Int) {
            fragment.fetchComplaints()
        }
    }
    companion object {
        /**
         * The keys written here are the ones onCreate, onViewCreated and buildUI read; a blank
         * resId makes getResId fall back to the stored preference.
         */
        fun newInstance(extraArgs: Bundle? = null, orderId: String, sourceScreen: String, resId: String): ComplaintDetailFragment {
            val fragment = ComplaintDetailFragment()
            val args = Bundle()
            args.putString("order_id", orderId)
            args.putString("arg_source_screen", sourceScreen)
            args.putBundle("extra_args", extraArgs)
            args.putString("res_id", resId)
            fragment.arguments = args
            return fragment
        }
    }
}
