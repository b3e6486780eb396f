/*
 * Gets a presigned upload URL for a file name and content type, then sends a request body to an
 * upload URI whose base part and query parameters go to the API separately. Both calls are wrapped
 * in BaseRepo's safeApiCall, so each returns a Result.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import com.application.services.partner.network.FileUploadHelperApi
import com.application.services.partner.utils.parseUriSafe
import com.application.services.partner.utils.queryParamsToMap
import com.application.services.partner.utils.uriWithoutQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

/**
 * The dispatcher, IO by default, is only handed on to BaseRepo; the API is the one stored field.
 */
class FileUploadRepo(val fileUploadHelperApi: FileUploadHelperApi, coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO):BaseRepo(coroutineDispatcher) {

    suspend fun generatePresignedUrl(fileName: String, contentType: String): Result<DocUploadPreSignedUrlResponse> {
        return safeApiCall { fileUploadHelperApi.getDocUploadPreSignedUrl(fileName,contentType) }
    }

    suspend fun uploadDocument(fileUri: String, body: RequestBody): Result<Unit> {
        return safeApiCall {
            // The query parameters of the upload URL are passed separately from its base part
            val parsedUrl = parseUriSafe(fileUri)
            fileUploadHelperApi.uploadDocument(parsedUrl.uriWithoutQuery(),parsedUrl.queryParamsToMap(),body)
        }
    }

}
