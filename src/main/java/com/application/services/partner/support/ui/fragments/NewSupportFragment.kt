/*
 * Shows one level of the help-centre support tree. The screen's arguments say which option to
 * show, optionally with an order, and a fragment-scoped NewSupportViewModel supplies the option,
 * ticket and dialog events that drive the screen. onSupportChanged renders the header, feedback
 * widget, option list and video preview. onTicketsChanged passes ticket data to
 * NewSupportResponseHandler. Taps on list rows come back through onItemClicked, which sends
 * analytics and opens the matching screen. Whether the screen is the root is decided by comparing
 * optionId with the stored root option id, and that choice affects the toolbar, the styling, the
 * order-selection listener and the ticket-success handling. A second view model, created in
 * onViewCreated, holds the picked attachment and receives the result from the file picker.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.utils.AppUtils2
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.order.ui.fragments.OrderDetailFragment
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.HelpCenterBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SfTicketsResponse
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.escalation.SupportEscalationFragment
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.resoffline.ResOfflineFragment
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.ListInteractionHost
import com.application.services.partner.support.ui.viewrenderers.TicketPreviewViewRenderer
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.ui.viewrenderers.SearchBarData
import com.application.services.partner.ui.viewrenderers.SearchBarRenderer
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setRoundedOutline
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showLongToast
import com.application.services.uikit.utils.showToast
import com.application.services.uikit.utils.showTitledDialog
import io.perfmark.NavigationHelpers
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

/**
 * The list adapter's renderers call back into this fragment as ItemActionListener. The
 * ticket-raise flow reports success through onTextChanged, and the feedback sheet reports through
 * onFeedbackSubmitted.
 */
class NewSupportFragment : TabsBaseFragment(), ItemActionListener, NotHelpfulFeedbackBottomSheet.FeedbackListener, TextInputListener {

    /**
     * Read from the arguments when the view is set up. isCurrentOption compares it with the root
     * id, and it is also used as the key of a fragment result listener.
     */
    var optionId: String? = null
    /**
     * Null when the screen was opened without an order. It is passed to refresh, to analytics and
     * to the next screen opened from a tapped option.
     */
    var orderId: String? = null
    /**
     * Only passed on to SupportActionUtils.openSupportAction when an option row is tapped.
     */
    private var customerNumber: String? = null

    /**
     * Activity-scoped orders view model. It is lazy so that requireActivity runs only on first
     * use, after attach. Its selectedOrder is the fallback header when no issue detail was passed.
     */
    private val ordersVM by lazy { OrdersVM.getInstance(requireActivity()) }

    private val actionUtils by lazy {
        SupportActionUtils()
    }

    /**
     * Read from the arguments once and then cached. It is null when newInstance got no issue
     * detail, and in that case the order header falls back to ordersVM.selectedOrder.
     */
    private val issueDetail by lazy {
        arguments?.getParcelable<SupportOrderIssueDetail>(ARG_ISSUE_DETAIL)
    }

    /** The order issue passed in the arguments, for the helpers that read it on demand. */
    val issueDetailLazy: Lazy<SupportOrderIssueDetail?>
        get() = lazy { issueDetail }

    /**
     * Created in onStubViewCreated with this fragment as owner, so it lives as long as this
     * fragment. It stays null if the view was set up without an activity.
     */
    var optionViewModel: NewSupportViewModel? = null
    /**
     * Assigned in onViewCreated. It supplies the picked attachment and the activity-result
     * callback.
     */
    private var salesForceViewModel: SalesForceViewModel? = null

    /** The file picked for the ticket being raised (null until one is chosen). */
    val attachmentUri: android.net.Uri?
        get() = salesForceViewModel?.selectedUri
    /**
     * Bound to the same stub view as binding. The deeplink and item-click code reads its title
     * with !!, so it must be bound before those run.
     */
    private var toolbarBinding: HeaderToolbarBinding? = null
    var binding: HelpCenterBinding? = null
    /**
     * Registered in onViewCreated. If that method returns early because there is no activity, the
     * property stays uninitialised and any read throws.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Set at the same time as the RecyclerView's adapter, so other code can reach the list adapter
     * without going through the view.
     */
    lateinit var adapter: ListItemAdapter

