/*
 * Builds a ticket update from a comment and an optional file, and hands it to
 * SalesForceViewModel.updateTicket. The file at uri is read into base64 only when the view model
 * has a fileNameResolver; otherwise the update goes without an attachment.
 */
package com.application.services.partner.support.ui.viewmodels

import android.net.Uri
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.utils.UriToBase64Coroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class SalesForceUpdateTicketCoroutine(
    private val viewModel: SalesForceViewModel,
    private val uri: Uri,
    private val ticketNumber: String,
    private val subject: String,
    private val description: String
) {

    private suspend operator fun invoke() {
        var base64: String? = null
        if (viewModel.fileNameResolver != null) {
            // Reading and encoding the file runs on the IO dispatcher, off the caller's thread.
            base64 = withContext(Dispatchers.IO) {
                UriToBase64Coroutine(uri).convert()
            }
        }

        // The update request has no subject field: the description goes as the ticket comment.
        val request = UpdateSFTicketRequest(
            ticketId = ticketNumber,
            commentText = description,
            base64Attachment = base64
        )
        viewModel.updateTicket(request)
    }
}
