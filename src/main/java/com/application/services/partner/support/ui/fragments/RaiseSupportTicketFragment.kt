/*
 * Shows a form for raising a support ticket and connects it to a SalesForceViewModel. It binds the
 * form and header views of the layout, then fills them from the fragment arguments and wires
 * clicks, text changes and LiveData observers to the view model. newInstance writes the subject,
 * issue, sub-issue, option, order id and other values into the arguments Bundle under string keys,
 * and onViewCreated reads some of them back under the same keys. Binding comes first, then the
 * view model and the result launcher are created, and only then are listeners and observers
 * attached. onDestroyView clears both bindings.
 */
package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.HeaderToolbarBinding
import com.application.services.partner.support.databinding.ScrollFormBinding
import com.application.services.partner.support.factories.SupportViewModelFactory
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.screens.order.itemoos.ItemOOSObserver
import com.application.services.partner.support.screens.order.rejectitem.RejectItemsObserver
import com.application.services.partner.support.screens.order.rejectitem.SupportStateObserver
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setDebouncedClick
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * The root view passed to onViewCreated must be a NestedScrollView, because onViewCreated casts it
 * to build the form binding.
 */
class RaiseSupportTicketFragment : BaseFragment(R.layout.fragment_raise_ticket) {

    /**
     * Created in onViewCreated only when the fragment has an activity, and left null otherwise, so
     * later calls go through safe calls.
     */
    var viewModel: SalesForceViewModel? = null
    /**
     * Holds the form views from onViewCreated until onDestroyView, and is null outside that span.
     */
    var binding: ScrollFormBinding? = null
    private var layoutBinding: HeaderToolbarBinding? = null
    private var option: SupportOption? = null
    /**
     * Registered with the view model's activityResultCallback, so the result of any activity
     * started through this launcher goes to the view model.
     */
    var attachmentLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * This and the next three fields are read from the arguments, and each one stays null when its
     * key is missing.
     */
    var orderId: String? = null
    var subject: String? = null
    var issue: String? = null
    var subIssue: String? = null
    /**
     * Set to true only when the option's metadata type is file_upload, and never reset to false in
     * this class.
     */
    var fileUpload: Boolean = false
    /**
     * The first body text of the option's metadata with a trailing "*", shown as the form title
     * when fileUpload is set.
     */
    private var requiredSubject: String? = null

