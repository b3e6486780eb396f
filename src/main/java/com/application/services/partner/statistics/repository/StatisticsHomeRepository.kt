/*
 * Exposes the partner statistics endpoints as suspend functions that each switch to the injected
 * dispatcher and run the endpoint call through BaseRepo's safeApiCall, so callers get a Result
 * instead of a thrown exception. The repository holds no mutable state, only the service and
 * dispatcher, so calls can be made in any order and concurrently. Arguments go to the endpoints
 * unchanged, except the customer issues call, which splits a date range into its start and end
 * dates.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatsHomeFeed
import com.application.services.partner.statistics.data.TimeInterval
import com.application.services.partner.statistics.data.customerissues.CustomerIssuesResponse
import com.application.services.partner.statistics.data.deliveredOrderDetails.DeliveredOrdersDetailsFeed
import com.application.services.partner.statistics.data.deliveredOrderDetails.UpdatedMealtimeDistribution
import com.application.services.partner.statistics.data.forkpt.UpdatedForKpt
import com.application.services.partner.statistics.data.resops.ResOpsDateRange
import com.application.services.partner.statistics.data.resops.ResOpsResponse
import com.application.services.partner.statistics.data.topdishes.UpdatedTopDishes
import com.application.services.partner.statistics.network.StatisticsHomeAPI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The same dispatcher goes to BaseRepo and to every withContext below; it defaults to
 * Dispatchers.IO, and passing another one, such as a test dispatcher, moves every call onto it.
 */
class StatisticsHomeRepository(
    private val service: StatisticsHomeAPI,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {

    /** The statistics endpoints, for the calls that read the responses themselves. */
    val api: StatisticsHomeAPI
        get() = service

    /**
     * safeApiCall also catches CancellationException, so a cancelled call comes back as a failed
     * Result rather than cancelling the caller; keep this in mind before retrying on failure.
     */
    suspend fun updateTopDishes(dateRangeCursor: ResOpsDateRange): Result<UpdatedTopDishes> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateTopDishes(dateRangeCursor) } }

    /**
     * The whole date range object is forwarded, so the endpoint decides how its fields are sent.
     */
    suspend fun updateResOps(dateRangeCursor: ResOpsDateRange): Result<ResOpsResponse> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateResOps(dateRangeCursor) } }

    /**
     * Returns the same UpdatedTopDishes type as updateTopDishes, so both lists can be handled by
     * the same code.
     */
    suspend fun updateWorstDishes(dateRangeCursor: ResOpsDateRange): Result<UpdatedTopDishes> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateWorstDishes(dateRangeCursor) } }

    /**
     * Unlike the other range-based calls, the range is unpacked here because the endpoint takes
     * the start and end dates as two separate values.
     */
    suspend fun getCustomerIssuesData(dateRangeCursor: ResOpsDateRange): Result<CustomerIssuesResponse> =
        withContext(coroutineDispatcher) { safeApiCall { service.getCustomerIssuesData(dateRangeCursor.startDate, dateRangeCursor.endDate) } }

    /**
     * Takes no arguments; the endpoint alone decides what the home feed contains.
     */
    suspend fun getStatisticsHome(): Result<StatsHomeFeed> =
        withContext(coroutineDispatcher) { safeApiCall { service.getStatistics() } }

    suspend fun getResGrowthTipsData(): Result<ResGrowthTipsData> =
        withContext(coroutineDispatcher) { safeApiCall { service.getGrowthTipsData() } }

    /**
     * Yields only a generic BaseResponse, so success carries no growth tips data and the caller
     * must reload if it needs fresh tips.
     */
    suspend fun removeGrowthTips(): Result<BaseResponse> =
        withContext(coroutineDispatcher) { safeApiCall { service.removeGrowthTips() } }

    suspend fun getDeliveredOrdersDetails(): Result<DeliveredOrdersDetailsFeed> =
        withContext(coroutineDispatcher) { safeApiCall { service.getDeliveredOrderDetails() } }

    /**
     * Rejected orders reuse DeliveredOrdersDetailsFeed, so delivered and rejected views can share
     * parsing and display code.
     */
    suspend fun getRejectedOrderDetails(): Result<DeliveredOrdersDetailsFeed> =
        withContext(coroutineDispatcher) { safeApiCall { service.getRejectedOrderDetails() } }

    /**
     * The interval is forwarded as is; no check is made here that it matches the feed previously
     * loaded.
     */
    suspend fun updateOrderDeliveredTrends(interval: TimeInterval): Result<DeliveredOrdersDetailsFeed> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateOrderDeliveredTrends(interval) } }

    suspend fun updateRejectedOrderTrends(interval: TimeInterval): Result<DeliveredOrdersDetailsFeed> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateRejectedOrderTrends(interval) } }

    suspend fun updateMealtimeDistribution(dateRangeCursor: ResOpsDateRange): Result<UpdatedMealtimeDistribution> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateMealtimeDistribution(dateRangeCursor) } }

    /**
     * Rejection reasons reuse the UpdatedMealtimeDistribution type, the same shape as the mealtime
     * split.
     */
    suspend fun updateRejectionReasonDistribution(dateRangeCursor: ResOpsDateRange): Result<UpdatedMealtimeDistribution> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateRejectionReasonDistribution(dateRangeCursor) } }

    suspend fun updateRejectionReasonTrends(interval: TimeInterval): Result<DeliveredOrdersDetailsFeed> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateRejectionReasonTrends(interval) } }

    /**
     * Takes raw strings rather than a ResOpsDateRange, and their format is not checked before they
     * reach the endpoint.
     */
    suspend fun updateForKpt(startDate: String, endDate: String): Result<UpdatedForKpt> =
        withContext(coroutineDispatcher) { safeApiCall { service.updateForKpt(startDate, endDate) } }

}
