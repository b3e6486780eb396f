/*
 * Shows one support ticket's conversation and lets the user reply, attach a file, rate the answer
 * or reopen the ticket. In onViewCreated it binds the views, builds a SalesForceViewModel,
 * registers an activity-result launcher that forwards to the view model, then wires the toolbar,
 * input, list and observers, and finally reads the ticket id and asks the view model to load it.
 * The view model's LiveData streams feed small helper observers, each given this fragment and, for
 * most, an int selector. Feedback bottom-sheet callbacks come back through the three listener
 * interfaces and either change which input widgets are shown or open further sheets.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Looper
import android.os.Handler
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.SalesforceTicketDetailBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheet
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.support.ui.viewrenderers.TicketConversationVR
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.partner.R as AppR
import com.application.services.uikit.snippet.TextSeparatorVR
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.recyclerview.adapter.ListItemAdapter
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.showTitledDialog
import com.application.services.uikit.utils.showToast

/**
 * Implements three bottom-sheet listener interfaces, so the sheets shown from this screen report
 * back through the overrides below.
 */
class SalesforceTicketDetailFragment : BaseFragment(R.layout.fragment_support_ticket_detail),
    TicketFeedbackOptionBottomSheet.FeedbackOptionListener,TicketFeedbackBottomSheet.FeedbackListener,
    NotHelpfulFeedbackBottomSheet.FeedbackListener {

    override fun isAddUserScreen(): Boolean {
        return true
    }

    companion object {
        private const val ARG_TICKET_ID = "ticket_id"
        private const val ARG_SELECTED_OPTION = "selected_option"
        private const val ARG_IS_DUPLICATE_TICKET = "is_duplicate_ticket"
        private const val ARG_TICKET_COMMENT = "ticket_comment"

        const val ARG_CUSTOM_TICKET_TITLE = "custom_ticket_title"
        private const val ARG_TICKET_SUBJECT = "ticket_subject"

        /**
         * Stores all six values in the arguments Bundle, nulls included, so the lazy getters read
         * back null for anything not passed; a blank ticketID is accepted here but rejected later
         * in handleArguments.
         */
        fun newInstance(
            ticketID: String,
            selectedOption: String?,
            isDuplicateTicket: Boolean,
            ticketComment: String? = null,
            customTicketTitle: String? = null,
            ticketSubject: String? = null,
        ) = SalesforceTicketDetailFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TICKET_ID, ticketID)
                putString(ARG_SELECTED_OPTION, selectedOption)
                putBoolean(ARG_IS_DUPLICATE_TICKET, isDuplicateTicket)
                putString(ARG_TICKET_COMMENT, ticketComment)
                putString(ARG_CUSTOM_TICKET_TITLE, customTicketTitle)
                putString(ARG_TICKET_SUBJECT, ticketSubject)
            }
        }
    }

    /**
     * Set only in onViewCreated when an application context is available; otherwise it and every
     * setup step stay unset.
     */
    var viewModel: SalesForceViewModel? = null
    var binding: SalesforceTicketDetailBinding? = null
    var toolbarBinding: HeaderToolbarBinding? = null
    var adapter: ListItemAdapter? = null

    /**
     * Assigned only by handleArguments; issue and subIssue are passed as they are, possibly null,
     * into analytics tags and feedback-sheet arguments.
     */
    var ticketId: String? = null
    var issue: String? = null
    var subIssue: String? = null

    var resultLauncher: ActivityResultLauncher<Intent>? = null
    val ticketTitle: String? by lazy { arguments?.getString(ARG_CUSTOM_TICKET_TITLE) }

    /** The caller's title for the ticket, shown under the toolbar before the ticket's own title. */
    internal val ticketSubtitle: Lazy<String?> = lazy { ticketTitle }
    private val ticketSubject: String? by lazy { arguments?.getString(ARG_TICKET_SUBJECT) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SalesforceTicketDetailBinding.bind(view)
        toolbarBinding = HeaderToolbarBinding.bind(view)

        // With no activity nothing below runs, so listeners, observers and the ticket load are all
        // skipped.
        activity?.applicationContext?.let { safeContext ->
            val factory = SupportViewModelFactory(safeContext)

            viewModel = ViewModelProvider(this, factory)
                .get(SalesForceViewModel::class)

            // Needs viewModel already set, because its activityResultCallback is passed straight
            // in as the launcher's callback.
            resultLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                viewModel!!.activityResultCallback
            )

            // The setup helpers dereference binding and toolbarBinding with !!, so they rely on
            // the binds above; handleArguments comes last, after every observer is attached.
            setupToolbar()
            setupListeners()
            setupRecyclerView()
            setupObservers()
            handleArguments()

            // Runs after handleArguments, so the ticketId tag holds the loaded id, or null when
            // the argument was missing or blank.
            AnalyticsEvent(
                eventName = "screen_impression",
                tags = arrayOf(
                    "support_ticket_detail_screen",
                    AppPreferences.getResId(),
                    ticketId
                ),
                isImpression = true
            ).track()
        }
    }

    /**
     * Views are gone after this, so showReopenPrompt and onFeedbackSubmitted, which use binding!!,
     * must only be reached while the view exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        toolbarBinding = null
    }

    private fun setupToolbar() {
        with(toolbarBinding!!) {
            ivBack.setDebouncedClick(SalesforceTicketBackClickListener(this@SalesforceTicketDetailFragment))
            tvTitle.text = AppContextHolder.mContext.resources.getString(R.string.ticker_detail)
        }
    }

    private fun setupListeners() {
        with(binding!!) {
            ivAttach.setDebouncedClick(SalesforceTicketLaunchClickListener(this@SalesforceTicketDetailFragment))
            // etMsg is nullable in the binding, so the tint listener is attached only when that
            // view is present.
            etMsg?.addTextChangeListener(SalesforceInputTintListener(this@SalesforceTicketDetailFragment))
            ivSend.setDebouncedClick(TicketReplySendClickListener(this@SalesforceTicketDetailFragment))
        }
    }

    private fun setupRecyclerView() {
        val conversationClickListener = SalesforceConversationClickListener(
            this@SalesforceTicketDetailFragment
        )
        // Inside this apply, a plain adapter means the RecyclerView's property, which is why the
        // also block names the fragment explicitly to keep its own reference to the same
        // ListItemAdapter.
        binding!!.rvTicketDetail.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ListItemAdapter(
                arrayListOf(
                    TicketConversationVR(conversationClickListener),
                    TextSeparatorVR()
                )
            ).also { this@SalesforceTicketDetailFragment.adapter = it }
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
     * and registered again on the next onViewCreated.
     */
    private fun setupObservers() {
        viewModel?.feedbackResult?.observe(viewLifecycleOwner, TicketDetailObserver(this@SalesforceTicketDetailFragment, 0))

        viewModel?.ticketResult?.observe(viewLifecycleOwner, TicketDetailObserver2(this@SalesforceTicketDetailFragment, 0))

        viewModel?.connectionStateEvents?.observe(
            viewLifecycleOwner,
            SalesforceTicketObserver(0, this@SalesforceTicketDetailFragment)
        )

        viewModel?.listItems?.observe(
            viewLifecycleOwner,
            RejectItemsObserver(this@SalesforceTicketDetailFragment, 5)
        )

        viewModel?.widget?.observe(viewLifecycleOwner, TicketDetailObserver(this@SalesforceTicketDetailFragment, 1))

        viewModel?.supportDetails?.observe(
            viewLifecycleOwner,
            SalesforceReopenBinder(this@SalesforceTicketDetailFragment)
        )

        viewModel?.snackbarMessageEvents?.observe(viewLifecycleOwner, TicketDetailObserver2(this@SalesforceTicketDetailFragment, 1))


        viewModel?.selectedFileName?.observe(
            viewLifecycleOwner,
            SalesforceTicketObserver(1, this@SalesforceTicketDetailFragment)
        )

        // Listens on the parent's FragmentManager for the "result_feedback_submitted" key, again
        // scoped to the view lifecycle.
        parentFragmentManager.setFragmentResultListener("result_feedback_submitted", viewLifecycleOwner, FragmentResultDispatcher(2, this@SalesforceTicketDetailFragment))
    }

    /**
     * A missing or blank id, for example "", fails takeIf and takes the fallback branch; by
     * Kotlin's elvis rule that branch also runs whenever the let block yields null.
     */
    private fun handleArguments() {
        arguments?.getString(ARG_TICKET_ID)?.takeIf { it.isNotBlank() }
            ?.let { id ->
                ticketId = id
                // Drop this ticket from the set of tickets flagged as updated
                AppPreferences.getStringSet(
                    "updated_ticket",
                    mutableSetOf()
                ).toMutableSet().apply {
                    remove(id)
                    AppPreferences.putStringSet("updated_ticket", this)
                }
                viewModel?.sendFeedback(null, id, null)
            }
            ?: run {
                context?.let {
                    // The toast is shown only while the fragment has a context; leaving the screen
                    // happens regardless.
                    showToast(
                        AppR.color.sushi_merchant_grey_800,
                        it, AppContextHolder.mContext.resources.getString(AppR.string.something_went_wrong)
                    )
                }
                activity?.onBackPressed()
            }
    }

    /**
     * Reopening first switches the screen into reply mode, then records the tap with the "reopen"
     * option tag.
     */
    override fun onTicketReopenRequested() {
        showReopenPrompt()

        AnalyticsEvent(
            eventName = "ticket_not_helpful_sub_option_tap",
            tags = arrayOf(
                "support_ticket_detail_screen",
                AppPreferences.getResId(),
                "reopen",
                ticketId,
                issue,
                subIssue
            )
        ).track()
    }

    /**
     * Public so code outside this class can trigger it; it brings back the message input, hides
     * the helpful-rating widget and the reopen container, and submits the reopen text for the
     * current ticketId.
     */
    fun showReopenPrompt() {
        binding!!.ticketDetailsInputGroup.visibility = View.VISIBLE
        binding!!.ticketDetailsHelpfulWidget.visibility = View.GONE
        binding!!.reopenTicketContainer.visibility = View.GONE
        viewModel?.submitSelectedFile(
            ticketId,
            AppContextHolder.mContext.resources.getString(R.string.issue_not_resolved_reopen)
        )
    }


    /**
     * Clears the helpful widget's feedback views; the data argument is not used.
     */
    override fun onFeedbackSubmitted(data: DialogData?) {
        binding!!.ticketDetailsHelpfulWidget?.resetFeedbackViews()
    }

    /**
     * Opens the ticket feedback sheet on childFragmentManager, passing the ticket id, issue,
     * sub-issue and feedback text under the keys below, then logs the tap with the "feedback"
     * option tag.
     */
    override fun onFeedbackShared(feedback: String?) {
        val bottomSheet = TicketFeedbackBottomSheet()
        val args = Bundle().apply {
            putString("support_ticket_id", ticketId)
            putString("support_issue", issue)
            putString("support_sub_issue", subIssue)
            putString("support_feedback", feedback)
        }

        bottomSheet.arguments = args
        bottomSheet.show(childFragmentManager, "TicketFeedbackBottomSheet")

        AnalyticsEvent(
            eventName = "ticket_not_helpful_sub_option_tap",
            tags = arrayOf(
                "support_ticket_detail_screen",
                AppPreferences.getResId(),
                "feedback",
                ticketId,
                issue,
                subIssue,
                feedback
            )
        ).track()
    }

    /** The ticket feedback was sent: thanks the user. */
    override fun onFeedbackSubmitted() {
        // Unlike the DialogData overload above, which only resets the widget, this one shows a
        // titled dialog and passes it a Handler bound to the main looper.
        showTitledDialog(
            AppContextHolder.mContext.resources.getString(AppR.string.thanks_for_feedback),
            true,
            Handler(Looper.getMainLooper())
        )
    }

}
