/*
 * Declares a Retrofit GET endpoint whose full address and query parameters are supplied on every
 * call. It returns the raw Response, so callers can check the status and read the error body
 * themselves.
 */
package com.application.services.partner.screens.generic.data

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface GenericSnippetAPI {
    @GET
    suspend fun getGenericSnippets(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Response<GenericSnippetResponse>

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
