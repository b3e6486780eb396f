package com.application.services.partner.support.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.requests.UpdateSFTicketRequest
import com.application.services.partner.utils.UriToBase64Coroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/*
 * The three ticket calls SalesForceViewModel starts (raise, update, details), written against the
 * view model's own members: raiseTicket, updateTicket, submitResult, ticketResult, feedbackResult,
 * status, widget and supportDetails.
 */

/**
 * Uploads the picked file (when there is one) through fileUploadHelper and raises the ticket with
 * its path as the attachment; imageUri and videoUri, already uploaded, go in as they are. The
 * ticket request has no location fields, so latitude and longitude are not sent. A failed upload
 * still raises the ticket, without the attachment.
 */
internal fun SalesForceViewModel.viewModelScopeRaiseTicketCoroutine(
    imageUri: String?,
    uri: Uri?,
    ticketType: String?,
    creditRelatedTo: String?,
    comments: String?,
    subCategory: String?,
    fileUrl: String?,
    latitude: String?,
    details: String?,
    longitude: Boolean?,
    videoUri: String?,
) {
    viewModelScope.launch {
        val attachmentPath = uri?.let { uploadPickedFile(it) }
        raiseTicket(
            ticketType = ticketType,
            comments = comments,
            creditRelatedTo = creditRelatedTo,
            subCategory = subCategory,
            subject = null,
            description = details,
            attachmentUrl = attachmentPath,
            imageUrl = imageUri,
            videoUrl = videoUri,
            fileName = fileUrl,
        )
    }
}

/**
 * Copies the picked file to the cache and uploads it for the "support" service; the uploaded file
 * path, or null when the copy or the upload fails.
 */
internal suspend fun SalesForceViewModel.uploadPickedFile(uri: Uri): String? {
    val file: File = withContext(Dispatchers.IO) {
        fileNameResolver?.copyToCache(uri, "support")
    } ?: return null
    return suspendCoroutine { continuation ->
        viewModelScope.launch {
            var resumed = false
            fileUploadHelper.uploadDocument("support", file) { result ->
                if (!resumed) {
                    resumed = true
                    continuation.resume(result.getOrNull()?.filePath)
                }
            }
            // uploadDocument does not call back when an upload fails without an exception.
            if (!resumed) {
                resumed = true
                continuation.resume(null)
            }
        }
    }
}

/**
 * Adds a comment to a ticket: the callers hand the ticket id as imageUri and the comment text as
 * videoUrl (submitSelectedFile(ticketId, text)); the picked file goes in Base64 encoded with its
 * shown name.
 */
internal fun SalesForceViewModel.viewModelScopeSalesForceUpdateTicketCoroutine(
    imageUri: String?,
    uri: Uri?,
    videoUrl: String?,
    fileUrl: String?,
) {
    viewModelScope.launch {
        val base64 = withContext(Dispatchers.IO) { UriToBase64Coroutine(uri).convert() }
        updateTicket(
            UpdateSFTicketRequest(
                ticketId = imageUri,
                commentText = videoUrl,
                base64Attachment = base64,
                attachmentName = fileUrl,
            )
        )
    }
}

/**
 * Sends the reopen/comment feedback when there is any (its result in status), then loads the
 * ticket (getSFTicketDetailsCoroutine): feedbackResult gets the ticket, widget and supportDetails
 * the screen's extras, listItems its conversation rows, connectionStateEvents the no-content state.
 */
internal fun SalesForceViewModel.viewModelScopeSalesForceTicketDetailsCoroutine(
    ticketId: String?,
    isReopen: Boolean?,
    comment: String?,
) {
    viewModelScope.launch {
        if (isReopen == true || !comment.isNullOrBlank()) {
            status.value = Resource.loading()
            supportRepository.postSupportFeedback(
                SupportFeedbackRequest(ticketId = ticketId, feedback = comment)
            ).onSuccess {
                status.value = Resource.success(it)
            }.onFailure {
                status.value = Resource.error(it.message)
            }
        }
        getSFTicketDetailsCoroutine(ticketId, false, null)
    }
}
