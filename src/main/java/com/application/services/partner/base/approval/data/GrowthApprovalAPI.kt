/*
 * Declares the Retrofit endpoints for growth approvals: fetching pending approvals, posting an
 * action on selected items, and fetching tracking data with an optional filter. Each is a suspend
 * call returning the raw Retrofit Response, so callers check success and unwrap the body
 * themselves.
 */
package com.application.services.partner.base.approval.data

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.GenericBaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GrowthApprovalAPI {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * With the empty default, Retrofit still sends the type parameter with an empty value, since
     * only null values are dropped.
     */
    @GET("merchant-gw/app/growth/approval/pending")
    suspend fun getPendingApprovals(
        @Query("type") type: String = "",
    ): Response<GenericBaseResponse<PendingApprovalResponse>>

    @POST("merchant-gw/app/growth/approval/action")
    suspend fun postPendingApprovalsAction(
        @Body request: PendingApprovalActionRequest
    ): Response<BaseResponse>

    @GET("merchant-gw/app/growth/approval/track")
    suspend fun getGrowthApprovalTrackingData(
        @Query("type") type: String,
        @Query("filter") filter: String = "",
    ): Response<GenericBaseResponse<GrowthApprovalTrackingResponse>>
}
