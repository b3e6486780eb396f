/*
 * Shows a bottom sheet that previews an escalation email (title, To, CC and body) taken from the
 * fragment's arguments and, when the ticket has no previous reference id, collects a reason before
 * submitting. The arguments are read lazily from the fragment's Bundle. The view model is obtained
 * from the parent fragment, so the submission goes to the state that fragment holds. All view
 * wiring happens in onViewCreated and only when the escalation argument is present. The close icon
 * dismisses the sheet and logs a cancellation event, while submit dismisses it, stores the typed
 * reason on the ticket detail and asks the view model to submit at the next level.
 */
package com.application.services.partner.support.screens.escalation

import com.application.services.partner.utils.AppUtils2
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.BottomsheetEscalationLetterBinding
import com.application.services.partner.support.databinding.ivClose
import com.application.services.partner.support.databinding.tvCC
import com.application.services.partner.support.databinding.tvMessage
import com.application.services.partner.support.databinding.tvTo
import android.widget.EditText
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.ListUtils
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener
import com.application.services.uikit.utils.setTextOrHide

/**
 * Bottom sheet to show escalation Email body and to enter the level 1 form.
 */
class EscalateEmailBodyBottomSheet : BaseBottomSheetFragment() {
    /**
     * Assigned in onCreateView; onViewCreated stops early if it is still null, so no listeners are
     * set in that case.
     */
    private var binding: BottomsheetEscalationLetterBinding? = null

    val source by lazy {
        arguments?.getString("source")
    }
    /**
     * Bundle.getInt returns 0 when the key is missing, so this is null only when the fragment has
     * no arguments at all.
     */
    val level: Int? by lazy {
        arguments?.getInt("level")
    }

    private val escalation: EscalationPocsData? by lazy {
        arguments?.getParcelable("escalate")
    }

    lateinit var viewModel: EscalationViewModel
    /**
     * Uses the sheet view's measured height, so the peek height follows the size of the laid-out
     * content.
     */
    override fun getPeekHeight(view: View): Int {
        return view.measuredHeight
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomsheetEscalationLetterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireParentFragment throws if the sheet is not hosted by a fragment, and the view
        // model instance is the one held by that parent.
        viewModel = ViewModelProvider(requireParentFragment())[EscalationViewModel::class.java]
        val managedBinding = binding
        if (managedBinding == null) return

        escalation?.let { escalate ->
            val ticketCreateDetail = escalate.ticketCreateDetail
            // The To and CC lines are set only when their lists are non-null; otherwise those
            // views keep their layout state.
            ticketCreateDetail?.emailTo?.let { emailTo ->
                managedBinding.tvTo.setTextOrHide(
                    buildLabeledRecipients(
                        ListUtils.capitalizeFirst(
                            AppContextHolder.mContext.resources.getString(
                                R.string.to
                            )
                        ), emailTo
                    )
                )
            }
            ticketCreateDetail?.emailCc?.let { emailCc ->
                managedBinding.tvCC.setTextOrHide(
                    buildLabeledRecipients(
                        ListUtils.capitalizeFirst(
                            AppContextHolder.mContext.resources.getString(
                                R.string.cc
                            )
                        ), emailCc
                    )
                )
            }
            managedBinding.tvMessage.setTextOrHide(ticketCreateDetail?.emailBody)
            // The sheet is dismissed first and the cancellation event is sent afterwards, tagged
            // with the source argument and the stored res id.
            managedBinding.ivClose.setOnDebouncedClickListener {
                dismiss()
                AnalyticsEvent(
                    "se_ticket_cancelled",
                    arrayOf(source, AppPreferences.getResId())
                ).send()
            }

            // set title and subtitle
            managedBinding.apply {
                tvTitle.text = ticketCreateDetail?.title
                // A follow-up escalation with a previous reference id needs no reason, so the
                // reason form is hidden and submit is enabled at once. Otherwise the form is shown
                // and the reason field gets focus and the keyboard.
                if (ticketCreateDetail?.previousRefId != null) {
                    escalationGroupL1.isGone = true
                    tvReferenceID.isVisible = true
                    tvReferenceID.text =
                        AppContextHolder.mContext.resources.getString(
                            R.string.previous_reference_id,
                            escalate.ticketCreateDetail?.previousRefId
                        )
                    btnSubmit.isEnabled = true
                } else {
                    escalationGroupL1.isVisible = true
                    tvReferenceID.isGone = true
                    txtReason.requestFocus()
                    AppUtils2.showKeyboard(activity, txtReason)
                }
            }

            // Enable submit only once a reason is entered
            managedBinding.apply {
                (txtReason as EditText).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                        // not needed
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // not needed
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Any non-empty text enables submit, including text that is only spaces;
                        // clearing the field disables it again.
                        btnSubmit.isEnabled = !s.isNullOrEmpty()
                    }
                })
            }

            // Submit button on click
            managedBinding.btnSubmit.setOnClickListener {
                dismiss()
                // apply changes the ticketCreateDetail object from the argument in place; the
                // payload is null when there is no ticket detail.
                val payload = ticketCreateDetail?.apply {
                    reason = (managedBinding.txtReason as EditText).text.toString()
                }
                // The level comes from the view model, not from the level argument. For example, a
                // view model level of 1 submits level 2, and a null level submits null.
                viewModel.submitEscalateL1(payload,viewModel.level.value?.plus(1))
            }
        }
    }

    companion object {
        /**
         * For the label "To" and the recipients ["a", null, "b"], the result is "To: " followed by
         * a bold "a, , b", since null entries become empty strings between the default ", "
         * separators. A null list gives an empty string.
         */
        fun buildLabeledRecipients(label: String, recipients: List<String?>?): CharSequence {
            if (recipients != null) {
                return SpannableStringBuilder().apply {
                    append(label)
                    append(": ")
                    bold {
                        append(recipients.joinToString { it ?: "" })
                    }
                }
            } else {
                return ""
            }
        }
    }
}
