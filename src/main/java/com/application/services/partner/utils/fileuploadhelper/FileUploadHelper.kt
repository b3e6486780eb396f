/*
 * Uploads a local file through a pre-signed URL. The public uploadDocument asks the repository,
 * inside retryBlock, for a URL keyed by the file's extension and the customer id. It then hands
 * the file to the private overload, which builds an OkHttp body with a MIME type guessed from the
 * file name. Outcomes go to the onResult callback: success carries the pre-signed URL response,
 * and failure carries the error of whichever step failed.
 */
package com.application.services.partner.utils.fileuploadhelper

import android.webkit.MimeTypeMap
import com.application.services.partner.R
import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.utils.DefaultRetryPolicy
import com.application.services.partner.utils.FileUtils2
import com.application.services.uikit.utils.AppContextHolder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class FileUploadHelper(private val repository: FileUploadRepo) {

    private suspend fun uploadDocument(file: File, preSignedUrl: String): Result<Unit> {
        val fileName = file.name
        val mimeType = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileName))
            ?: "*/*"
        val mediaType = mimeType.toMediaType()
        val requestBody = file.asRequestBody(mediaType)

        return repository.uploadDocument(preSignedUrl, requestBody)
    }

    // Requests a pre-signed URL (retried by the policy) and uploads the file to it, reporting the outcome to onResult
    suspend fun uploadDocument(
        customerId: String,
        file: File,
        onResult: suspend (Result<DocUploadPreSignedUrlResponse>) -> Unit
    ) {
        val retryPolicy = DefaultRetryPolicy(3, backoffMultiplier = 1)
        // AlwaysTrueOnError returns true for every Throwable, so no error type is kept out of the
        // retry policy.
        retryBlock(AlwaysTrueOnError(), retryPolicy, {
        repository.generatePresignedUrl(
                FileUtils2.getFileExtension(file.path,true),
                customerId)
        }) {
            val getResponseOrThrowableResult = it
            val exception1 = getResponseOrThrowableResult.exceptionOrNull()
            if (exception1 != null) {
                onResult(Result.failure<DocUploadPreSignedUrlResponse>(exception1))
                return@retryBlock
            }
            val response = getResponseOrThrowableResult.getOrNull()
            // A response without a usable URL, including a blank one, fails with the localized
            // generic error string.
            if (response == null || response.preSignedUrl.isNullOrBlank()) {
                onResult(
                    Result.failure<DocUploadPreSignedUrlResponse>(
                        Error(AppContextHolder.getAppContext().getString(R.string.something_went_wrong)))
                )

                return@retryBlock
            }
            val uploadResult = uploadDocument(file, response.preSignedUrl)
            if (uploadResult.isSuccess){
                // Success reports the pre-signed URL response, because the upload result itself
                // carries only Unit.
                onResult(Result.success(response))
                return@retryBlock
            }
            uploadResult.exceptionOrNull()?.let { error ->
                onResult(Result.failure<DocUploadPreSignedUrlResponse>(error))
            }

        }

        return
    }
    companion object
}
