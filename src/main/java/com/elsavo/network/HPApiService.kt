package com.elsavo.network

import com.google.gson.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The ordering module's one Retrofit service: every call names its url, query map, body and
 * headers, and the body comes back as plain JSON for the repositories to read into their beans.
 */
interface HPApiService {

    @GET
    suspend fun get(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>

    @GET
    fun getCallable(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @HeaderMap headers: Map<String, String> = HashMap()
    ): Call<JsonElement>

    @POST
    suspend fun post(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: @JvmSuppressWildcards Any?,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>

    @PUT
    suspend fun put(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: @JvmSuppressWildcards Any?,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>

    @PATCH
    suspend fun patch(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: @JvmSuppressWildcards Any?,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @Body body: @JvmSuppressWildcards Any?,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>

    @Multipart
    @POST
    suspend fun uploadProductIssueImage(
        @Url url: String,
        @Part("OrderId") orderId: RequestBody,
        @Part("OrderItemId") orderItemId: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<JsonElement>

    /** A multipart POST of the given parts (a picked file and its form fields). */
    @Multipart
    @POST
    suspend fun upload(
        @Url url: String,
        @QueryMap queryParams: Map<String, @JvmSuppressWildcards Any?>,
        @Part parts: List<MultipartBody.Part>,
        @HeaderMap headers: Map<String, String>
    ): Response<JsonElement>
}
