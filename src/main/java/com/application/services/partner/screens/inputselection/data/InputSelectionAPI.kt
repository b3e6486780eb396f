/*
 * Retrofit service with one suspending GET. The caller supplies the full URL and the query
 * parameters on each call, and gets back the raw Response so it can check the status and error
 * body.
 */
package com.application.services.partner.screens.inputselection.data

import com.application.services.partner.screens.inputselection.model.InputSelectionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface InputSelectionAPI {

    @GET
    suspend fun getInputSelectionSnippets(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): Response<InputSelectionResponse>
}
