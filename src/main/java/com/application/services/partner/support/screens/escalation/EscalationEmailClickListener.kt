/*
 * Submits an escalation email when the bottom sheet's send button is tapped. onClick first
 * dismisses the sheet. If the sheet has a view model, it builds the email text from the contact's
 * To and Cc recipients, the preset body and, when there is no previous reference id, the user's
 * typed concern, then launches submitTicket in the view model's coroutine scope. An analytics
 * event for the submit tap is sent whether or not a view model was present.
 */
package com.application.services.partner.support.screens.escalation

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.BottomsheetEscalationLetterBinding
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.capitalizeFirst
import com.application.services.uikit.utils.AppContextHolder.getString as getString2
import kotlinx.coroutines.launch

class EscalationEmailClickListener(
    private val fragment: EscalateEmailBodyBottomSheet,
    private val escalate: EscalationPocsData,
    private val binding: BottomsheetEscalationLetterBinding,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.dismiss()
        fragment.viewModel?.let { vm ->
            val edittext = binding.concernInput
            val refTitle = getString2(R.string.to).capitalizeFirst()
            val refSubject = getString2(R.string.cc)
            // Each of the four entries is a non-null string, so all are kept. The trailing empty
            // entry makes the joined text end with a newline, e.g. To line, Cc line, body, ""
            // gives "To…\nCc…\nbody\n".
            val emailBody = listOfNotNull(
                "${EscalateEmailBodyBottomSheet.buildLabeledRecipients(refTitle, escalate.ticketCreateDetail?.emailTo)}",
                "${EscalateEmailBodyBottomSheet.buildLabeledRecipients(refSubject, escalate.ticketCreateDetail?.emailCc)}",
                "${escalate.ticketCreateDetail?.emailBody.orEmpty()}",
                ""
            )
                .joinToString("\n") { it }
                .let { base ->
                    if (escalate.ticketCreateDetail?.previousRefId.isNullOrEmpty()) {
                        "$base\n${getString2(R.string.your_concern)}\n${edittext.text}\n"
                    } else {
                        // With a non-empty previousRefId the concern section is left out and the
                        // base text is sent unchanged.
                        base
                    }
                }
            // viewModelScope outlives the dismissed sheet, so the submission keeps running until
            // the view model is cleared.
            vm.viewModelScope.launch {
                // The account_manager_not_helpful string also serves as the subject when the
                // complaint body has no subject. The last argument is always the literal "102".
                vm.submitTicket(
                    escalate.ticketCreateDetail?.previousRefId,
                    emailBody,
                    escalate,
                    getString2(R.string.account_manager_not_helpful),
                    escalate.ticketCreateDetail?.complaintRaisedBody?.subject
                        ?: getString2(R.string.account_manager_not_helpful),
                    "102"
                )
            }
        }
        // The payload reports the typed concern. When nothing was typed it reports the preset
        // email body, and if that is also null it falls back to the input's text as a string.
        AnalyticsEvent(
            "se_ticket_submit_clicked",
            arrayOf(
                fragment.source,
                PartnerSettings.resId,
                fragment.level.toString(),
                (if (binding.concernInput.text.isNullOrEmpty()) escalate.ticketCreateDetail?.emailBody else null) ?: binding.concernInput.text.toString(),
                escalate.ticketCreateDetail?.previousRefId
            )
        ).send()
    }
}
