/*
 * Uploads a meetings document in two steps: it asks the repository for a presigned URL matching
 * the file's extension, then sends the raw file bytes to that URL inside retryBlock. If the upload
 * succeeds, the document name and CDN link go to indexFormElements and loading is cleared; if it
 * fails, a one-shot generic error is set instead. All state changes run on Dispatchers.Main. The
 * retries argument only governs the presigned-URL request, whose failure hands control back to
 * uploadImageFile; the upload itself follows its own policy.
 */
package com.application.services.partner.epicentre.meetingsTracker.model

import com.application.services.partner.R
import com.application.services.partner.utils.DefaultRetryPolicy
import com.application.services.partner.utils.FileUtils2
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.OneShotValue
import com.application.services.partner.utils.fileuploadhelper.AlwaysTrueOnError
import com.application.services.partner.utils.fileuploadhelper.retryBlock
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

suspend fun AddMeetingsViewModel.generateAndUploadDoc(
    retries: Int,
    doc: File
) {
    val fileType = FileUtils2.getFileExtension(doc.path, dot = true)
    val getPreSignedResponse = repo.getDocUploadPreSignedUrl(
        fileType,
        "epicentre"
    )

    // The upload's retry policy is fixed at 2 and does not depend on the retries argument.
    getPreSignedResponse.onSuccess { response ->
        val uploadAttemptParams = DefaultRetryPolicy(
            retries = 2
        )

        // The upload is passed as block, with uploadAttemptParams and AlwaysTrueOnError deciding
        // re-runs; onResult gets the Result that comes out.
        retryBlock(
            shouldRetry = AlwaysTrueOnError(),
            //params
            retryPolicy = uploadAttemptParams,
            //block execution
            block = {
                val preSignedUrl = ListUtils2.nullToEmpty(response.preSignedUrl)
                val requestBody = doc.asRequestBody("application/octet-stream".toMediaType())
                repo.uploadDocument(preSignedUrl, requestBody)
            },
            //process result
            onResult = {
                withContext(Dispatchers.Main) {
                    // isSuccess and isFailure exclude each other on a Result, so exactly one
                    // branch runs, and indexing happens before loading is cleared.
                    if (it.isSuccess) {
                        indexFormElements(doc.name, response.cdnLink)
                        _state.update { UIState -> UIState.copy(isLoading = false) }
                    }
                    if (it.isFailure) {
                        _state.update { uiState ->
                            uiState.copy(
                                errorMessage = OneShotValue(AppContextHolder.mContext.getString(R.string.something_went_wrong)),
                                isLoading = false
                            )
                        }
                    }
                }
            }
        )
    }

    //request for presigned url failed: start again with one retry less
    getPreSignedResponse.onFailure {
        withContext(Dispatchers.Main) {
            // Starts again through uploadImageFile with one retry fewer; uploadImageFile shows the
            // error instead once no retries are left.
            uploadImageFile(doc, retries - 1)
        }
    }
}
