/*
 * Declares the Retrofit calls that load the restaurant timeout screen and post an acknowledgment
 * of it. Each returns the raw Response for callers to inspect.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.order.models.TimeoutData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TimeoutAPI {
    @GET("merchant-gw/app/restaurant/get-timeout-screen")
    suspend fun getTimeoutDetails(): Response<TimeoutData>

    companion object{
        const val TIMEOUT_DEFAULT_VALUE = 0
     }

    /**
     * Both values are sent as query parameters, not in a request body.
     */
    @POST("merchant-gw/app/restaurant/submit-timeout-screen-acknowledgment")
    suspend fun acknowledge(
        @Query("ack_type") ackType: String,
        @Query("res_id") resId: String
    ): Response<BaseResponse>
}
