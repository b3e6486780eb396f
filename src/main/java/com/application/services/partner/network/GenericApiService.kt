/*
 * Calls whose endpoint the caller supplies at runtime: a GET with a query map, POSTs with a
 * prebuilt form or an arbitrary RequestBody, and a form-encoded POST whose relative path is
 * inserted unescaped.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericApiResponse
import okhttp3.FormBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GenericApiService {
    @GET
    suspend fun triggerGetAPI(
        @Url url: String,
        @QueryMap queryParams: Map<String, String>,
    ): Response<GenericApiResponse>

    @POST
    suspend fun triggerPostAPIForm(
        @Url url: String,
        @Body formBody: FormBody,
    ): Response<GenericApiResponse>

    @POST
    suspend fun triggerPostAPI(
        @Url url: String,
        @Body requestMap: RequestBody,
    ): Response<GenericApiResponse>

    /**
     * Each map entry becomes one form field. Because the path is encoded = true, a value such as
     * a/b/c keeps its slashes instead of turning into a%2Fb%2Fc.
     */
    @FormUrlEncoded
    @POST("{url}")
    suspend fun post(
        @Path("url", encoded = true) url: String,
        @FieldMap params: Map<String, String>
    ): Response<BaseResponse>
}
