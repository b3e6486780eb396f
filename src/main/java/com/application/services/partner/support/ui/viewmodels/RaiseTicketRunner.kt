package com.application.services.partner.support.ui.viewmodels

import androidx.lifecycle.LiveDataScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.AttachmentList
import com.application.services.partner.support.model.requests.CreateSalesForceTicketRequest
import com.application.services.partner.support.model.responses.TicketResponse

/**
 * Builds a support ticket from the user's form fields and the attachments held on the view model,
 * then emits loading, then success or error.
 */
class RaiseTicketRunner(
    private val viewModel: RaiseConcernViewModel,
    private val category: String,
    private val subCategory: String,
    private val issueType: String,
    private val orderNumber: String,
    private val reason: String,
    private val description: String
) {

    suspend fun invoke(scope: LiveDataScope<Resource<TicketResponse>>) {
        scope.emit(Resource.loading())
        val repository = viewModel.customerIssuesRepo

        // Each attachment's text becomes the URL and its message becomes the name, in the view
        // model's current order.
        val attachments = viewModel.attachments.map { docModelV2 ->
            AttachmentList(url = docModelV2.text, name = docModelV2.message)
        }

        val request = CreateSalesForceTicketRequest(
            issue = category,
            subIssue = subCategory,
            issueSubject = issueType,
            issueDescription = orderNumber,
            orderId = reason,
            categoryId = description,
            attachmentList = attachments
        )
        // Exactly one of success or error is emitted after loading, because a Result is either a
        // value or a failure.
        repository.raiseSFTicket(request).onSuccess {
            scope.emit(Resource.success(it))
        }.exceptionOrNull()?.let {
            scope.emit(Resource.error(it.message))
        }
    }
}
