/*
 * Fetches any URL given at call time and returns the raw response body for the caller to read.
 */
package com.application.services.partner.network

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface FileDownloaderAPI {
    @GET
    suspend fun downloadFile(
        @Url fileDownloadPathUrl: String,
    ): Response<ResponseBody>
}
