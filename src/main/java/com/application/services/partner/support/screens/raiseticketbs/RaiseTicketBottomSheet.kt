/*
 * Shows a bottom sheet where the user types an issue, optionally attaches a file, and submits a
 * support ticket. Its context arrives in arguments built by newInstance, and onViewCreated wires
 * the input, buttons and LiveData observers to a fragment-scoped SalesForceViewModel, whose submit
 * result, snackbar messages and selected file name drive the view. Submitting and picking
 * attachments are handed to RaiseTicketSubmitLambda and UploadAttachmentLambda, which read the
 * sheet's public binding, viewModel and launcher. onTicketRaised passes a ticket number to the
 * parent fragment, when it implements TextInputListener, before the sheet closes.
 */
package com.application.services.partner.support.screens.raiseticketbs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.partner.support.databinding.raiseTicketAttachmentAction
import com.application.services.partner.support.databinding.raiseTicketDismissButton
import com.application.services.partner.support.databinding.raiseTicketToolbarTitle
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.screens.feedback.SheetStateObserver
import com.application.services.partner.support.screens.order.itemoos.ItemOOSObserver
import com.application.services.partner.support.screens.order.rejectitem.SupportStateObserver
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.listeners.TextInputListener
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ColorUtils
import com.application.services.uikit.utils.addTextChangeListener
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick

class RaiseTicketBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside the view's
     * lifetime; RaiseTicketSubmitLambda reads it with safe calls for that reason.
     */
    var binding: CheckoutFormBinding? = null
    /**
     * The parent fragment when it implements TextInputListener, otherwise null; held only between
     * onAttach and onDetach.
     */
    private var listener: TextInputListener? = null
    /**
     * Created on first access and scoped to this fragment; the factory gets the application
     * context rather than the activity.
     */
    val viewModel: SalesForceViewModel by lazy {
        ViewModelProvider(
            this,
            SupportViewModelFactory(requireContext().applicationContext),
        )[SalesForceViewModel::class.java]
    }
    /**
     * Stays null until onViewCreated registers it, and while null UploadAttachmentLambda's launch
     * does nothing.
     */
    var attachmentLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setStyle(DialogFragment.STYLE_NORMAL, com.application.services.partner.R.style.BottomSheetDialogStyle)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottomsheet_raise_ticket, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = parentFragment as? TextInputListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The also block runs before the assignment, so sheet.binding is still null inside it; the
        // click lambdas only read it later, once it is set.
        binding = CheckoutFormBinding.bind(view).also { _binding ->
            // The label followed by the raise-ticket icon in white.
            _binding.raiseTicketActionButton.text = ColorUtils.buildIconText(
                context = requireContext(),
                text = AppContextHolder.getString(com.application.services.partner.R.string.raise_ticket),
                rightIcon = AppContextHolder.getString(com.application.services.partner.R.string.icon_raise_ticket),
                leftIconColor = AppContextHolder.getColor(com.application.services.partner.R.color.sushi_white)
            )

            // Runs on every text change; whitespace-only input keeps the submit button disabled.
            _binding.raiseTicketIssueInput.addTextChangeListener(SubmitEnabledLambda(_binding))

            // Open keyboard automatically
            _binding.raiseTicketIssueInput.requestFocus()
            AppUtils2.showKeyboard(activity, _binding.raiseTicketIssueInput)

            // The button starts disabled and only SubmitEnabledLambda turns it on, once the input
            // holds non-blank text.
            _binding.raiseTicketActionButton.setDebouncedClick(RaiseTicketSubmitLambda(this, _binding)).also {
                _binding.raiseTicketActionButton.setButtonState(false) // Disabled by default.
            }

            _binding.raiseTicketAttachmentAction.setDebouncedClick(UploadAttachmentLambda(this))

            // Removing an attachment goes through the view model rather than touching the file
            // views directly.
            _binding.raiseTicketAttachmentDeleteAction.setDebouncedClick {
                viewModel.clearSelectedFile()
            }
            _binding.raiseTicketDismissButton.setDebouncedClick {
                // Close the bottom sheet
                this@RaiseTicketBottomSheet.dismiss()
            }

            // Set the page title if provided
            val pageTitle = arguments?.getString("arg_page_title")
            // A missing or blank title keeps the layout's default title.
            if (!pageTitle.isNullOrBlank()) {
                _binding.raiseTicketToolbarTitle.text = pageTitle
            }

            // Bound to viewLifecycleOwner, so these observers stop with the view and do not run
            // after onDestroyView has nulled the binding.
            viewModel.submitResult.observe(viewLifecycleOwner, SheetStateObserver(this, _binding, 1))
            viewModel.snackbarMessageEvents.observe(viewLifecycleOwner, SupportStateObserver(this, 1))
            viewModel.selectedFileName.observe(viewLifecycleOwner, ItemOOSObserver(_binding, 1))

            // Picker results go straight to the view model's callback; the chooser can only open
            // once this launcher exists.
            attachmentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                viewModel.activityResultCallback
            )

            // Impression event, sent each time the view is created; absent arguments are sent as
            // null.
            AnalyticsEvent(
                "screen_impression",
                arrayOf(
                    "support_raise_ticket_bottom_sheet",
                    AppPreferences2.resId,
                    arguments?.getString("support_order_id"),
                    arguments?.getString("support_issue"),
                    arguments?.getString("support_sub_issue"),
                    arguments?.getString("support_subject"),
                ),
            ).send()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment keeps no views beyond their lifetime.
        binding = null
    }

    /** Tells the screen below that the ticket was raised (with its number) and closes the sheet. */
    fun onTicketRaised(ticketNumber: String) {
        // The listener gets the ticket number before the dismissal; without a TextInputListener
        // parent, the sheet just closes.
        listener?.onTextChanged(ticketNumber)
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun getPeekHeight(view: View): Int {
        // Uses the view's full measured height as the peek height.
        return view.measuredHeight
    }

    companion object {
        /**
         * Every value may be null; pageTitle defaults to null, which keeps the layout's title, and
         * source is stored with putStringArrayList as a string list.
         */
        fun newInstance(subject: String?, issue: String?, subIssue: String?, orderId: String?, source: ArrayList<String>?, ticketDescription: String?, optionId: String?, pageTitle: String? = null) : RaiseTicketBottomSheet {
            return RaiseTicketBottomSheet().apply {
                arguments = bundleOf(
                    "support_subject" to subject,
                    "support_issue" to issue,
                    "support_sub_issue" to subIssue,
                    "support_order_id" to orderId,
                    "support_ticket_description" to ticketDescription,
                    "option_id" to optionId,
                    "arg_page_title" to pageTitle
                ).also { r ->
                    r.putStringArrayList("support_source", source)
                }
            }
        }
    }
}
