/*
 * Retrofit endpoints for loading a restaurant's timings for one service type and for posting
 * updated timings. Both are suspend calls that return Response, so a non-2xx status comes back as
 * a Response to check rather than as an exception.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.support.model.requests.UpdateResTimingsRequest
import com.application.services.partner.support.screens.timings.diyedittimings.model.RestaurantTimingsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RestaurantTimingsApi {
    @GET("merchant-app/restaurant/fetch-timings")
    suspend fun getRestaurantTimings(
        @Query("service_type") defaultServiceType: String
    ): Response<RestaurantTimingsResponse>

    @POST("merchant-app/restaurant/update-timings")
    suspend fun updateRestaurantTimings(@Body request: UpdateResTimingsRequest):Response<BaseResponse>

    companion object {
        // This is an Int, while the service_type query parameter takes a String.
        const val defaultServiceType = 0
    }
}