    override fun getStubLayoutId(): Int {
        return com.application.services.partner.zmfeaturesupport.R.layout.fragment_z_support
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * The order of steps matters here. The view model must exist before setupToolbar reads its
     * languages and before the observers attach. The initial load comes after the observers, so
     * its first events are delivered.
     */
    override fun onStubViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = HelpCenterBinding.bind(view)
        toolbarBinding = HeaderToolbarBinding.bind(view)
        // Without an activity the method stops here. No view model is created and no observers are
        // attached, but the bindings above are already set.
        val context = activity?.applicationContext ?: return
        val optionViewModelFactory = SupportViewModelFactory(context)
        optionViewModel =
            ViewModelProvider(this, optionViewModelFactory)[NewSupportViewModel::class]

        optionId = arguments?.getString(ARG_OPTION_ID)
        orderId = arguments?.getString(ARG_ORDER_ID)
        customerNumber = arguments?.getString(ARG_CUSTOMER_NUMBER)
        arguments?.getString(ARG_OPTION_TYPE)

        setupToolbar()
        // Four renderers draw the list's item types: option rows, the ticket preview, the search
        // bar and titles. They send taps back to this fragment.
        binding?.rvSupport?.apply {
            layoutManager = LinearLayoutManager(getActivity())
            adapter = ListItemAdapter(
                arrayListOf(
                    ListInteractionHost(this@NewSupportFragment),
                    TicketPreviewViewRenderer(this@NewSupportFragment),
                    SearchBarRenderer(this@NewSupportFragment),
                    TitleVR()
                )
            ).also {
                // Inside apply, a bare "adapter" would name the RecyclerView's property, so the
                // fragment's own field is set through the qualified this.
                this@NewSupportFragment.adapter = it
            }
        }

        binding?.swipeRefresh?.apply {
            // The default of true applies only when the key is missing. newInstance always writes
            // the key, with false as its default, so screens created through it have
            // pull-to-refresh disabled unless the caller asks for it.
            if (arguments?.getBoolean(
                    ARG_SHOULD_ENABLE_SWIPE_REFRESH,
                    true
                ) == true
            ) setOnRefreshListener { loadOptions() } else isEnabled = false
        }

        // onSupportChanged reads loading.value directly to decide whether the progress bar shows.
        optionViewModel?.loading?.observe(viewLifecycleOwner) {}
        // Offline or a failed load shows the no-content view with a reload, instead of the list.
        optionViewModel?.connectionState?.observe(viewLifecycleOwner, RejectItemsObserver(this, 2))
        // Ticket data is handed to NewSupportResponseHandler.
        optionViewModel?.ticketsLiveData?.observe(viewLifecycleOwner, this::onTicketsChanged)

        // Option load states drive the header, the list and the video preview.
        optionViewModel?.optionEvent?.observe(viewLifecycleOwner, this::onSupportChanged)

        optionViewModel?.dialogDataEvents?.observe(viewLifecycleOwner, this::onFeedbackSubmitted)

        salesForceViewModel?.submitResult?.observe(viewLifecycleOwner) {}
        salesForceViewModel?.ticketResult?.observe(viewLifecycleOwner) {}
        salesForceViewModel?.feedbackResult?.observe(viewLifecycleOwner) {}

        // Only the root support screen listens for the order picked in the order selection flow
        if (isCurrentOption()) {
            // Registered on the activity's fragment manager with the view lifecycle, so the
            // listener is removed when this view is destroyed. The key must match the one the
            // order-selection flow sets its result under.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "result_order_selection",
                viewLifecycleOwner,
                this::onFragmentResult
            )
        }

        parentFragmentManager.setFragmentResultListener(
            ListUtils.nullToEmpty(optionId),
            viewLifecycleOwner
        ) { _, _ ->
        }

