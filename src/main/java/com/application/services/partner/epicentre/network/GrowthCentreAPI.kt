/*
 * Declares two Retrofit GET endpoints for growth-centre analytics, summary and details, both
 * taking a caller-built query map and returning GrowthCentreApiResponse wrapped in Response.
 */
package com.application.services.partner.epicentre.network

import com.application.services.partner.epicentre.network.model.GrowthCentreApiResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface GrowthCentreAPI {

    /**
     * encoded = true means Retrofit does not URL-encode the map's keys or values, so callers must
     * pass them already encoded.
     */
    @GET(value = "merchant-gw/app/analytics/get-growth-centre-data")
    suspend fun getGrowthCentreData(
        @QueryMap(encoded = true) queryParams: Map<String, String>
    ): Response<GrowthCentreApiResponse>

    /**
     * Takes the same encoded query map shape as the summary call and returns the same response
     * type.
     */
    @GET(value = "merchant-gw/app/analytics/get-growth-centre-details-data")
    suspend fun getGrowthCentreDetailsData(
        @QueryMap(encoded = true) queryParams: Map<String, String>
    ): Response<GrowthCentreApiResponse>

    companion object {
        const val INITIAL_VALUE = 0
    }
}
