/*
 * Declares Retrofit endpoints for leaderboard rankings: an analytics GET driven by query
 * parameters, and a lead-list POST that also sends a filter body; both parse into
 * LeaderboardRankingApiResponse.
 */
package com.application.services.partner.epicentre.network

import com.application.services.partner.epicentre.network.model.FilterRequestData
import com.application.services.partner.epicentre.network.model.LeaderboardRankingApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface LeaderboardRankingAPI {
    /**
     * Query keys and values are sent as given, since encoded = true skips URL encoding.
     */
    @GET(value = "merchant-gw/app/analytics/get-leaderboard")
    suspend fun getLeaderboardRankingData(
        @QueryMap(encoded = true) queryParams: Map<String, String>
    ): Response<LeaderboardRankingApiResponse>

    /**
     * Uses the same path as LeadListAPI.getLeadListDetailsData, but with String-only query values
     * and the body parsed as LeaderboardRankingApiResponse.
     */
    @POST(value = "merchant-gw/app/epicentre/lead-lists/get-lead-list-view")
    suspend fun getLeadListLeaderboard(
        @QueryMap(encoded = true) queryParams: Map<String, String>,
        @Body filterRequestData: FilterRequestData?,
    ): Response<LeaderboardRankingApiResponse>

    companion object {
        const val INITIAL_VALUE = 0
    }
}