    /** The message shown when a required document is missing; the default text when unset. */
    var requiredDocMessage: String? = null

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * The bindings are cleared before super, so the fragment keeps no view references once its
     * view is gone. AppUtils2.hideKeyboard is then called with the activity.
     */
    override fun onDestroyView() {
        binding = null
        layoutBinding = null
        super.onDestroyView()
        AppUtils2.hideKeyboard(requireActivity(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every view of the layout is required; a missing one aborts binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val v = view.findViewById<LineSeparator>(R.id.bottomSeparator)
            ?: throw missingView(R.id.bottomSeparator)
        val btnCancel = view.findViewById<SushiButton>(R.id.btnCancel)
            ?: throw missingView(R.id.btnCancel)
        val btnSubmit = view.findViewById<SushiButton>(R.id.btnSubmit)
            ?: throw missingView(R.id.btnSubmit)
        val clInfo = view.findViewById<ConstraintLayout>(R.id.clInfo)
            ?: throw missingView(R.id.clInfo)
        val etIssue = view.findViewById<EditText>(R.id.etIssue)
            ?: throw missingView(R.id.etIssue)
        val ivDeleteAttach = view.findViewById<ImageView>(R.id.ivDeleteAttach)
            ?: throw missingView(R.id.ivDeleteAttach)
        val llBottomActions = view.findViewById<LinearLayout>(R.id.llBottomActions)
            ?: throw missingView(R.id.llBottomActions)
        val pbRaiseTicket = view.findViewById<ProgressBar>(R.id.pbRaiseTicket)
            ?: throw missingView(R.id.pbRaiseTicket)
        val tvAttach = view.findViewById<ImageView>(R.id.tvAttach)
            ?: throw missingView(R.id.tvAttach)
        val tvAttachMsg = view.findViewById<SushiTextView>(R.id.tvAttachMsg)
            ?: throw missingView(R.id.tvAttachMsg)
        val tvAttachmentNames = view.findViewById<SushiTextView>(R.id.tvAttachmentNames)
            ?: throw missingView(R.id.tvAttachmentNames)
        val tvExtra = view.findViewById<SushiTextView>(R.id.tvExtra)
            ?: throw missingView(R.id.tvExtra)
        val tvExtra1 = view.findViewById<SushiTextView>(R.id.tvExtra1)
            ?: throw missingView(R.id.tvExtra1)
        val tvExtra2 = view.findViewById<SushiTextView>(R.id.tvExtra2)
            ?: throw missingView(R.id.tvExtra2)
        val tvExtra3 = view.findViewById<SushiTextView>(R.id.tvExtra3)
            ?: throw missingView(R.id.tvExtra3)
        val tvExtra4 = view.findViewById<SushiTextView>(R.id.tvExtra4)
            ?: throw missingView(R.id.tvExtra4)
        val tvIssue = view.findViewById<SushiTextView>(R.id.tvIssue)
            ?: throw missingView(R.id.tvIssue)
        val tvSubIssue = view.findViewById<SushiTextView>(R.id.tvSubIssue)
            ?: throw missingView(R.id.tvSubIssue)
        val tvSubject = view.findViewById<SushiTextView>(R.id.tvSubject)
            ?: throw missingView(R.id.tvSubject)

        // The cast throws ClassCastException if the root is not a NestedScrollView. The views are
        // passed by position, so this list must follow the parameter order of ScrollFormBinding.
        val bindings = ScrollFormBinding(
            view as NestedScrollView,
            btnCancel,
            btnSubmit,
            clInfo,
            etIssue,
            ivDeleteAttach,
            llBottomActions,
            pbRaiseTicket,
            tvAttach,
            tvAttachMsg,
            tvAttachmentNames,
            tvExtra,
            tvExtra1,
            tvIssue,
            tvSubIssue,
            tvSubject
        )
        // The header toolbar views are bound from the same root view.
        layoutBinding = HeaderToolbarBinding.bind(view)
        this.binding = bindings

        // All setup below needs an activity. If there is none, the view model, launcher, argument
        // fields, listeners and observers all stay unset.
        activity?.let {
            val factory = SupportViewModelFactory(it.applicationContext)
            viewModel = ViewModelProvider(this, factory)[SalesForceViewModel::class]
            // viewModel was assigned on the line before, so the non-null assertion holds here.
            attachmentLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                viewModel!!.activityResultCallback
            )

            // The local copy hides the arguments property, so the let block works on a non-null
            // Bundle. These keys must match the ones newInstance writes.
            val arguments = arguments
            arguments?.let {
                subject = arguments.getString("support_subject")
                issue = arguments.getString("support_issue")
                subIssue = arguments.getString("support_sub_issue")
                option = arguments.getParcelable("support_option")
                orderId = arguments.getString("order_id")
            }

            layoutBinding?.tvTitle?.text =
                AppContextHolder.mContext.resources.getString(R.string.raise_a_ticket)
            layoutBinding?.ivBack?.let {
                it.setDebouncedClick(RaiseTicketBackClickHandler(this))
            }
            binding?.primaryButton?.let {
                it.setDebouncedClick(RaiseTicketBackClickHandler2(this))
            }
            binding?.iconImage?.let {
                it.setDebouncedClick(ResetTicketFormClickHandler(this))
            }
            binding?.submitButton?.let {
                it.setDebouncedClick(SubmitTicketClickHandler(this))
            }
            binding?.submitButton?.let {
                // The submit button starts disabled.
                setButtonState(it, false)
            }
            (binding?.subjectView as? SushiTextView)?.let {
                // The subject view is hidden when the subject is null, empty or only whitespace.
                it.visibility = if (subject.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            (binding?.subjectView as? SushiTextView)?.text = subject

            // With a non-blank orderId, the text is the formatted res-id string, then " | ", then
            // the formatted order-id string. With a null or blank orderId, only the res-id part
            // remains.
            val orderIdText = AppContextHolder.mContext.resources.getString(
                R.string.raise_ticket_res_id, AppPreferences2.getResId()
            ).let {
                val stringBuilder = StringBuilder(it)
                if (!orderId.isNullOrBlank()) {
                    stringBuilder.append(" | ").append(
                        AppContextHolder.mContext.resources.getString(
                            com.application.services.partner.R.string.raise_ticket_order_id,
                            orderId ?: ""
                        )
                    )
                }
                stringBuilder
            }.toString()

            (binding?.orderView as? SushiTextView)?.let {
                // orderIdText is never null, so the view is hidden only when the formatted text is
                // blank.
                it.visibility = if (orderIdText.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            (binding?.orderView as? SushiTextView)?.text = orderIdText

            (binding?.attachView as? ImageView)?.let {
                it.setDebouncedClick(UploadAttachmentClickListener(this))
            }

            // The literal is on the left, so a null option, metadata or type just fails the
            // comparison instead of throwing.
            if ("file_upload" == option?.metaData?.type) {
                fileUpload = true
                requiredSubject =
                    option?.metaData?.bodyText?.getOrNull(0)?.textVal.toString().plus("*")
                binding?.titleText?.setText(requiredSubject)
            }

            // Every change to the issue input goes to TicketTextWatcher, which is given this
            // fragment.
            binding?.issueInput?.addTextChangedListener(TicketTextWatcher(this))

            // These observers are tied to viewLifecycleOwner, so their updates stop once the view
            // is destroyed.
            viewModel?.submitResult?.observe(viewLifecycleOwner, RejectItemsObserver(this, 3))
            viewModel?.snackbarMessageEvents?.observe(viewLifecycleOwner, SupportStateObserver(this, 5))
            viewModel?.selectedFileName?.observe(viewLifecycleOwner, ItemOOSObserver(this, 3))

            // Sends one screen impression with the res id and the order and issue values read
            // above, any of which may be null.
            AnalyticsEvent(
                "screen_impression",
                arrayOf(
                    "support_raise_ticket_screen", AppPreferences2.getResId(), orderId, issue,
                    subIssue, subject
                ),
                isImpression = true
            ).send()
        }
    }

    companion object Factory {
        /**
         * JvmStatic makes newInstance callable from Java as a static method.
         */
        @JvmStatic
        fun newInstance(
            subject: String?, issue: String?, subIssue: String?, option: SupportOption?,
            orderId: String?, customerNumber: String?,
            sourceList: ArrayList<String>?, optionId: String?
        ) = RaiseSupportTicketFragment().apply {
            // These keys must match the ones read in onViewCreated. Null values are put into the
            // Bundle unchanged.
            arguments = Bundle().apply {
                putString("support_subject", subject)
                putString("support_issue", issue)
                putString("support_sub_issue", subIssue)
                putString("order_id", orderId)
                putString("customer_number", customerNumber)
                putParcelable("support_option", option)
                putStringArrayList("support_source", sourceList)
                putString("option_id", optionId)
            }
        }
    }
}
