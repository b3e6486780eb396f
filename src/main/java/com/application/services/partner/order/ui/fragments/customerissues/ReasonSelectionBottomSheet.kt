/*
 * Shows a bottom sheet where the user picks a complaint reason and may type text, then sends both
 * as a support feedback request and logs analytics. The parent fragment, as IssueHost, finds the
 * order named by the "order_id" argument. onViewCreated builds the bindings, fills the reasons
 * from stored customer response data and wires the header and submit clicks. The radio listener
 * stores the pick that the submit click later reads. Bindings are dropped in onDestroyView and
 * host in onDetach, so later callbacks see null.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.coroutineScope
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RefundTextInfo
import com.application.services.partner.order.databinding.ContentLayoutBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.order.ui.fragments.FragmentClickHandler
import com.application.services.partner.order.ui.fragments.FragmentClickHandler2
import com.application.services.partner.order.ui.fragments.FragmentStateObserver
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ListUtils
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.SupportFeedbackApi
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.RadioGroupWithTextLeft
import com.application.services.uikit.customviews.TextChangeListenerHolder
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.google.android.play.core.splitinstall.l0
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.google.android.play.core.appupdate.featureNavigation

class ReasonSelectionBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onAttach only when the parent fragment implements IssueHost; null otherwise and after
     * onDetach, in which case no order is looked up.
     */
    var host: IssueHost? = null
    /**
     * Stays null without an "order_id" argument, without a host, or when the host finds no match;
     * analytics and the request then carry null ids.
     */
    var orderItem: OrderItem? = null
    /**
     * Both bindings are valid only from onViewCreated until onDestroyView clears them.
     */
    var contentBinding: ContentLayoutBinding? = null
    var binding: TitleBarBinding? = null
    /**
     * Null until the user taps a radio item; submit and analytics read it as it is.
     */
    var selectedReason: RefundTextInfo? = null

    /**
     * Only entries with non-null text are kept, so the labels map one to one: A, B with null text,
     * and C give labels A and C, and index 1 selects C.
     */
    var reasons: List<RefundTextInfo?> = emptyList()
    var selectedIndex: Int = -1

    /**
     * Left null when there was no context at view creation; submit then sends no request but still
     * logs.
     */
    var featureManager: FeatureInstaller? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves host null instead of throwing when there is no parent or it is not
        // an IssueHost.
        host = parentFragment as? IssueHost
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Resizing the window for the soft keyboard keeps the text field and submit button
            // reachable while typing.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.bottom_sheet_select_reason_non_compensation, container, false)

    override fun onDestroyView() {
        contentBinding = null
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // The root itself must be a ConstraintLayout, or this cast throws; it fills the first two
        // ContentLayoutBinding arguments.
        val layout = view as ConstraintLayout
        // Each result is cast to its expected type; a wrong type throws ClassCastException, and
        // null reaches missingView.
        val submitButton = l0.N(R.id.btnSubmit, view) as SushiButton? ?: missingView(R.id.btnSubmit)
        val reasonsGroup = l0.N(R.id.rgReasons, view) as RadioGroupWithTextLeft? ?: missingView(R.id.rgReasons)
        val scrollView = l0.N(R.id.scrollView, view) as NestedScrollView? ?: missingView(R.id.scrollView)
        val containerGroup = l0.N(R.id.selectReasonContainerGroup, view) as Group?
            ?: missingView(R.id.selectReasonContainerGroup)
        val progressBar = l0.N(R.id.selectReasonProgressBar, view) as ProgressBar?
            ?: missingView(R.id.selectReasonProgressBar)
        val reasonText = l0.N(R.id.txt_reason, view) as EditText? ?: missingView(R.id.txt_reason)
        // This view only has to exist; it is not kept.
        l0.N(R.id.viewLineBottom, view) ?: missingView(R.id.viewLineBottom)

        val binding = ContentLayoutBinding(
            layout,
            layout,
            submitButton,
            reasonsGroup,
            scrollView,
            containerGroup,
            progressBar,
            reasonText,
            1
        )
        contentBinding = binding
        this.binding = TitleBarBinding.bind(view)

        // The key matches the one newInstance writes; a sheet made any other way has no order id.
        val orderId = arguments?.getString("order_id")
        orderId?.let {
            this.orderItem = host?.findOrderItem(it)
        }

        val dynamicFeatureManager = context?.let {
            DynamicFeatureManager.getInstance(it)
        }
        dynamicFeatureManager?.let {
            featureManager = it
        }

        // Sent on every view creation, so a recreated view logs the screen again.
        AnalyticsEvent(
            "ci_no_refund_reason_screen",
            arrayOf<String?>(
                "ci_no_refund_reason_list",
                AppPreferences.resId,
                orderItem?.id,
                orderItem?.serviceRecovery?.customerIssue?.id
            )
        ).send()

        // Reasons are filled only when the stored map has an entry for the complaint reason id as
        // a string; a null id becomes the key "null". Without a match, the radio group and reasons
        // stay empty.
        this.binding?.let { headerBinding ->
            headerBinding.titleText.text = getString(com.application.services.partner.R.string.select_reason)

            // Only the reasons configured for this complaint reason are offered
            AppPreferences.getCustomerResponse()?.nonRefundReasonsMap
                ?.get(orderItem?.serviceRecovery?.customerIssue?.complaintReasonId.toString())
                ?.let { filterId ->
                    AppPreferences.getCustomerResponse()?.nonRefundReasons?.let { allReasons ->
                        reasons = allReasons.filter { it?.id in filterId && it?.text != null }

                        val reasonsRadioGroup = view.findViewById<RadioGroupWithTextLeft>(R.id.rgReasons)!!
                        // The listener below indexes reasons directly with the radio index, which
                        // relies on the group listing exactly these labels in this order.
                        reasonsRadioGroup.setItems(
                            reasons.mapNotNull {
                                it?.text
                            },
                            addSelectAtZeroIndex = false
                        )

                        reasonsRadioGroup.listener = TextChangeListenerHolder { _, index ->
                            selectedIndex = index
                            selectedReason = reasons[selectedIndex]
                        }
                    }
                }

            // Close and back get handlers bound to this sheet with codes 3 and 4; the back icon is
            // GONE, so only close can be tapped.
            headerBinding.closeIcon.setOnClickListener(FragmentClickHandler(this, 3))

            headerBinding.ivBack.run {
                visibility = View.GONE
                setOnClickListener(FragmentClickHandler2(this@ReasonSelectionBottomSheet, 4))
            }
        }

        (binding.btnSubmit as SushiButton).setOnDebouncedClickListener {
            // A request goes out only when featureManager is set and featureNavigation returns a
            // SupportFeedbackApi. The typed text, when not blank, is appended as " - text": reason
            // "Late" with "cold food" gives "Late - cold food", and blank text adds nothing.
            // Observing with viewLifecycleOwner stops when the view is destroyed.
            featureManager?.let { manager ->
                OrderingStateAndCurlRecorder.featureNavigation(manager, "zmfeaturesupport")?.let {
                    (it as? SupportFeedbackApi)?.requestSupportFeedback(
                        orderItem?.id,
                        AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.order_related_issues),
                        AppContextHolder.mContext.resources.getString(com.application.services.partner.R.string.customer_complaint),
                        true,
                        ListUtils.nullToEmpty(selectedReason?.text) + (contentBinding?.contentView as EditText?)?.text.toString().ifBlank { null }?.let { " - $it" }.orEmpty(),
                        AppPreferences.getSupportData()?.customerComplaintsOptionId,
                        viewLifecycleOwner.lifecycle.coroutineScope.coroutineContext,
                        null
                    )?.observe(viewLifecycleOwner, FragmentStateObserver(this@ReasonSelectionBottomSheet, 7))
                }
            }

            // Logged on every click, whether or not a request went out, with the raw typed text,
            // blanks included.
            AnalyticsEvent(
                "ci_feedback_submit",
                arrayOf<String?>(
                    "ci_feedback_screen",
                    AppPreferences.resId,
                    AppPreferences.userId,
                    orderItem?.id,
                    selectedReason?.text,
                    (binding.contentView as EditText).text.toString()
                )
            ).send()
        }

        (binding.contentView as EditText).addTextChangedListener(
            SubmitButtonTextWatcher(
                binding
            )
        )
    }

    // Enables the submit button only while the reason text is not empty
    class SubmitButtonTextWatcher(
        val contentBinding: ContentLayoutBinding,
    ) :
        TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        /**
         * Only the text decides: picking a reason alone never enables the button, and before the
         * first edit it keeps whatever state it had.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            (contentBinding.btnSubmit as SushiButton).isEnabled = !s.isNullOrEmpty()
        }
    }

    companion object {
        const val TAG = "ReasonSelectionBottomSheet"

        /**
         * The order id is stored under the key that onViewCreated reads to look the order up
         * through host.
         */
        fun newInstance(orderId: String, sourceScreen: String?): ReasonSelectionBottomSheet {
            return ReasonSelectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("order_id", orderId)
                    putString("arg_source_screen", sourceScreen)
                }
            }
        }
    }
}
