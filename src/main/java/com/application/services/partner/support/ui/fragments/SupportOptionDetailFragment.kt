/*
 * Shows one support option as a detail screen and routes every tap on it to the matching support
 * action. The option comes from the fragment arguments or from
 * NewSupportViewModel.fetchSupportOption, and each optionEvent re-renders the screen through
 * renderOptionContents. That method branches on the option type: a plain text result, a curated
 * list of tiles with an order card, account-manager card, widget and video, or a radio or checkbox
 * list of sub-options. Most actions go through SupportActionUtils, bottom sheets or deeplinks.
 * Results from child sheets come back as fragment results that update the pending appointment row
 * or close the screen. The bottom button's enabled state is kept in step with text input, list
 * selections and the appointment fields.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.utils.AppUtils2
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.webkit.URLUtil
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.data.model.support.SupportOrderIssueDetail
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.SupportDetailsBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.support.model.responses.DateTimePickerTile
import com.application.services.partner.support.model.responses.SFTicket
import com.application.services.partner.support.model.responses.SupportButton
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.itemoos.SupportItemOOSBottomSheet
import com.application.services.partner.support.screens.order.rejectorder.SupportRejectOrderBottomSheet
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsBottomSheet
import com.application.services.partner.support.screens.selectcontactdetails.SelectContactDetailsViewModel
import com.application.services.partner.support.screens.selecttimeslot.SelectTimeSlotBottomSheet
import com.application.services.partner.support.screens.selectcontactdetails.fetchContactDetails
import com.application.services.partner.support.ui.viewmodels.NewSupportViewModel
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.support.ui.viewrenderers.ActionButtonRenderer
import com.application.services.partner.support.ui.viewrenderers.AppointmentItem
import com.application.services.partner.support.ui.viewrenderers.CheckBoxItem
import com.application.services.partner.support.ui.viewrenderers.CheckBoxRenderer
import com.application.services.partner.support.ui.viewrenderers.ExpandableTimelineTileData
import com.application.services.partner.support.ui.viewrenderers.OptionSelectionData
import com.application.services.partner.support.ui.viewrenderers.RadioOptionRenderer
import com.application.services.partner.support.ui.viewrenderers.SupportListener
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewrenderers.SupportRiderDetailsData
import com.application.services.partner.support.ui.viewrenderers.SupportTileActionData
import com.application.services.partner.support.utils.DialogListener
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.partner.support.utils.SupportViewStyler
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.helpers.ContentOpener
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.viewrenderers.SearchBarData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.DateValidatorWeekdays
import com.application.services.partner.zmfeaturesupport.R as FeatureR
import com.application.services.uikit.snippet.ImageSnippetData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.loadRoundedImage
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ItemViewBinder
import com.application.services.uikit.utils.recyclerview.helper.SpanLayoutConfigGridLayoutManager
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener
import com.application.services.uikit.utils.setCornerRadiiBackground
import com.application.services.uikit.utils.setCornerRadiusBackground
import com.application.services.uikit.utils.setMarginsFromDimens
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setPaddingFromDimens
import com.application.services.uikit.utils.setTextWithReadMore
import com.application.services.uikit.utils.showSnackbar
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.application.services.partner.utils.UrlUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements DialogListener, TextInputListener and the feedback listener, so bottom sheets and
 * dialogs opened from this screen can call back into onPositiveClick, onTextChanged, onDismiss and
 * onFeedbackSubmitted.
 */
