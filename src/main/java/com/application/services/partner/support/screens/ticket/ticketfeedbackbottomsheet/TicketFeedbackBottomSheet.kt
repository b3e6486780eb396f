/*
 * Shows a bottom sheet where the user types free-text feedback on a support ticket and submits it
 * together with ticket details read from the fragment arguments. The submit button stays disabled
 * until the input holds non-blank text. A tap hides the keyboard, passes the values to the view
 * model and sends an analytics event with the same values. The view model's result LiveData is
 * observed for the lifetime of the view. The binding is cleared in onDestroyView and the parent
 * listener in onDetach.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.TicketFeedbackBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setOnDebouncedClickListener

class TicketFeedbackBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onAttach only when the parent fragment implements FeedbackListener, otherwise null,
     * and reset to null in onDetach.
     */
    var feedbackListener: FeedbackListener? = null
    /**
     * Being lazy, the provider is first queried at the observe call in onViewCreated, once a
     * context exists; the factory receives the application context rather than the fragment's.
     */
    private val viewModel: TicketFeedbackBottomSheetViewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext().applicationContext)
        )[TicketFeedbackBottomSheetViewModel::class.java]
    }

    /**
     * Using the measured height as the peek height makes the sheet first appear at its full
     * measured height.
     */
    override fun getPeekHeight(bottomSheet: View): Int {
        return bottomSheet.measuredHeight
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attempt to get listener from parent fragment
        feedbackListener = parentFragment as? FeedbackListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }

    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    var binding: TicketFeedbackBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.bottomsheet_ticket_feedback, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val feedbackBinding = TicketFeedbackBinding.bind(view)
        binding = feedbackBinding

        // Setup listener for Dismiss Button
        feedbackBinding.ticketFeedbackDismissButton.setOnDebouncedClickListener { dismissAllowingStateLoss() }

        // Setup listener for Feedback Input to update the state of Action Button
        feedbackBinding.ticketFeedbackInput.addTextChangeListener {
            // Because the check is isNotBlank, input made only of spaces, such as "   ", leaves
            // the button disabled.
            val isEnabled = it.isNotBlank()
            feedbackBinding.ticketFeedbackActionButton.setButtonState(isEnabled)
        }

        // Setup listener for Action Button
        feedbackBinding.ticketFeedbackActionButton.setOnDebouncedClickListener { viewEvent ->
            AppUtils2.hideKeyboard(activity, viewEvent)
            // If the fragment was created without arguments, all four values are null and go into
            // the request as null.
            val ticketId = arguments?.getString("support_ticket_id")
            val ticketIssue = arguments?.getString("support_issue")
            val ticketSubIssue = arguments?.getString("support_sub_issue")
            // This argument is passed as the request's feedback field, while the typed text at the
            // next line becomes its description.
            val ticketFeedback = arguments?.getString("support_feedback")
            val feedback = feedbackBinding.ticketFeedbackInput.text.toString()
            viewModel.postSupportFeedback(
                ticketId,
                ticketIssue,
                ticketSubIssue,
                ticketFeedback,
                feedback,
                null
            )
            // The analytics values follow a fixed order: screen name, restaurant and user ids, the
            // three ticket values, the stored feedback, then the typed text.
            AnalyticsEvent(
                "helpful_submit_tap",
                arrayOf(
                    "support_feedback_bottom_sheet",
                    PartnerSettings.resId,
                    PartnerSettings.userId,
                    ticketId,
                    ticketIssue,
                    ticketSubIssue,
                    ticketFeedback,
                    feedback
                )
            ).send()
        }

        // Disable Action Button by default
        feedbackBinding.ticketFeedbackActionButton.setButtonState(false)

        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, even
        // if the fragment itself lives on.
        viewModel.feedbackResult.observe(viewLifecycleOwner, RejectItemsObserver(this, 1))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view's references while the fragment
        // instance may still be kept.
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        feedbackListener = null
    }

    companion object

    /**
     * Parent fragments implement this to be picked up as feedbackListener in onAttach.
     */
    interface FeedbackListener {
        fun onFeedbackSubmitted()
    }
}
