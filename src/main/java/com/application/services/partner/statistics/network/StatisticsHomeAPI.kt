/*
 * Declares the Retrofit endpoints that the statistics screens use to load the home feed, growth
 * tips, customer issues and the order and dish metrics. Each method is a suspend call that returns
 * a Retrofit Response, so callers run it from a coroutine and check the status themselves: non-2xx
 * replies arrive as a Response, while I/O failures still throw. Calls with no arguments fetch a
 * default view. Refresh calls send a period either as start_date/end_date query strings or as a
 * ResOpsDateRange or TimeInterval JSON body. Several endpoints share one response type, so the
 * same model classes parse different metrics.
 */
package com.application.services.partner.statistics.network

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.statistics.data.customerissues.CustomerIssuesResponse
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrdersDetailsFeed
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.data.resops.ResOpsResponse
import com.application.services.partner.statistics.data.StatsHomeFeed
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.data.forkpt.UpdatedForKpt
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.data.topdishes.UpdatedTopDishes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation; the paths have no leading slash, so they resolve relative
 * to the base URL given to the Retrofit builder.
 */
interface StatisticsHomeAPI {

    @GET("merchant-app/merchant-stats/get-home")
    suspend fun getStatistics(): Response<StatsHomeFeed>

    @GET("merchant-gw/app/restaurant/get-growth-tips")
    suspend fun getGrowthTipsData(): Response<ResGrowthTipsData>

    /**
     * Dates go out as raw strings with no format check here, so callers must format both bounds
     * the way the server expects.
     */
    @GET("merchant-app/merchant-stats/customer-issues")
    suspend fun getCustomerIssuesData(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Response<CustomerIssuesResponse>

    /**
     * POST with no body; the server gets only the path and whatever headers the client adds.
     */
    @POST("merchant-gw/app/restaurant/remove-growth-tips")
    suspend fun removeGrowthTips(): Response<BaseResponse>

    @POST("merchant-app/merchant-stats/get-operational-metrics")
    suspend fun updateResOps(@Body body: ResOpsDateRange): Response<ResOpsResponse>

    @GET("merchant-app/merchant-stats/get-for-kpt-trends")
    suspend fun updateForKpt(
        @Query("start_date") startDate: String,
        @Query("end_date") endDate: String
    ): Response<UpdatedForKpt>

    /**
     * Best and worst selling items take the same body and return the same type, differing only in
     * path.
     */
    @POST("merchant-app/merchant-stats/get-best-selling-items")
    suspend fun updateTopDishes(@Body body: ResOpsDateRange): Response<UpdatedTopDishes>

    @POST("merchant-app/merchant-stats/get-worst-selling-items")
    suspend fun updateWorstDishes(@Body body: ResOpsDateRange): Response<UpdatedTopDishes>

    @POST("merchant-app/merchant-stats/get-mealtime-distribution")
    suspend fun updateMealtimeDistribution(@Body body: ResOpsDateRange): Response<UpdatedMealtimeDistribution>

    /**
     * Shares the mealtime response type, so rejection reasons are parsed into
     * UpdatedMealtimeDistribution.
     */
    @POST("merchant-app/merchant-stats/get-rejection-reason-distribution")
    suspend fun updateRejectionReasonDistribution(@Body body: ResOpsDateRange): Response<UpdatedMealtimeDistribution>

    /**
     * Takes a TimeInterval rather than a ResOpsDateRange, unlike the distribution calls above.
     */
    @POST("merchant-app/merchant-stats/get-rejection-reason-trends")
    suspend fun updateRejectionReasonTrends(@Body body: TimeInterval): Response<DeliveredOrdersDetailsFeed>

    /**
     * The delivered and rejected calls come in pairs: a no-argument home fetch and a TimeInterval
     * trends update, all parsed as DeliveredOrdersDetailsFeed.
     */
    @GET("merchant-app/merchant-stats/get-order-delivered-home")
    suspend fun getDeliveredOrderDetails(): Response<DeliveredOrdersDetailsFeed>

    @POST("merchant-app/merchant-stats/get-order-delivered-trends")
    suspend fun updateOrderDeliveredTrends(@Body body: TimeInterval): Response<DeliveredOrdersDetailsFeed>

    @GET("merchant-app/merchant-stats/get-order-rejected-home")
    suspend fun getRejectedOrderDetails(): Response<DeliveredOrdersDetailsFeed>

    @POST("merchant-app/merchant-stats/get-order-rejected-trends")
    suspend fun updateRejectedOrderTrends(@Body body: TimeInterval): Response<DeliveredOrdersDetailsFeed>


    companion object {

        const val ZERO = 0
    }
}
