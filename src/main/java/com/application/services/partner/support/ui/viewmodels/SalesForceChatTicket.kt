package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest

/**
 * Raises the ticket that closes a support chat: [service] is the issue type, [message] the
 * description, for order [orderNumber]. The attachment goes as the uploaded file's [attachmentUrl]
 * when there is one, else as the [base64Attachment] payload, under [attachmentName]. The ticket
 * request has no field for the phone number, the chat's items or the chat id, so [phoneNumber],
 * [itemsJson] and [chatId] are not sent. The result goes to submitResult, as for the other
 * tickets this view model raises.
 */
suspend fun SalesForceViewModel.terminateChatEmit(
    subject: String?,
    message: String?,
    orderNumber: String?,
    phoneNumber: String?,
    base64Attachment: String?,
    itemsJson: String?,
    service: String?,
    chatId: String?,
    attachmentUrl: String?,
    attachmentName: String?
) {
    submitResult.value = Resource.loading()
    val request = CreateSalesForceTicketRequest(
        issue = service,
        subIssue = null,
        issueSubject = subject,
        issueDescription = message,
        base64Attachment = if (attachmentUrl.isNullOrBlank()) base64Attachment else null,
        attachmentPath = attachmentUrl?.takeIf { it.isNotBlank() },
        attachmentName = attachmentName,
        orderId = orderNumber
    )
    supportRepository.raiseSFTicket(request)
        .onSuccess { submitResult.value = Resource.success(it) }
        .onFailure { submitResult.value = Resource.error(message = it.message) }
}
