package com.application.services.partner.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.RateMeetingData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RateMeetingAPI {
    /**
     * encoded = true sends both ids exactly as given, so callers must pass values that are already
     * URL-encoded.
     */
    @GET("merchant-gw/app/owner-hub/home/meetings/rate")
    suspend fun getRateMeetingData(
        @Query(value = "meeting_id", encoded = true) meetingId: String,
        @Query(value = "kam_id", encoded = true) kamId: String,
    ): Response<RateMeetingData>

    /**
     * The feedback answers go in the body as one map (the form's answer values as they are).
     */
    @POST("merchant-gw/app/owner-hub/home/meetings/confirm-rating-feedback")
    suspend fun submitRateMeetingData(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): Response<BaseResponse>
}
