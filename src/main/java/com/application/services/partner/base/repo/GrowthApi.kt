/*
 * Declares the Retrofit call fetching growth home data.
 */
package com.application.services.partner.base.repo

import com.application.services.partner.ui.snippet.GrowthHomeData
import retrofit2.Response
import retrofit2.http.GET

interface GrowthApi {
    /**
     * Returning Response means HTTP error codes come back as values instead of exceptions.
     */
    @GET("/merchant-app/growth/home")
    suspend fun getGrowthHome(): Response<GrowthHomeData>

    companion object {
        const val ZERO_VALUE = 0
    }
}
