/*
 * Fetches POS details for a home tab. Retrofit leaves out the id parameter when tabId is null, and
 * owner_mode is sent as a string.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.PosDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PosAPI {
    @GET("merchant-app/home/v2/get-tab-pos-info")
    suspend fun getTabPosInfo(
        @Query("id") tabId: Int?,
        @Query("owner_mode") isLorvaBexModeEnabled: String,
    ): Response<PosDetailsResponse>
}
