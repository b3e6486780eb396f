/*
 * Fetches the minimal restaurant list used by the outlet selector.
 */
package com.application.services.partner.network

import com.application.services.partner.data.model.MultiResMinimalResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ResSelectorAPI {

    /**
     * res_id takes searchOutletId and view_mode the view mode, and params adds further query keys.
     * The SKIP_COMMON_HEADER header is attached to this call.
     */
    @GET("merchant-gw/app/restaurant/get-all-minimal")
    @Headers("SKIP_COMMON_HEADER: 1")
    suspend fun getResListMinimalV2(
        @Query("res_id") searchOutletId: String,
        @Query("view_mode") viewMode: String,
        @QueryMap params: Map<String, String>,
    ): Response<MultiResMinimalResponse>
}
