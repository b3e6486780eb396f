/*
 * Document upload in two steps: ask the gateway for a presigned URL for a file extension and
 * source, then PUT the file body to that URL.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.DocUploadPreSignedUrlResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FileUploadHelperApi {
    @GET("merchant-gw/app/platform/get-presigned-url-for-doc-upload")
    suspend fun getDocUploadPreSignedUrl(
        @Query("file_ext") fileExtension: String,
        @Query("source") source: String
    ): Response<DocUploadPreSignedUrlResponse>

    /**
     * The path is inserted without encoding, so a presigned path keeps its slashes. x-amz-acl:
     * public-read asks the storage service to make the object publicly readable.
     */
    @Headers("SKIP_COMMON_HEADER: 1", "x-amz-acl: public-read")
    @PUT("{url}")
    suspend fun uploadDocument(
        @Path("url", encoded = true) url: String,
        @QueryMap params: HashMap<String, String>,
        @Body requestBody: RequestBody?,
    ): Response<Unit>
}
