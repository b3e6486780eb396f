/*
 * Declares one Retrofit GET endpoint that fetches an epicentre metric detail as a
 * GenericSnippetResponse, driven entirely by a caller-built query map.
 */
package com.application.services.partner.epicentre.network

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MetricDetailAPI {
    /**
     * Keys and values in queryParams go out unencoded, so they must already be URL-safe.
     */
    @GET(value = "merchant-gw/app/analytics/get-epicenter-metric-detail")
    suspend fun getEpicenterMetricDetail(
        @QueryMap(encoded = true) queryParams: Map<String, String>
    ): Response<GenericSnippetResponse>

    companion object {
        const val INITIAL_VALUE = 0
    }
}
