/*
 * Raises a support ticket through the view model's customer issues repository and reports progress
 * into the LiveData scope it is given. It emits loading, then builds the request from the
 * constructor's fields plus the view model's uploaded attachments. Finally it emits the ticket
 * response on success, or an error carrying the failure's message.
 */
package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.AttachmentList
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.responses.TicketResponse

class RaiseTicketRunner(
    private val viewModel: RaiseConcernViewModel,
    private val issue: String?,
    private val subIssue: String?,
    private val subject: String?,
    private val description: String?,
    private val orderId: String?,
    private val categoryId: String?
) {

    suspend fun invoke(scope: LiveDataScope<Resource<TicketResponse>>) {
        scope.emit(Resource.loading())
        val repository = viewModel.customerIssuesRepo

        // Each uploaded attachment's text is its path and its message the media type, in the
        // view model's current order.
        val attachments = viewModel.attachments.map { attachment ->
            AttachmentList(attachmentPath = attachment.text, attachmentType = attachment.message)
        }

        val request = CreateSalesForceTicketRequest(
            issue = issue,
            subIssue = subIssue,
            issueSubject = subject,
            issueDescription = description,
            orderId = orderId,
            categoryId = categoryId,
            attachmentList = attachments
        )
        // Success emits inside onSuccess, and a failure is read back with exceptionOrNull, so
        // exactly one of the two emits follows loading.
        repository.raiseSFTicket(request).onSuccess {
            scope.emit(Resource.success(it))
        }.exceptionOrNull()?.let {
            scope.emit(Resource.error(it.message))
        }
    }
}
