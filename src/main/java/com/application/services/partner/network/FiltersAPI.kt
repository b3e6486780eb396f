/*
 * Posts an optional body to a URL chosen at call time and parses the reply as a filter list.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.FilterListResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface FiltersAPI {
    @POST
    suspend fun getFilters(
        @Url url: String,
        @Body requestBody: RequestBody?,
    ): Response<FilterListResponse>
}
