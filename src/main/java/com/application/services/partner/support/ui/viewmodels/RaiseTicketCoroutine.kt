/*
 * Sends a support ticket through the SalesForce view model. The attachment is either uploaded
 * first, with the returned URL used as the ticket title, or encoded as base64. The upload runs
 * before the base64 check because a non-blank URL in finalTitle skips the encoding.
 */
package com.application.services.partner.support.ui.viewmodels

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.UriToBase64Coroutine
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RaiseTicketCoroutine(
    private val ticketTitle: String?,
    private val ticketUri: Uri?,
    private val salesForce: SalesForceViewModel,
    private val subject: String?,
    private val message: String?,
    private val orderNumber: String?,
    private val phoneNumber: String?,
    private val ticketItemsJson: String?,
    private val service: String?,
    private val chatId: String?,
    private  val orderStatus: Boolean?,
    private val divisionId: String?

) {
    suspend fun run() {
        var finalFile: File? = null
        var finalTitle = ticketTitle

        // Upload happens only when the remote config flag is on, no title was passed in, and a URI
        // exists.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_upload_to_s3_url_flow_enabled") && finalTitle.isNullOrBlank() && ticketUri != null) {
            // finalFile stays null if no resolver is set, and the null file is still handed to the
            // upload call.
            finalFile = salesForce.fileNameResolver?.copyToCache(ticketUri, "support") // USE SAME RESOLVED FILE
            val resolvedFile = finalFile
            // run stays suspended until getUploadedPathCoroutine resumes the continuation; if it
            // never does, run never returns.
            val s3Url = suspendCoroutine<String?> { continuation ->
                salesForce.viewModelScope.launch {
                    salesForce.getUploadedPathCoroutine(resolvedFile, continuation)
                }
            }
            // A null or blank URL leaves finalTitle blank, so the base64 fallback below still
            // runs.
            finalTitle = s3Url
        }

        val finalPath = if (finalTitle.isNullOrBlank() && salesForce.fileNameResolver != null) {
            // Encoding runs on the IO dispatcher; ticketUri may be null here.
            withContext(Dispatchers.IO) {
                UriToBase64Coroutine(ticketUri).convert()
            }
        } else null

        // Uses a name derived from the resolved file
        val attachmentName = FileHelper.getFileName(finalFile)

        // For example, with the flag on, a null title and a URI whose upload returns a URL,
        // finalPath is null and the URL travels as the title.
        salesForce.terminateChatEmit(subject, message, orderNumber, phoneNumber, finalPath, ticketItemsJson, service, chatId, finalTitle, attachmentName)
    }
}