class SupportOptionDetailFragment :
    BaseFragment(FeatureR.layout.fragment_option_detail),
    DialogListener, TextInputListener,
    NotHelpfulFeedbackBottomSheet.FeedbackListener {

    companion object {
        /**
         * Packs every input into the arguments bundle under the keys read back later. An option id
         * alone makes onViewCreated fetch the option. A parcelled option is rendered at once and
         * is only refetched when its action value is "api" and it has no sub-options. source is
         * the breadcrumb list that click handlers copy and extend.
         */
        fun newInstance(optionId:String?, option: SupportOption?, orderId:String?, customerNumber:String?, issueDetail:SupportOrderIssueDetail?, source:ArrayList<String>?, parentOptionId:String?):SupportOptionDetailFragment {
            val optionFragment = SupportOptionDetailFragment()
            val bundle = Bundle().apply {
                putString("option_id", optionId)
                putParcelable("support_option", option)
                putString("order_id", orderId)
                putString("customer_number", customerNumber)
                putParcelable("issue_detail", issueDetail)
                putStringArrayList("support_source", source)
                putString("parent_option_id", parentOptionId)
            }
            optionFragment.arguments = bundle
            return optionFragment
        }

    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    var viewBinding: SupportDetailsBinding? = null
    var headerBinding:HeaderToolbarBinding? = null
    var supportUtils: SupportUtils? = null
    /**
     * The option currently on screen; it is replaced whenever optionEvent delivers a new value,
     * and every render and action reads it.
     */
    var supportOption:SupportOption? = null
    var supportViewModel: NewSupportViewModel? = null
    /**
     * Created lazily, so it is built the first time a "fetch_contact_details" tap needs it, not
     * when the fragment is constructed.
     */
    private val contactDetailsViewModel: SelectContactDetailsViewModel by lazy {
        SelectContactDetailsViewModel.create(this)
    }
    /**
     * Scoped to the host activity through requireActivity, so it can only be read while the
     * fragment is attached; its selectedOrder feeds the order card when no issue detail was
     * passed.
     */
    private val ordersViewModel: OrdersVM by lazy {
        OrdersVM.getInstance(requireActivity())
    }
    val supportActionUtils: SupportActionUtils by lazy { SupportActionUtils() }
    var raiseTicketViewModel: SalesForceViewModel? = null
    /**
     * Holds the appointment row being edited and its adapter position; the date picker, time slot
     * and contact results all copy the row, store it back here and write it into the list at that
     * position.
     */
    var pendingSelection: Pair<AppointmentItem, Int>? = null
    /**
     * The sub-option picked in the radio list; onButtonClick uses it for the ticket title, the
     * message prefix and the option passed to handleAction.
     */
    var currentOption: SupportOption? = null
    var orderId: String? = null
    var customerNumber: String? = null
    val dateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
    /**
     * Display texts of the chosen rows. The radio listener keeps at most one entry, while checkbox
     * taps add and remove entries, and the joined texts become the ticket message.
     */
    val selectedItems = mutableSetOf<String>()
    /**
     * Ids of the checked checkbox rows, kept in step with selectedItems but only for rows whose
     * value is non-null.
     */
    val selectedItemIds = mutableSetOf<String>()
    private var attachmentLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Throws through the !! when read before onViewCreated or after onDestroyView; callbacks that
     * may arrive late use viewBinding with safe calls instead.
     */
    val binding: SupportDetailsBinding
        get() = viewBinding!!

    override fun isAddUserScreen(): Boolean = true

    /**
     * Must run after both view models are created in onViewCreated. Every observer and result
     * listener is tied to viewLifecycleOwner, so all of them stop when the view is destroyed.
     */
    private fun observeViewModels(){
        // A cast that fails yields a null supportOption; renderOptionContents then finds no
        // matching type and only sets the header title and the shared listeners.
        supportViewModel?.optionEvent?.observe(viewLifecycleOwner) { option ->
            supportOption = option?.data as? SupportOption
            renderOptionContents()
        }
        // The progress bar is visible only while the status is LOADING; any other status,
        // including null, hides it.
        raiseTicketViewModel?.status?.observe(viewLifecycleOwner) { isLoading ->
            viewBinding?.progressBar?.visibility = if (isLoading?.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        }
        // Each tracking emission is handed to a new SupportOptionDetailStateObserver built for
        // this fragment.
        raiseTicketViewModel?.tracking?.observe(viewLifecycleOwner) { SupportOptionDetailStateObserver(this@SupportOptionDetailFragment)(it) }
        supportViewModel?.clickActionEvents?.observe(viewLifecycleOwner) { }
        raiseTicketViewModel?.submitResult?.observe(viewLifecycleOwner) { }
        raiseTicketViewModel?.snackbarMessageEvents?.observe(viewLifecycleOwner) { }
        // A picked attachment shows its file name and the delete action; the delete listener set
        // in renderOptionContents hides both again.
        raiseTicketViewModel?.selectedFileNameLiveData?.observe(viewLifecycleOwner) { fileName ->
            binding.optionDetailRaiseTicketAttachmentName.visibility = View.VISIBLE
            binding.optionDetailRaiseTicketAttachmentName.text = fileName
            binding.optionDetailRaiseTicketAttachmentDeleteAction.visibility = View.VISIBLE
        }
        // A successful ticket from a sheet on the parent manager comes back here, and its ticket
        // number, or an empty string when missing, drives the success snackbar in onTextChanged.
        parentFragmentManager.setFragmentResultListener("result_raise_ticket_success", viewLifecycleOwner) { _, result ->
            onTextChanged(AppUtils.nullToEmpty(result.getString("ticket_number")))
        }
        // Once the address confirmation result arrives, the parent option is told to refresh and
        // this screen closes.
        parentFragmentManager.setFragmentResultListener("address_input_order_confirmation", viewLifecycleOwner) { _, _ ->
            refreshOptionAndClose()
        }
        // The time slot sheet is shown on childFragmentManager, so its result is read from the
        // child manager; without a pendingSelection the result is dropped, but the button state is
        // still recomputed.
        childFragmentManager.setFragmentResultListener("selected_time_slot", viewLifecycleOwner) { _, result ->
            pendingSelection?.let { (item, position) ->
                val updated = item.copy(selectedSlotId = result.getInt("id"))
                // time is set on the copy after copy() returns, so it is not a copy() argument;
                // the row keeps both the slot id and its display text.
                updated.time = result.getString("time")
                pendingSelection = updated to position
                replaceSelectedItem(updated)
            }
            // Runs on every result so the submit button reflects whether date, slot and user are
            // now all set.
            updateSubmitEnabled()
        }
        // Same flow as the time slot result, but the copy replaces only the user taken from the
        // contact sheet.
        childFragmentManager.setFragmentResultListener("selected_contact_details", viewLifecycleOwner) { _, result ->
            pendingSelection?.let { (item, position) ->
                val updated = item.copy(user = result.getParcelable<ScheduleAppointmentUser>("user"))
                pendingSelection = updated to position
                replaceSelectedItem(updated)
            }
            updateSubmitEnabled()
        }
    }

    /**
     * Only acts when the fragment is at least RESUMED; otherwise the call is dropped and the
     * screen stays open.
     */
    fun refreshOptionAndClose() {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Posts an empty result under the parent option's id. An option opened with no
                // parent id posts under an empty key, through nullToEmpty.
                parentFragmentManager.setFragmentResult(
                    AppUtils.nullToEmpty(
                        arguments?.getString("parent_option_id")
                    ),
                    Bundle()
                )
                activity?.onBackPressed()
            }
        }
    }


    /**
     * Needs an "option_id" argument; without one nothing is fetched and the screen keeps whatever
     * was rendered from the parcelled option.
     */
    fun fetchOptionDetails(){
        arguments?.getString("option_id")?.let { optionId ->
            supportViewModel?.fetchSupportOption(optionId)
        }
    }

    /**
     * Can run several times, once from onViewCreated and again for each optionEvent, so every
     * branch sets visibility both ways and replaces adapters instead of adding to them.
     */
    fun renderOptionContents() {
        val title = supportOption?.title?.text
        headerBinding?.tvTitle?.text = title
        val type = supportOption?.type
        // A text-only result hides the main content and bottom bar and shows just the success
        // title and subtitle.
        if (type == "text_detail") {
            binding.optionDetailMainContainer.visibility = View.GONE
            binding.optionDetailBottomSection.visibility = View.GONE
            binding.optionDetailSuccessContainer.visibility = View.VISIBLE
            binding.optionDetailSuccessTitle.setTextWithReadMore(supportOption?.meta?.title?.text)
            binding.optionDetailSuccessSubtitle.setTextWithReadMore(supportOption?.meta?.subtitle?.text)
        }
        else if (type == "res_offline" || type == "default" || type == "raise_ticket") {
            // Nothing in this branch renders when meta is null, but the attachment and input
            // listeners at the end of the method are still attached.
            supportOption?.meta?.let { meta ->
                if (supportUtils != null) {
                    with(SupportViewStyler) { binding.optionDetailTitle.bindSupportText(
                        meta.title,
                        supportOption?.type
                    ) }
                }
                // The title view is hidden when the meta title is null or blank, even after
                // bindSupportText has styled it.
                binding.optionDetailTitle.visibility =
                    if (!meta.title?.text.isNullOrBlank()) View.VISIBLE else View.GONE
                // A blank image URL is skipped, so the banner keeps whatever it showed before.
                meta.imageUrl?.let { url ->
                    if (url.isNotBlank()) {
                        binding.optionDetailImageBanner.loadRoundedImage(url)
                    }
                }
                binding.optionDetailOrderCardContainer.visibility =
                    if (meta.showOrderCard == true)
                        View.VISIBLE
                    else
                        View.GONE
                // The issue detail passed in arguments wins; the order selected in OrdersVM is
                // used only when none was passed, and with neither the order item and divider keep
                // their layout visibility.
                if (meta.showOrderCard == true) {
                    // Read again from arguments on every render instead of being cached.
                    val issueDetail = arguments?.getParcelable<SupportOrderIssueDetail>("issue_detail")

                    if (issueDetail != null) {
                        binding.supportOrderItem.visibility = View.VISIBLE
                        binding.supportOrderItem.bindIssueDetail(issueDetail, "support_detail_screen")
                        binding.orderItemDivider.visibility = View.VISIBLE
                    } else {
                        // Fallback to current order
                        val currentOrder = ordersViewModel.selectedOrder
                        if (currentOrder != null) {
                            binding.supportOrderItem.visibility = View.VISIBLE
                            binding.supportOrderItem.bindOrderItem(currentOrder, "support_detail_screen")
                            binding.orderItemDivider.visibility = View.VISIBLE
                        }
                    }
                }

                // Only the first breadcrumb source is given to the card as its source.
                binding.optionDetailAMCard.visibility = if (meta.showAmCard == true) View.VISIBLE else View.GONE
                binding.optionDetailAMCard.shouldShowHeading = true
                binding.optionDetailAMCard.shouldShowInfo = false
                // The card gets the first breadcrumb source and the screen title for its own use.
                binding.optionDetailAMCard.source = arguments?.getStringArrayList("support_source")?.firstOrNull()
                binding.optionDetailAMCard.pageTitle = title

                // For sources ["Home", "Orders", "Late", "Rider"], drop(2) leaves ["Late",
                // "Rider"], so the subject reads "[<support title>] [Late] [Rider] <email prompt>:
                // <user id>". With two or fewer sources the joined part is "[]".
                binding.optionDetailAMCard.emailSubject = (
                    StringBuilder("[" + AppContextHolder.getString(R.string.title_support) + "] ").apply {
                        arguments?.getStringArrayList("support_source")?.let {
                            append(it.drop(2).joinToString("] [", prefix = "[", postfix = "]"))
                            append(" ")
                        }
                        append(AppContextHolder.getString(R.string.prompt_email))
                        append(": ")
                        append(AppPreferences.getUserId())
                    }.toString()
                )
                // The body is filled with the user id, restaurant name, restaurant id and the
                // sources after the first two, joined with commas; each missing value becomes an
                // empty string.
                binding.optionDetailAMCard.emailBody = (
                    AppContextHolder.getStringFormatted(
                        FeatureR.string.support_am_card_body,
                        AppPreferences.getUserId(),
                        AppUtils.nullToEmpty(AppPreferences.getRestaurant()?.name),
                        AppUtils.nullToEmpty(AppPreferences.getRestaurant()?.restaurantId),
                        AppUtils.nullToEmpty(arguments?.getStringArrayList("support_source")?.drop(2)?.joinToString())
                    )
                )
                val recyclerView = binding.optionDetailRV
                // One listener serves every tile type in the list and dispatches on the class of
                // the tapped item.
                val listener = object: ItemActionListener {
                    override fun onItemChanged(data: ListItem?, position: Int, actionText: String?) {
                    }

                    override fun onItemClicked(data: ListItem?, position: Int) {
                        when (data) {
                            is ButtonData -> {
                                // A button carrying a SupportButton in extraData is handled as a
                                // support action; without one it falls back to its own deeplink or
                                // click action.
                                val supportButton = data.extraData
                                if (supportButton is SupportButton) {
                                    // A copy of the breadcrumb list gets "support_detail_screen"
                                    // appended, so ["Home", "Orders"] is passed on as ["Home",
                                    // "Orders", "support_detail_screen"] while the arguments stay
                                    // unchanged.
                                    val sourceList = ArrayList<String>(
                                        arguments?.getStringArrayList("support_source") ?: ArrayList()
                                    ).apply { add("support_detail_screen") }
                                    supportActionUtils.handleAction(
                                        action = supportButton.actionType,
                                        activity = activity,
                                        fragmentManager = childFragmentManager,
                                        ticketTitle = supportButton.supportText?.text ?: supportButton.value,
                                        subject = supportButton.escalationSubject,
                                        issueType = supportButton.escalationIssue,
                                        issueSubType = supportButton.escalationSubIssue,
                                        supportOption = supportOption,
                                        orderId = orderId,
                                        customerNumber = customerNumber,
                                        eventSource = "support_detail_screen",
                                        supportButtonData = supportButton,
                                        sources = sourceList,
                                    )

                                } else if (data.actionType == "DEEPLINK") {
                                    // The link is opened only when the host is a BaseActivity. The
                                    // analytics event below is sent either way, with the raw
                                    // deeplink.
                                    val baseActivity = activity as? BaseActivity
                                    val deeplink = data.deeplink
                                    if (baseActivity != null) {
                                        val deepLinkHandler = activity as? DeepLinkHandler
                                        val buttonText = data.text
                                        deeplink?.let { url ->
                                            val uri = AppUtils2.parseUri(url)
                                            // App-scheme links go to the activity's
                                            // DeepLinkHandler when it implements one. Any other
                                            // scheme opens as web content in the activity's
                                            // container, titled with the button text.
                                            if (uri.scheme.equals("partnerapp", ignoreCase = true)) {
                                                deepLinkHandler?.handleDeepLink(uri)
                                            } else
                                                ContentOpener.openUrl(uri.toString(), buttonText?.toString() ?: "",
                                                    baseActivity,
                                                    R.id.container)
                                        }

                                    }
                                    // Sent for every DEEPLINK button tap, even when the link was
                                    // null or no BaseActivity hosted the fragment.
                                    AnalyticsEvent(
                                        "event_deeplink_button_tapped",
                                        arrayOf<String?>(AppPreferences.getUserId(), deeplink)
                                    ).send()
                                } else {
                                    // The click action goes to the last fragment in the parent
                                    // manager that implements ClickActionHandler. If none does,
                                    // the tap does nothing.
                                    data.clickAction?.let { cta ->
                                        val handler =
                                            parentFragmentManager.fragments.lastOrNull { it is ClickActionHandler } as? ClickActionHandler
                                        handler?.handleClick(cta)
                                    }
                                }
                            }
                            is SupportButton -> {
                                // Unlike the ButtonData path, this call passes fragmentManager and
                                // lifecycleScope, and it uses the meta title as the ticket title.
                                val sourceList = ArrayList<String>(
                                    arguments?.getStringArrayList("support_source") ?: ArrayList()
                                ).apply { add("support_detail_screen") }
                                // handleAction receives the option, order, customer and source
                                // context; what it does with a given action type is decided inside
                                // SupportActionUtils.
                                supportActionUtils.handleAction(
                                    action = data.actionType,
                                    activity = activity,
                                    fragmentManager = fragmentManager,
                                    ticketTitle = meta.title?.text,
                                    subject = data.escalationSubject,
                                    issueType = data.escalationIssue,
                                    issueSubType = data.escalationSubIssue,
                                    supportOption = supportOption,
                                    orderId = orderId,
                                    customerNumber = customerNumber,
                                    eventSource = "support_detail_screen",
                                    scope = lifecycleScope,
                                    supportButtonData = data,
                                    sources = sourceList,
                                )

                            }
                            is SupportRiderDetailsData -> AppUtils2.dialPhoneNumber(
                                requireContext(),
                                data.phoneNumber
                            )

                            is SupportTileActionData -> {
                                // Tiles are told apart by a String in extraData. Any other value,
                                // or a non-String, makes the tap do nothing.
                                when (data.extraData as? String) {
                                    "chat" -> {
                                        // The chat screen opens only when the feature flag is on.
                                        // Its payload carries the option id, the tile's subject,
                                        // issue and sub-issue, and the order id, with nulls sent
                                        // as empty strings.
                                        if (FeatureFlags.isOneSupportChatEnabled()) {
                                            val intent = with(ChatSdkInitializer) { requireContext().createIntent(
                                                payloadApiVars = hashMapOf(
                                                    "issue_id" to AppUtils.nullToEmpty(supportOption?.optionId),
                                                    "subject" to AppUtils.nullToEmpty(data.title?.subject),
                                                    "issue_type" to AppUtils.nullToEmpty(data.title?.issue),
                                                    "issue_sub_type" to AppUtils.nullToEmpty(data.title?.subIssue),
                                                    "order_id" to AppUtils.nullToEmpty(orderId)
                                                )
                                            ) }
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                            startActivity(intent)
                                        }
                                        // The chat tap is logged even when the flag is off and no
                                        // chat opened.
                                        AnalyticsEvent(
                                            "support_rider_chat_support_tap",
                                            arrayOf<String?>(
                                                "support_detail_screen",
                                                AppPreferences.getUserId(),
                                                AppPreferences.getCustomerResponse()?.toString(),
                                                supportOption?.title?.text,
                                                orderId
                                            )
                                        ).send()
                                    }
                                    "raise_ticket" -> {
                                        // A non-blank deeplink on the tile is opened directly; the
                                        // ticket sheet is the fallback.
                                        val link = data.title?.deeplink?.takeIf { it.isNotBlank() }
                                        val opened = link?.let { url ->
                                            recyclerView.context?.let { context ->
                                                UrlUtils.openDeeplink(context, url, null)
                                            }
                                        }
                                        // opened is null when there was no non-blank link or the
                                        // list had no context; in that case the ticket sheet is
                                        // shown on childFragmentManager, so its success result
                                        // reaches this screen.
                                        if (opened == null) {
                                            RaiseTicketBottomSheet.newInstance(
                                                data.title?.subject,
                                                data.title?.issue,
                                                data.title?.subIssue,
                                                orderId,
                                                arguments?.getStringArrayList("support_source") ?: ArrayList(),
                                                data.title?.ticketDescription,
                                                arguments?.getString("option_id")
                                            ).show(
                                                childFragmentManager,
                                                "RaiseTicketBottomSheet"
                                            )
                                        }
                                    }
                                }
                            }

                            is SFTicket -> {
                                // A ticket with a deeplink opens it and returns early, so the
                                // analytics event and the detail screen below are skipped.
                                val ticketUrl = data.deeplink
                                if (ticketUrl != null) {
                                    val context = recyclerView.context
                                    if (context != null) {
                                        UrlUtils.openDeeplink(context, ticketUrl, null)
                                        return
                                    }
                                }
                                // Without a deeplink, a ticket id is required; with neither, the
                                // tap does nothing.
                                val caseNumber = data.ticketId ?: return
                                val parentTitle = supportOption?.title?.text

                                // Logs the tapped ticket with its status and title before the
                                // ticket detail screen is pushed.
                                AnalyticsEvent(
                                    "event_duplicate_ticket_click",
                                    arrayOf<String?>(
                                        "support_detail_screen",
                                        AppPreferences.getUserId(),
                                        caseNumber,
                                        parentTitle,
                                        data.status,
                                        data.ticketTitle
                                    )
                                ).send()

                                (activity as? BaseActivity)?.showFragment(
                                    SalesforceTicketDetailFragment.newInstance(caseNumber, parentTitle, true)
                                )
                            }

                            is SupportOptionData -> {
                                // Here the breadcrumb gets the tapped option's title rather than
                                // the screen name, so a deeper screen sees ["Home", "Orders",
                                // "<tapped title>"].
                                val optionTitle = AppUtils.nullToEmpty(data.option?.title?.text)
                                // Copy so the fragment's own arguments are not changed
                                val sourceList = arguments?.getStringArrayList("support_source")
                                    ?.let { ArrayList<String>(it).apply { add(optionTitle) } }
                                    ?: arrayListOf(optionTitle)
                                // Navigation to the tapped option is handed to SupportActionUtils
                                // with this fragment as host; this screen's option id and header
                                // text go along as the parent.
                                SupportActionUtils.openSupportAction(
                                    this@SupportOptionDetailFragment,
                                    data,
                                    sourceList,
                                    orderId,
                                    customerNumber,
                                    supportOption?.optionId,
                                    headerBinding?.tvTitle?.text.toString(),
                                    "support_detail_screen"
                                )
                                val clickedOption = data.option
                                // Taps on options whose action type is "ticket_detail" are not
                                // logged as support item clicks.
                                if (clickedOption?.action?.type != "ticket_detail") {
                                    AnalyticsEvent(
                                        "support_item_click",
                                        arrayOf<String?>(
                                            "support_detail_screen",
                                            AppPreferences.getUserId(),
                                            orderId,
                                            clickedOption?.title?.text,
                                            arguments?.getStringArrayList("support_source")?.firstOrNull()
                                        )
                                    ).send()
                                }
                            }
                            is AppointmentItem -> {
                                val item = data
                                // Stored before branching so the picker, time slot and contact
                                // results, which arrive later, know which row and position to
                                // update.
                                pendingSelection = item to position

                                when (data.action) {

                                    "pick_date" -> {
                                        // Starts two days ahead and moves past the weekend. Tapped
                                        // on a Thursday, the date lands on Saturday, the loop
                                        // steps to Sunday and then Monday, and Monday becomes the
                                        // first selectable day.
                                        val min = Calendar.getInstance()
                                        min.add(Calendar.DAY_OF_MONTH, 2)
                                        // Earliest selectable day skips weekends
                                        while (min.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || min.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                                            min.add(Calendar.DAY_OF_MONTH, 1)
                                        }
                                        val minDate = min.timeInMillis
                                        // The end of the range is the row's current date, or the
                                        // earliest day when none is set. With no date yet, start
                                        // and end match and only that one day fits the range.
                                        val max =
                                            pendingSelection?.first?.date?.time ?: min.timeInMillis
                                        // The range runs from the earliest weekday to the end
                                        // date, and DateValidatorWeekdays further limits which
                                        // days inside it can be picked.
                                        val constraints =
                                            CalendarConstraints.Builder()
                                                .setStart(minDate)
                                                .setEnd(max)
                                                .setValidator(
                                                    DateValidatorWeekdays()
                                                )
                                                .build()
                                        // The picker opens on the end of the range, which is the
                                        // date already chosen when there is one.
                                        val pickerBuilder = MaterialDatePicker.Builder
                                            .datePicker()
                                            .setCalendarConstraints(constraints)
                                            .setSelection(max)

                                        val picker = pickerBuilder.build()
                                        // The picked millis become the row's date. The row is
                                        // written back to the list at its stored position and the
                                        // submit button is re-evaluated.
                                        picker.addOnPositiveButtonClickListener { selection ->
                                            pendingSelection?.let { (selected, selectedPosition) ->
                                                val updated = selected.copy(date = Date(selection))
                                                pendingSelection = updated to selectedPosition
                                                replaceSelectedItem(updated)
                                            }
                                            updateSubmitEnabled()
                                        }
                                        picker.show(childFragmentManager, "MaterialDatePicker")
                                    }


                                    "pick_time" -> {
                                        // The slots are passed to the sheet as an array of
                                        // (display text, slot id) pairs. A row whose value is not
                                        // a DateTimePickerTile passes a null array.
                                        val pickerTile = item.value as? DateTimePickerTile
                                        val timeSlots = pickerTile?.getTimeValues()?.map {
                                            Pair(it.displayValue, it.slotId)
                                        }?.toTypedArray()
                                        // The current slot id is sent as selected_id so the sheet
                                        // can mark it; it is left out when no slot has been picked
                                        // yet.
                                        val preselectedId = pendingSelection?.first?.selectedSlotId

                                        val sheet = SelectTimeSlotBottomSheet().apply {
                                            arguments = Bundle().apply {
                                                putSerializable(
                                                    "time_slots",
                                                    timeSlots
                                                )
                                                preselectedId?.let {
                                                    putInt("selected_id", it.toInt())
                                                }
                                            }
                                        }
                                        sheet.show(childFragmentManager, "SelectTimeSlotBottomSheet")
                                    }

                                    "fetch_contact_details" -> {
                                        // Only starts the contact fetch on the view model; this
                                        // fragment does not observe a result from it.
                                        contactDetailsViewModel.fetchContactDetails()
                                    }

                                    "pick_contact_details" -> {
                                        // Passes the row's current user, which may be null, so the
                                        // contact sheet can prefill it; the choice comes back
                                        // through the "selected_contact_details" result.
                                        val preselectedUser = pendingSelection?.first?.user
                                        val sheet = SelectContactDetailsBottomSheet().apply {
                                            val args = Bundle()
                                            args.putParcelable("arg_user", preselectedUser)
                                            arguments = args
                                        }
                                        sheet.show(childFragmentManager, "SelectTimeSlotBottomSheet")
                                    }
                                }
                            }

                            is ImageSnippetData -> {
                                // Blank deeplinks are ignored, but the image tap is logged whether
                                // or not anything opened.
                                val url = data.deeplink?.takeIf { it.isNotBlank() }
                                if (url != null) {
                                    recyclerView.context?.let { context ->
                                        UrlUtils.openDeeplink(context, url, null)
                                    }
                                }
                                AnalyticsEvent(
                                    "support_image_tile_tap",
                                    arrayOf<String?>(
                                        "support_detail_screen",
                                        AppPreferences.getUserId(),
                                        orderId,
                                        supportOption?.title?.text,
                                        arguments?.getStringArrayList("support_source")?.firstOrNull()
                                    )
                                ).send()
                            }

                            is ExpandableTimelineTileData -> {
                                // Only a URL that URLUtil accepts as valid opens, inside a
                                // BaseActivity container titled with the tile title.
                                data.trackingDetails?.url?.let {
                                    if (URLUtil.isValidUrl(it)) {
                                        val baseActivity = activity as? BaseActivity
                                        baseActivity?.let { activity ->
                                            ContentOpener.openUrl(it, AppUtils.nullToEmpty(data.title), activity, R.id.container)
                                        }
                                    }
                                }
                            }
                            is SearchBarData -> {
                                // Opens the help search screen in the activity and logs the tap.
                                showFragmentInActivity(SearchHelpFragment.newInstance())

                                AnalyticsEvent(
                                    "search_bar_tapped",
                                    arrayOf<String?>("support_detail_screen", AppPreferences.getUserId())
                                ).send()
                            }
                        }
                    }

                }
                // ActionButtonRenderer comes first, and the curator's renderers are added after
                // it; without a curator only action buttons can be drawn.
                val renderers = arrayListOf<ItemViewBinder<*, *>>(
                    ActionButtonRenderer(listener, supportUtils)
                )
                supportViewModel?.curator?.let { curator ->
                    renderers.addAll(curator.buildRenderers(listener))
                }
                recyclerView.adapter = ListItemAdapter(renderers)
                // The grid manager asks the adapter for the item at each position, so span layout
                // follows whatever items are set later.
                recyclerView.layoutManager = SpanLayoutConfigGridLayoutManager(
                    recyclerView.context,
                    provider = { itemPosition ->
                        (recyclerView.adapter as? ListItemAdapter)?.items?.getOrNull(itemPosition)
                    }
                )
                recyclerView.setHasFixedSize(true)
                // Spacing names from the option's config map to dimens; a missing config falls
                // back to sushi_spacing_macro for top and bottom.
                val spacingTop = supportOption?.spacingConfigData?.spacingConfig?.top
                    ?.let { SpacingConfig.getDimenForName(it) } ?: R.dimen.sushi_spacing_macro
                val spacingBottom = supportOption?.spacingConfigData?.spacingConfig?.bottom
                    ?.let { SpacingConfig.getDimenForName(it) } ?: R.dimen.sushi_spacing_macro
                recyclerView.setPaddingFromDimens(top = spacingTop, bottom = spacingBottom)

                // The screen takes the raise-ticket layout for a raise_ticket option or when the
                // button schedules an appointment or orders tapes. That choice is also passed,
                // negated, to the curator when building the body list.
                val isRaiseTicket = supportOption?.type == "raise_ticket" ||
                    supportOption?.meta?.button?.actionType == "schedule_appointment" ||
                    meta.button?.actionType == "order_tapes"
                // The body list is built inside a coroutine on the view's lifecycle scope, so
                // items appear after the rest of this method has run and are never set after the
                // view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    supportViewModel?.curator?.let { curator ->
                        (recyclerView.adapter as? ListItemAdapter)?.setItems(curator.getOptionBodyDetailList(meta, !isRaiseTicket))
                    }
                }

                // The issue input area is shown only for the raise_ticket type. Appointment and
                // tape options get just the action container and the bottom button.
                if (isRaiseTicket) {
                    binding.optionDetailRaiseTicketLayout.visibility =
                        if (supportOption?.type == "raise_ticket") View.VISIBLE else View.GONE
                    binding.optionDetailRaiseTicketActionContainer.visibility = View.VISIBLE
                    bindBottomButton(supportOption)
                }

                // The helpful widget gets the same extended breadcrumb list as the buttons, plus
                // the fragment's lifecycle scope.
                meta.widget?.let { widgetData ->
                    val sourceList = ArrayList<String>(
                        arguments?.getStringArrayList("support_source") ?: ArrayList()
                    ).apply { add("support_detail_screen") }
                    binding.optionDetailHelpfulWidget.bindWidget(
                        widgetData,
                        activity,
                        childFragmentManager,
                        supportOption,
                        orderId,
                        customerNumber,
                        "support_detail_screen",
                        sourceList,
                        scope = lifecycleScope
                    )
                }

                // The markdown is parsed inside the coroutine; the result, null when the view
                // model is missing, is set with read-more handling.
                viewLifecycleOwner.lifecycleScope.launch {
                    val warningView = binding.optionDetailWarningText
                    val warningText = supportViewModel?.parseMarkdown(meta.warningText)
                    warningView.setTextWithReadMore(warningText)
                }

                // Only the first video is previewed. Without videos the preview view is hidden.
                val firstVideo = meta.videoDetails?.videos?.firstOrNull()
                if (firstVideo != null) {
                    binding.optionDetailYoutubePreviewView.visibility = View.VISIBLE
                    // videoDetails is non-null here because firstVideo was read from it.
                    val previewData = firstVideo.toRenderModel(meta.videoDetails!!.youtubeChannelInfo)
                    binding.optionDetailYoutubePreviewView.bindPreview(previewData)
                    binding.optionDetailYoutubePreviewView.setOnDebouncedClickListener(
                        YoutubeSnippetClickListener(previewData, firstVideo, this@SupportOptionDetailFragment)
                    )
                } else {
                    binding.optionDetailYoutubePreviewView.visibility = View.GONE
                }
            }
        } else if (type == "radio" || type == "checkbox_list") {
            // Radio and checkbox lists always show the action container. Only radio lists show the
            // attachment area.
            binding.optionDetailRaiseTicketActionContainer.visibility = View.VISIBLE
            // Checkbox lists hide the attachment row.
            binding.optionDetailRaiseTicketAttachmentLayout.visibility =
                if (supportOption?.type == "checkbox_list") View.GONE else View.VISIBLE
            val radioClickListener = object: SupportListener {
                override fun onItemChanged(data: ListItem?, position: Int, actionText: String?) {
                }

                // Used for radio rows: the chosen text replaces any earlier one, so selectedItems
                // holds at most one entry here.
                override fun onItemClick(data: ListItem) {
                    if (data is OptionSelectionData) {
                        selectedItems.clear()
                        selectedItems.add(AppUtils.nullToEmpty(data.text))
                    }
                }

                // The message is the chosen option's title plus the selected texts. With option
                // "Late order" and selections "Rider", "Packaging" it reads "Late order - Rider,
                // Packaging"; with nothing selected it is just the title.
                override fun onButtonClick(button: SupportButton) {
                    val builder = StringBuilder().apply {
                        append(currentOption?.title?.text ?: "")
                        append(
                            if (selectedItems.isNotEmpty()) {
                                " - " + selectedItems.joinToString()
                            } else {
                                ""
                            }
                        )
                    }

                    val sourceList = ArrayList<String>(
                        arguments?.getStringArrayList("support_source") ?: ArrayList()
                    ).apply { add("support_detail_screen") }
                    supportActionUtils.handleAction(
                        action = button?.actionType,
                        activity = activity,
                        fragmentManager = fragmentManager,
                        subject = button.escalationSubject,
                        issueType = button.escalationIssue,
                        message = builder.toString(),
                        supportOption = currentOption,
                        orderId = orderId,
                        customerNumber = customerNumber,
                        eventSource = "support_detail_screen",
                        scope = lifecycleScope,
                        supportButtonData = button,
                        sources = sourceList,
                        ticketTitle = currentOption?.title?.text
                    )
                }

                // Radio taps enable the button, update the selection and may open a reject or
                // out-of-stock sheet. Checkbox taps update the selected sets and the button state.
                override fun onItemClicked(data: ListItem?, position: Int) {
                    if (data is OptionSelectionData) {
                        binding.optionDetailBottomActionButton.isEnabled = true
                        val adapter = binding.optionDetailRV.adapter as? ListItemAdapter
                        // Each OptionSelectionData row is marked selected only when its index
                        // among those rows equals the tapped position. That row's option becomes
                        // currentOption and is logged.
                        adapter?.items?.filterIsInstance<OptionSelectionData>()?.forEachIndexed { index, item ->
                            item.isSelected = index == position
                            if (index == position) {
                                currentOption = item.option
                                AnalyticsEvent(
                                    "support_item_click",
                                    arrayOf<String?>(
                                        "support_detail_screen",
                                        AppPreferences.getUserId(),
                                        orderId,
                                        "support_item_radio",
                                        currentOption?.title?.text,
                                        arguments?.getStringArrayList("support_source")?.firstOrNull()
                                    )
                                ).send()
                            }
                        }
                        // Only options with a reasonId open a follow-up sheet, and the tapped
                        // row's text is passed to it.
                        currentOption?.reasonId?.toInt()?.let { reasonId ->
                            val rejectionText = data.text
                            // Reason ids 1 and 108 open the out-of-stock sheet with this screen's
                            // order id. Any other id opens the reject sheet with the order id from
                            // the issue detail, or an empty string.
                            if (reasonId != 1 && reasonId != 108) {
                                val supportOrderId = AppUtils.nullToEmpty(
                                    arguments?.getParcelable<SupportOrderIssueDetail>("issue_detail")?.orderId
                                )
                                val sheet = SupportRejectOrderBottomSheet().apply {
                                    arguments = Bundle().apply {
                                        putString("support_order_id", supportOrderId)
                                        putInt("support_rejection_id", reasonId)
                                        putString("support_rejection_text", rejectionText)
                                    }
                                }
                                sheet.show(childFragmentManager, "SupportRejectOrderBottomSheet")
                            } else {
                                val sheet = SupportItemOOSBottomSheet().apply {
                                    arguments = Bundle().apply {
                                        putString("support_order_id", orderId)
                                        putInt("support_rejection_id", reasonId)
                                        putString("support_rejection_text", rejectionText)
                                    }
                                }
                                sheet.show(childFragmentManager, "SupportItemOOSBottomSheet")
                            }
                        }
                        // The full refresh is posted to the list so the changed selection flags
                        // redraw after the current click finishes.
                        binding.optionDetailRV.post { adapter?.notifyDataSetChanged() }
                    } else if (data is CheckBoxItem) {
                        // The item's checked flag is read as it stands at the time of the tap, and
                        // the two selection sets follow it.
                        val checkboxText = data.title
                        val itemId = data.value
                        val isChecked = data.checked
                        if (isChecked) {
                            selectedItems.add(AppUtils.nullToEmpty(checkboxText))
                            itemId?.let { selectedItemIds.add(it) }
                        } else {
                            selectedItems.remove(AppUtils.nullToEmpty(checkboxText))
                            itemId?.let { selectedItemIds.remove(it) }
                        }
                        // The button and the issue input stay enabled and visible only while at
                        // least one box is checked.
                        binding.optionDetailBottomActionButton.isEnabled = selectedItems.isNotEmpty()
                        binding.optionDetailRaiseTicketLayout.visibility = if (selectedItems.isEmpty()) View.GONE else View.VISIBLE
                    }
                }

            }
            // Both renderers share one listener, so radio and checkbox rows go through the same
            // callbacks.
            val renderers = arrayListOf<ItemViewBinder<*, *>>(
                RadioOptionRenderer(radioClickListener),
                CheckBoxRenderer(radioClickListener)
            )
            val radioAdapter = ListItemAdapter(renderers)

            // When the header already shows the option's title, the list heading uses the first
            // meta title instead; either way it falls back to the "select an option" string.
            val optionTitle = if (headerBinding?.tvTitle?.text.toString().contains(
                    AppUtils.nullToEmpty(
                        supportOption?.title?.text
                    )
                )
            ) supportOption?.meta?.titles?.firstOrNull()?.text ?: AppContextHolder.getString(FeatureR.string.select_an_option)
            else       supportOption?.title?.text ?: AppContextHolder.getString(FeatureR.string.select_an_option)

            binding.optionDetailTitle.text = optionTitle

            // The radio adapter replaces any earlier adapter, and the grid manager reads span data
            // from the radio adapter's items.
            binding.optionDetailRV.apply {
                layoutManager =
                    SpanLayoutConfigGridLayoutManager(
                        context,
                        provider = { itemPosition -> radioAdapter.items.getOrNull(itemPosition) }
                    )
                adapter = radioAdapter
                setHasFixedSize(true)
            }
            // Stays empty when there is no curator or no sub-options, so the list is cleared on
            // re-render.
            val data = ArrayList<ListItem>()
            if (supportViewModel?.curator != null) {
                val option = supportOption
                val optionType = option?.type
                val headerImage = option?.meta?.headerImageUrl
                val hasNoHeaderImage = headerImage.isNullOrBlank()
                // The first argument is true for every row except the last; the last row gets true
                // only when the option has no header image URL.
                option?.subOptions?.takeIf { it.isNotEmpty() }?.let { subOptions ->
                    subOptions.forEachIndexed { index, subOption ->
                        data.add(
                            if (optionType == "checkbox_list") CheckBoxItem(
                                title = subOption.title?.text,
                                option = subOption,
                                subtitle = subOption.subtitle,
                                value = subOption.id
                            ) else OptionSelectionData(
                                if (index == subOptions.lastIndex) hasNoHeaderImage else true,
                                false,
                                null,
                                subOption
                            )
                        )
                    }
                }
            }
            // Items are set at once here, not in a coroutine as in the tile branch.
            radioAdapter.setItems(data)
            // With a header image, the title becomes a padded, bold heading over a bordered,
            // rounded list container; without one this styling is skipped.
            supportOption?.meta?.headerImageUrl?.takeIf { it.isNotBlank() }?.let { imageUrl ->
                binding.optionDetailImageBanner.loadRoundedImage(imageUrl)

                // The same micro spacing dimen is the corner radius for the title background and
                // for the list container.
                val radius = AppContextHolder.getDimen(R.dimen.sushi_spacing_micro)
                val radii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)

                binding.optionDetailTitle.setCornerRadiiBackground(
                    AppContextHolder.getColor(R.color.colorSecondary),
                    radii,
                    null,
                    null
                )
                binding.optionDetailTitle.setPaddingFromDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
                binding.optionDetailTitle.setTextFontWeight(600)
                binding.optionDetailTitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    AppContextHolder.getDimenFloat(R.dimen.sushi_textsize_400)
                )
                binding.optionDetailRVContainer.setCornerRadiusBackground(
                    AppContextHolder.getColor(R.color.colorPrimary),
                    radius,
                    AppContextHolder.getDimen(R.dimen.sushi_spacing_pico),
                    AppContextHolder.getColor(R.color.colorTertiary)
                )
                binding.optionDetailRVContainer.setMarginsFromDimens(
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_base,
                    R.dimen.sushi_spacing_base
                )
                binding.optionDetailRVContainer.setPaddingFromDimens(
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico,
                    R.dimen.sushi_spacing_pico
                )
            }
            // Bound for radio and checkbox lists too. Their button later becomes enabled through
            // row taps.
            bindBottomButton(supportOption)
        }
        // Set for every option type. Deleting clears the picked file from the view model and hides
        // the name and delete action.
        binding.optionDetailRaiseTicketAttachmentDeleteAction.setOnDebouncedClickListener {
            raiseTicketViewModel?.let { viewModel ->
                viewModel.selectedUri = null
                viewModel.selectedFileName.value = null
            }
            binding.optionDetailRaiseTicketAttachmentName.visibility = View.GONE
            binding.optionDetailRaiseTicketAttachmentName.text = ""
            binding.optionDetailRaiseTicketAttachmentDeleteAction.visibility = View.GONE
        }
        // Logs the tap and opens the view model's file chooser; the result returns through the
        // launcher registered in onViewCreated.
        binding.optionDetailRaiseTicketAttachmentAction.setOnDebouncedClickListener {
            AnalyticsEvent(
                "upload_attachment_tap",
                arrayOf<String?>("support_detail_screen", AppPreferences.getUserId(), orderId)
            ).send()
            raiseTicketViewModel?.let { viewModel ->
                val intent = viewModel.createFileChooserIntent(null)
                attachmentLauncher?.launch(intent)
            }
        }
        // Typed text controls the button only for raise_ticket and default options; for other
        // types typing leaves it unchanged.
        binding.optionDetailRaiseTicketIssueInput.addTextChangeListener { text ->
            if (supportOption?.type == "raise_ticket" || supportOption?.type == "default") {
                binding.optionDetailBottomActionButton.isEnabled = text.isNotBlank()
            }
        }
    }

    /**
     * The button's data is read from the supportOption field, while option is what the click
     * handlers receive.
     */
    private fun bindBottomButton(option: SupportOption?) {
        val button = supportOption?.meta?.button
        if(button != null) {
            binding.optionDetailBottomActionButton.visibility = View.VISIBLE
            // Only an enabled "order_tapes" button starts enabled. Every other action starts
            // disabled until input, a selection or complete appointment data enables it.
            binding.optionDetailBottomActionButton.isEnabled = button.actionType == "order_tapes" && button.enabled == true
            binding.optionDetailBottomActionButton.text = button.supportText?.text
            if(supportUtils != null){
                // Styling is applied only when supportUtils has been set, which onViewCreated does
                // before rendering.
                with(SupportViewStyler) { binding.optionDetailBottomActionButton?.applyButtonStyle(
                    button.supportText?.text,
                    button.bgColor,
                    button.actionType,
                    button.supportText?.textColor
                ) }
            }
            // The click is debounced, and the handler chosen depends on the button's action type.
            binding.optionDetailBottomActionButton.setOnDebouncedClickListener {
                // An appointment (a call back) and tapes are ordered by the option's own click handler;
                // handleAction has no such actions.
                if (button.actionType == "schedule_appointment" || button.actionType == "order_tapes") {
                    SupportOptionClickListener(this, option, button)(it, it)
                    return@setOnDebouncedClickListener
                }
                // Other actions go through handleAction, with the typed issue text as the message
                // and the child manager for any sheets.
                val sourceList = ArrayList<String>(
                    arguments?.getStringArrayList("support_source") ?: ArrayList()
                ).apply { add("support_detail_screen") }
                supportActionUtils.handleAction(
                    action = button.actionType,
                    activity = activity,
                    fragmentManager = childFragmentManager,
                    ticketTitle = button.supportText?.text,
                    message = binding.optionDetailRaiseTicketIssueInput.text?.toString(),
                    supportOption = option,
                    orderId = orderId,
                    customerNumber = customerNumber,
                    eventSource = "support_detail_screen",
                    scope = lifecycleScope,
                    supportButtonData = button,
                    sources = sourceList
                )
            }
        } else {
            binding.optionDetailBottomActionButton.visibility = View.GONE
        }
    }

    /**
     * Writes the updated row at the stored position and redraws only that item. A missing adapter
     * or an out-of-range position, such as -1 when nothing is pending, leaves the list unchanged.
     */
    fun replaceSelectedItem(updated: AppointmentItem) {
        val adapter = (binding.optionDetailRV.adapter as? ListItemAdapter)
            ?: return
        val pos = pendingSelection?.second ?: -1
        if (pos > -1 && pos < adapter.items.size) {
            adapter.items[pos] = updated
            adapter.notifyItemChanged(pos)
        }
    }


    /**
     * Submit is enabled only when the pending appointment has a date, a slot and a user. With no
     * pending row, the button is disabled.
     */
    fun updateSubmitEnabled() {
        val item = pendingSelection?.first
        binding.optionDetailBottomActionButton.isEnabled =
            item != null && item.date != null && item.selectedSlotId != null && item.user != null
    }

    /**
     * The dialog's positive action opens the app's order deeplink, and only while a context is
     * available.
     */
    override fun onPositiveClick() {
        context?.let {
            UrlUtils.openDeeplink(it, "partnerapp://order", null)
        }
    }

    /**
     * Receives the raised ticket number and, only while resumed, shows a success snackbar; its
     * action closes the screen after notifying the parent option.
     */
    override fun onTextChanged(text: String) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val message = AppContextHolder.getStringFormatted(R.string.ticket_raised_successfully, text)
            val actionText = AppContextHolder.getString(R.string.check_status_all_tickets_support)
            showSnackbar(
                message,
                false,
                Handler(),
                actionText,
                onActionClick = { refreshOptionAndClose() },
                buttonText = AppContextHolder.getString(R.string.okay)
            )
        }
    }

    /**
     * The bindings are released so no view references outlive the view. binding must not be read
     * after this point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        headerBinding = null
    }

    /**
     * Unselects every radio row and redraws the whole list, so no option stays marked once the
     * sheet closes.
     */
    override fun onDismiss() {
        (binding.optionDetailRV.adapter as? ListItemAdapter)?.items
            ?.filterIsInstance<OptionSelectionData>()
            ?.forEach { option ->
                option.isSelected = false
            }
        binding.optionDetailRV.adapter?.notifyDataSetChanged()
    }

    /**
     * Set-up order matters: bindings first, then view models and the launcher, then rendering from
     * arguments, then observers, then any fetch whose result re-renders through optionEvent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = SupportDetailsBinding.bind(view)
        headerBinding = HeaderToolbarBinding.bind(view)
        // Nothing is set up when the fragment has no activity. Both view models are scoped to this
        // fragment and built with the application context.
        activity?.let { hostActivity ->
            supportViewModel = ViewModelProvider(this, SupportViewModelFactory(hostActivity.applicationContext)).get(
                NewSupportViewModel::class)
            val salesForceViewModel = ViewModelProvider(this, SupportViewModelFactory(hostActivity.applicationContext)).get(
                SalesForceViewModel::class)
            raiseTicketViewModel = salesForceViewModel
            // File chooser results go straight to the ticket view model's callback.
            attachmentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                salesForceViewModel.activityResultCallback
            )
            supportUtils = SupportUtils
            // Any exception while reading arguments, rendering or wiring observers is caught here,
            // so the screen impression below is still sent.
            try {
                orderId = arguments?.getString("order_id")
                customerNumber = arguments?.getString("customer_number")
                // A parcelled option is rendered right away, before observers exist, so the screen
                // shows content without waiting for a fetch.
                arguments?.getParcelable<SupportOption>("support_option")?.let { option ->
                    supportOption = option
                    renderOptionContents()
                }
                headerBinding?.ivClose?.setOnDebouncedClickListener {
                    activity?.onBackPressed()
                }
                // Registered after the first render, so a fetched option replaces the parcelled
                // one when optionEvent emits.
                observeViewModels()
                // An option is fetched when none was passed, or when its action value is "api" and
                // it has no sub-options to show.
                if (supportOption != null) {
                    if (supportOption?.action?.value == "api" && supportOption?.subOptions.isNullOrEmpty()) {
                        fetchOptionDetails()
                    }
                } else {
                    fetchOptionDetails()
                }
            } catch (e: Exception) {
                com.google.android.play.core.splitinstall.l0.J("MerchantLogger", "Error occured", e)
            }

            // Sent once per view creation with the order id and the option title known at this
            // point, which is null if the option is still being fetched.
            AnalyticsEvent(
                "screen_impression",
                arrayOf<String?>(
                    "support_detail_screen",
                    AppPreferences.getUserId(),
                    orderId,
                    supportOption?.title?.text
                ),
                isImpression = true
            ).send()
        }
    }

    /**
     * Acts only while resumed: a dialog is shown when the feedback returned one, and the helpful
     * widget hides after its positive button or at once when there is no dialog.
     */
    override fun onFeedbackSubmitted(data: DialogData?) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            // The positive-button callback uses viewBinding safely because the dialog may outlive
            // the view.
            if (data != null) {
                data.showDialog(
                    requireContext(),
                    null,
                    onPositiveButtonClick = { _, _ ->
                        viewBinding?.optionDetailHelpfulWidget?.hide()
                    }
                )
            } else {
                binding.optionDetailHelpfulWidget.hide()
            }
        }
    }
}