        // Initial fetch. The screen-impression event follows it, and the deeplink is handled last.
        loadOptions()
        AnalyticsEvent(
            "screen_impression",
            "support_list_screen",
            AppPreferences.getResId(),
            orderId
        ).send()
        // The deeplink is removed from the arguments before it is handled. Arguments outlive the
        // view, so a recreated view, for example after going back, does not open the same target
        // again.
        arguments?.getStringArray(ARG_DEEPLINK_DATA)?.let {
            arguments?.remove(ARG_DEEPLINK_DATA)
            handleDeeplink(it)
        }
    }

    /**
     * The progress bar shows while either the view model or this resource is loading. Any status
     * other than loading stops the pull-to-refresh spinner. Only the success and loading states
     * change the layout here.
     */
    internal fun onSupportChanged(resource: Resource<*>) {
        binding?.progressBar?.isVisible =
            optionViewModel?.loading?.value == true || resource.status == Resource.Status.LOADING
        if (resource.status != Resource.Status.LOADING) {
            binding?.swipeRefresh?.isRefreshing = false
        }
        // If the data is not a SupportOption, option is null. The title then falls back to the
        // help-centre string and no video preview is shown.
        val option = resource.data as? SupportOption
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                binding?.optionContainer?.isVisible = true
                // The flag defaults to false when missing. The header reappears only if there is
                // something to show, either an issue detail or a selected order.
                if (arguments?.getBoolean(ARG_SHOULD_SHOW_ORDER_ITEM) == true &&
                    (issueDetail != null || ordersVM.selectedOrder != null)
                ) {
                    binding?.supportOrderItem?.isVisible = true
                    binding?.orderItemDivider?.isVisible = true
                }
                toolbarBinding?.tvTitle?.text =
                    option?.text?.textVal ?: ResourceUtils.mContext.resources.getText(R.string.help_centre)

                // A feedback option shows the helpful widget instead of a list. The bottom button
                // is disabled, and the method returns early, so no list load is launched and the
                // video preview is left as it is.
                if (option != null && option.type == "feedback") {
                    binding?.apply {
                        optionBottomActionButton.isEnabled = false
                        optionHelpfulWidget.bindWidget(
                            option.metaData?.widget,
                            activity,
                            childFragmentManager,
                            option,
                            orderId,
                            null,
                            "support_list_screen",
                            arguments?.getStringArrayList(ARG_SUPPORT_SOURCE),
                            scope = lifecycleScope
                        )
                        orderItemSelectIssueText.setTextOrHide(option.metaData?.bodyText?.firstOrNull()?.textVal)
                        orderItemSelectIssueText.setTextFontWeight(500)
                        orderItemSelectIssueTextDivider.isVisible = true
                        // All eight radius values are zero, giving square corners in the feedback
                        // layout.
                        orderItemSelectIssueText.setCornerRadiiBackground(
                            ResourceUtils.getColor(R.color.colorPrimary),
                            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f),
                            null,
                            null
                        )
                        optionContainer.setCornerRadiusBackground(
                            ResourceUtils.getColor(R.color.colorPrimary),
                            0f,
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                            ResourceUtils.getColor(R.color.colorPrimary)
                        )
                        optionContainer.setMarginsFromDimens(
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                        optionContainer.setPaddingFromDimens(
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto,
                            R.dimen.sushi_spacing_femto
                        )
                    }
                    return
                }

                // Launched in the view's lifecycle scope, so the list load is cancelled if the
                // view is destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    loadSupportList(this@NewSupportFragment, option)
                }

                // Only the first video is previewed, and only when both the video details and at
                // least one video are present. Otherwise the preview is hidden.
                val youtubeDetails = option?.youtubeDetails
                val video = youtubeDetails?.videos?.firstOrNull()
                if (youtubeDetails != null && video != null) {
                    binding?.optionYoutubePreviewView?.isVisible = true
                    // Copies the render model, changing only the layout config to set the top
                    // padding.
                    val previewData = video.toRenderModel(youtubeDetails.youtubeChannelInfo).copy(
                        layoutConfigData = LayoutConfigData().apply {
                            paddingTop = R.dimen.sushi_spacing_femto
                        }
                    )
                    binding?.optionYoutubePreviewView?.bindPreview(previewData)
                    // A new click listener is built on each click from the preview data, the video
                    // and the option. Nothing happens if option is null.
                    binding?.optionYoutubePreviewView?.setDebouncedClick { option?.let { NewSupportVideoClickListener(previewData, video, it, this@NewSupportFragment)(binding!!.optionYoutubePreviewView, binding!!.optionYoutubePreviewView) } }
                } else {
                    binding?.optionYoutubePreviewView?.isVisible = false
                }
            }
            // While loading, the order header and the option container are hidden until the next
            // success shows them again.
            Resource.Status.LOADING -> {
                binding?.supportOrderItem?.isVisible = false
                binding?.orderItemDivider?.isVisible = false
                binding?.optionContainer?.isVisible = false
            }
            else -> {}
        }
    }

    /**
     * True when optionId equals the stored root option id. If both are null, for example no stored
     * support data and no option id argument, this also returns true and the screen acts as root.
     */
    fun isCurrentOption(): Boolean {
        return optionId == AppPreferences.supportData?.rootOptionId
    }

    /**
     * isHome tells the view model whether this is the root screen. Extra parameters come from the
     * ARG_BUNDLE bundle converted back to a map, or an empty map when there is no bundle.
     */
    fun loadOptions() {
        optionViewModel?.refresh(
            isHome = isCurrentOption(),
            optionId = optionId,
            orderId = orderId,
            params = arguments?.getBundle(ARG_BUNDLE)?.let { AppUtils2.bundleToHashMap(it) } ?: emptyMap()
        )
    }

    private fun setupToolbar() {
        // Nullable because arguments may be absent. Only an explicit true hides the back button.
        val hideBackButton = arguments?.getBoolean(ARG_HIDE_BACK_BUTTON)
        toolbarBinding?.apply {
            ivBack.setDebouncedClick { this@NewSupportFragment.activity?.onBackPressed() }
            // The language icon shows only when the view model lists supported languages. This
            // relies on optionViewModel being created before setupToolbar runs.
            val hasLanguages = optionViewModel?.supportedLanguages?.isNotEmpty() == true
            ivLanguageOption.isVisible = hasLanguages
            // A screen without a back button shows the more icon in its place, and the two are
            // never shown together.
            if (hideBackButton == true) {
                ivBack.isVisible = false
                ivMore.isVisible = true
                ivMore.setDebouncedClick {
                }
            } else {
                ivBack.isVisible = true
                ivMore.isVisible = false
            }
            // The view-all-tickets action appears only on the root screen.
            tvAction.isVisible = isCurrentOption()
            ivLanguageOption.setDebouncedClick {
                LanguageSelectionClickHandler(this@NewSupportFragment)(ivLanguageOption, ivLanguageOption)
            }
            tvAction.setDebouncedClick {
                ViewAllTicketsClickHandler(this@NewSupportFragment)(tvAction, tvAction)
            }
        }

        // The order header prefers the passed issue detail over the activity's selected order. If
        // neither exists, it stays hidden.
        if (arguments?.getBoolean(ARG_SHOULD_SHOW_ORDER_ITEM) == true) {
            val issueDetail = this.issueDetail
            binding?.apply {
                if (issueDetail != null) {
                    supportOrderItem.isVisible = true
                    supportOrderItem.bindIssueDetail(issueDetail, "support_list_screen")
                    orderItemDivider.isVisible = true
                } else {
                    val orderItem = ordersVM.selectedOrder
                    if (orderItem != null) {
                        supportOrderItem.isVisible = true
                        supportOrderItem.bindOrderItem(orderItem, "support_list_screen")
                        orderItemDivider.isVisible = true
                    }
                }
            }
        }

        // Screens below the root show the select-issue text and a bordered, rounded container with
        // wider margins.
        if (!isCurrentOption()) {
            binding?.apply {
                orderItemSelectIssueText.visibility = View.VISIBLE

                val borderRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
                // The first four entries take borderRadius and the last four are zero, so only the
                // corners given by the first two x/y pairs are rounded.
                orderItemSelectIssueText.setCornerRadiiBackground(
                    ResourceUtils.getColor(R.color.colorSecondary),
                    floatArrayOf(borderRadius, borderRadius, borderRadius, borderRadius, 0f, 0f, 0f, 0f),
                    null,
                    null
                )
                optionContainer.setCornerRadiusBackground(
                    ResourceUtils.getColor(R.color.colorPrimary),
                    borderRadius,
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_pico),
                    ResourceUtils.getColor(R.color.colorTertiary)
                )
                optionContainer.setMarginsFromDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
                optionContainer.setPaddingFromDimens(
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico
                )
            }
        }
        binding?.apply {
            optionRaiseTicketIssueInput.addTextChangeListener { }
            optionRaiseTicketAttachmentAction.setDebouncedClick {
                NewSupportUploadClickListener(this@NewSupportFragment)(optionRaiseTicketAttachmentAction, optionRaiseTicketAttachmentAction)
            }
            optionRaiseTicketAttachmentDeleteAction.setDebouncedClick {
            }
        }
        // Registered on the child fragment manager with the view lifecycle. onDestroyView clears
        // any result still stored under this key.
        childFragmentManager.setFragmentResultListener(
            "radio_selection",
            viewLifecycleOwner
        ) { _, _ ->
        }
    }

    /**
     * Called when a ticket is raised. The text s is placed into the success message. The positive
     * button leads to onRaiseTicketSuccess, and Handler() is bound to the Looper of the thread
     * that calls this method.
     */
    override fun onTextChanged(s: String) {
        showTitledDialog(
            ResourceUtils.getFormattedString(R.string.ticket_raised_successfully, s),
            false,
            Handler(),
            positiveText = ResourceUtils.getString(R.string.check_status_all_tickets_support),
            onPositive = this::onRaiseTicketSuccess,
            negativeText = ResourceUtils.getString(R.string.okay)
        )
    }

    /**
     * Only the root screen tells the view model that a ticket was raised.
     */
    private fun onRaiseTicketSuccess() {
        if (isCurrentOption()) {
            optionViewModel?.raiseTicketSuccess()
        }
    }

    override fun onItemChanged(item: ListItem?, position: Int, key: String?) {
    }

    /**
     * Clears any radio_selection result still stored, so a later view does not receive a result
     * meant for this one. This runs before the superclass tears the view down.
     */
    override fun onDestroyView() {
        childFragmentManager.clearFragmentResult("radio_selection")
        super.onDestroyView()
    }

    /**
     * Resources whose data is not an SfTicketsResponse, such as a loading state with no data, are
     * ignored. The handler runs in the view's scope.
     */
    private fun onTicketsChanged(data: Resource<Any>) {
        (data.data as? SfTicketsResponse)?.let {
            viewLifecycleOwner.lifecycleScope.launch { NewSupportResponseHandler(this@NewSupportFragment, it).handle() }
        }
    }

    /**
     * The super call comes first. After it, the second view model is created with this fragment as
     * owner, and the file-picker launcher is registered with that view model's callback, so the
     * picked file's result goes straight to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity, salesForceViewModel stays null and resultLauncher is never
        // initialised.
        val context = activity?.applicationContext ?: return
        val optionViewModelFactory = SupportViewModelFactory(context)
        val viewModel =
            ViewModelProvider(this, optionViewModelFactory)[SalesForceViewModel::class.java]
        salesForceViewModel = viewModel
        resultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                viewModel.activityResultCallback
            )
    }

    /**
     * Serves both as the FeedbackListener callback and as the observer of dialogDataEvents. In
     * both cases the data is ignored and only the widget's feedback views are reset.
     */
    override fun onFeedbackSubmitted(data: DialogData?) {
        binding?.optionHelpfulWidget?.resetFeedbackViews()
    }

    /**
     * The order detail screen opens only when an order id came back, but the tap event is sent in
     * every case, possibly with a null order id. A missing issues flag reads as false.
     */
    internal fun onFragmentResult(key: String, bundle: Bundle) {
        val orderId = bundle.getString("result_arg_order_id")
        val supportOption =
            bundle.getParcelable<SupportOption>(ARG_SUPPORT_OPTION)
        if (orderId != null) {
            (activity as? BaseActivity)?.showFragment(OrderDetailFragment.newInstance(orderId))
        }

        AnalyticsEvent(
            "support_order_tap",
            "order_history_screen",
            AppPreferences.getResId(),
            orderId,
            supportOption?.text?.textVal,
            bundle.getString("result_arg_order_status"),
            ListUtils.booleanToString(bundle.getBoolean("result_arg_order_customer_issues_present"))
        ).send()
    }

    // Opens the screen named by the first deeplink segment
    private fun handleDeeplink(deeplink: Array<String>) {
        // Null when there are no params or they are not a HashMap. The option and option-list
        // cases then return without navigating, and a present option_id must be a String or the
        // cast throws.
        val params = arguments?.getSerializable(ARG_DEEPLINK_PARAMS) as? HashMap<*, *>
        // An empty array gives null, and any segment not listed here does nothing. For example,
        // ["ticket", "123"] opens the ticket list with ["123"], because the first segment is
        // dropped.
        when (deeplink.firstOrNull()) {
            "option" -> {
                val selectedOptionId = params?.get("option_id") as String? ?: return
                (activity as? BaseActivity)?.showFragment(
                    SupportOptionDetailFragment.newInstance(
                        selectedOptionId,
                        null,
                        params["order_id"] as String?,
                        null,
                        null,
                        arrayListOf("deeplink", toolbarBinding!!.tvTitle?.text.toString()),
                        null
                    )
                )
            }
            "ticket" -> {
                (activity as? BaseActivity)?.showFragment(
                    SalesforceTicketsListFragment.newInstance(deeplink.drop(1).toTypedArray())
                )
            }
            "why-res-offline" -> {
                (activity as? BaseActivity)?.showFragment(ResOfflineFragment())
            }
            "help-centre-search" -> {
                showFragmentInActivity(SearchHelpFragment.newInstance("deeplink"))
            }
            "option-list" -> {
                val selectedOptionId = params?.get("option_id") as String? ?: return
                (activity as? BaseActivity)?.showFragment(
                    newInstance(
                        selectedOptionId,
                        params["order_id"] as String?,
                        source = arrayListOf("deeplink", toolbarBinding!!.tvTitle?.text.toString())
                    )
                )
            }
            "support_escalation" -> {
                // The escalation screen opens only when its feature flag is on. Otherwise the
                // deeplink is ignored.
                if (FeatureFlags.isSupportEscalationEnabled()) {
                    showFragmentInActivity(SupportEscalationFragment.newInstance("deeplink"))
                }
            }
        }
    }

    /**
     * Dispatches on the runtime type of the tapped item. Any type not checked here is ignored.
     */
    override fun onItemClicked(item: ListItem?, position: Int) {
        if (item is SfTicketsResponse) {
            AnalyticsEvent(
                "view_all_tickets_tap",
                "support_list_screen",
                AppPreferences.getResId()
            ).send()

            (activity as? BaseActivity)?.showFragment(
                SalesforceTicketsListFragment.newInstance(
                    arrayOf()
                )
            )
        } else if (item is SFTicket) {
            // Tickets marked as conversations open their deeplink, which is skipped when null or
            // blank. All other tickets open the detail screen with the current toolbar title.
            if (item.isOneSupportConversation == true) {
                item.deeplink?.let { deeplink ->
                    if (deeplink.isNotBlank()) {
                        context?.also {
                            NavigationHelpers.openDeepLink(
                                it,
                                deeplink,
                                null
                            )
                        }
                    }
                }
            } else {
                AnalyticsEvent(
                    "support_ticket_item_click",
                    "support_list_screen",
                    AppPreferences.getResId(),
                    item.issue
                ).send()
                // If the host activity is not a BaseActivity, a toast is shown instead of
                // navigating.
                val baseActivity = activity as? BaseActivity
                if (baseActivity != null) {
                    baseActivity.showFragment(
                        SalesforceTicketDetailFragment.newInstance(
                            item.ticketId.orEmpty(),
                            toolbarBinding!!.tvTitle.text.toString(),
                            false
                        )
                    )
                } else {
                    context?.also {
                        showToast(
                            R.color.sushi_merchant_grey_800,
                            it,
                            ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
                        )
                    }
                }
            }
        } else if (item is SupportOptionData) {
            // The incoming source list is copied, so the list stored in the arguments is not
            // changed. Then the tapped option's text is added. For example, sources ["deeplink",
            // "Help"] and a tap on "Payments" give ["deeplink", "Help", "Payments"], while
            // analytics still reports "deeplink".
            val sourceList = ArrayList<String?>(arguments?.getStringArrayList(ARG_SUPPORT_SOURCE) ?: ArrayList())
            sourceList.add(item.option?.text?.textVal)
            AnalyticsEvent(
                "support_item_click",
                "support_list_screen",
                AppPreferences.getResId(),
                orderId, item.text?.text, sourceList.firstOrNull()
            ).send()
            // Navigation for a tapped option is delegated. The toolbar title is passed so the next
            // screen can record where it came from; this throws if the toolbar is not bound.
            // The list may hold a null entry (an option without text); the call only reads it.
            @Suppress("UNCHECKED_CAST")
            val sources = sourceList as ArrayList<String>
            SupportActionUtils.openSupportAction(
                this,
                item,
                sources,
                orderId,
                customerNumber,
                optionId,
                toolbarBinding!!.tvTitle?.text.toString(),
                "support_list_screen"
            )
        } else if (item is SearchBarData) {
            // The search screen opens with this screen as its source, and the tap event is sent
            // afterwards.
            showFragmentInActivity(SearchHelpFragment.newInstance("support_list_screen"))
            AnalyticsEvent(
                "search_bar_tapped",
                "support_list_screen",
                AppPreferences.getResId()
            ).send()
        }
    }

    /**
     * Keys for the argument bundle that newInstance writes and onStubViewCreated, setupToolbar,
     * onSupportChanged and handleDeeplink read. ARG_SUPPORT_OPTION is also the key read from the
     * order-selection result bundle.
     */
    companion object {
        private const val ARG_OPTION_ID = "option_id"
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_CUSTOMER_NUMBER = "customer_number"
        private const val ARG_SUPPORT_OPTION = "support_option"
        private const val ARG_ISSUE_DETAIL = "issue_detail"
        private const val ARG_OPTION_TYPE = "option_type"
        private const val ARG_SHOULD_SHOW_ORDER_ITEM = "should_show_order_item"
        private const val ARG_SUPPORT_SOURCE = "support_source"
        private const val ARG_SHOULD_ENABLE_SWIPE_REFRESH = "should_enable_refresh"
        private const val ARG_HIDE_BACK_BUTTON = "arg_hide_back_button"
        private const val ARG_BUNDLE = "bundle"
        private const val ARG_DEEPLINK_DATA = "deeplink_data"
        private const val ARG_DEEPLINK_PARAMS = "deeplink_params"

        /**
         * Every argument is written, including booleans left at their defaults. So the getBoolean
         * defaults in this fragment apply only to bundles not built here. The deeplink keys are
         * not set here, so deeplinks reach this screen only through bundles built elsewhere.
         */
        fun newInstance(
            optionId: String?,
            orderId: String? = null,
            customerNumber: String? = null,
            supportOption: SupportOption? = null,
            issueDetail: SupportOrderIssueDetail? = null,
            optionType: String? = null,
            shouldShowOrderItem: Boolean = false,
            source: ArrayList<String>? = null,
            shouldEnableSwipeRefresh: Boolean = false,
            hideBackButton: Boolean = false,
            params: HashMap<String, String>? = null
        ): NewSupportFragment {
            return NewSupportFragment().also {
                it.arguments = Bundle().apply {
                    putString(ARG_OPTION_ID, optionId)
                    putString(ARG_ORDER_ID, orderId)
                    putString(ARG_CUSTOMER_NUMBER, customerNumber)
                    putParcelable(ARG_SUPPORT_OPTION, supportOption)
                    putParcelable(ARG_ISSUE_DETAIL, issueDetail)
                    putString(ARG_OPTION_TYPE, optionType)
                    putBoolean(ARG_SHOULD_SHOW_ORDER_ITEM, shouldShowOrderItem)
                    putStringArrayList(ARG_SUPPORT_SOURCE, source)
                    putBoolean(ARG_SHOULD_ENABLE_SWIPE_REFRESH, shouldEnableSwipeRefresh)
                    putBoolean(ARG_HIDE_BACK_BUTTON, hideBackButton)
                    // The string map is turned into a bundle here, and loadOptions turns it back
                    // into a map for the refresh request.
                    putBundle(ARG_BUNDLE, AppUtils2.mapToBundle(params))
                }
            }
        }
    }
}
