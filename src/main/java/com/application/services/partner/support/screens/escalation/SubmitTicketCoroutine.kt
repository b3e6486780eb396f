package com.application.services.partner.support.screens.escalation

import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.support.model.responses.escalation.EscalationPocsData
import kotlinx.coroutines.launch

/**
 * Raises a new ticket when no ticket id is given, and updates the existing one otherwise (through
 * the one-support update when the escalation data said so). A new ticket carries [issueType],
 * [subIssue], [subject] and [remark] as its description.
 */
fun EscalationViewModel.submitTicket(
    ticketUuid: String?,
    remark: CharSequence,
    pocsData: EscalationPocsData,
    subIssue: String?,
    subject: String?,
    issueType: String?,
): Unit
{
    viewModelScope.launch {
        // Code 5 covers the whole request and is cleared with null on both success and error.
        connectionState.setValue(5)
        (if (ticketUuid == null)
            supportRepository.raiseSFTicket(
                body = CreateSalesForceTicketRequest(
                    issue = issueType, subIssue = subIssue, issueSubject = subject, issueDescription = remark.toString()
                )
            ).exceptionOrNull()
        else
            supportRepository.updateTicketDetail(
                body = UpdateSFTicketRequest(ticketId = ticketUuid, commentText = remark.toString()),
                isNewFlow = resolved
            ).exceptionOrNull()
        ).let {
            // Only the failure is kept from either call, so a null throwable means success.
            if (it == null)
                // On success the title and subtitle shown come from the POC's configured raised
                // body, not from the server reply; either can be null.
                ticketResult.setValue(Resource.success(Pair(
                    pocsData.ticketCreateDetail?.complaintRaisedBody?.title, pocsData.ticketCreateDetail?.complaintRaisedBody?.subtitle
                )))
            else
                ticketResult.setValue(Resource.error(it.message))
        }
        connectionState.setValue(null)
    }
}
