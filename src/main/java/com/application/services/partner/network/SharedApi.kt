package com.application.services.partner.network

import com.application.services.partner.data.model.LearningCentreDataResponse
import com.application.services.partner.data.model.SearchResponse
import com.application.services.partner.data.model.order.GetAllCustomerIssuesResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface SharedApi {

    @GET("merchant-app/learning-centre/fetch-learning-centre-data-open-issue-ids")
    suspend fun fetchLearningCentreDataOpenIssueIds(): Response<LearningCentreDataResponse>

    /**
     * The new learning centre: LearningCentreFetchCoroutine passes the screen's language code.
     */
    @GET("merchant-app/learning-centre/fetch-new-learning-centre-data")
    suspend fun fetchNewLearningCentreData(
        @Query("language_code") requestedIssueIds: String
    ): Response<LearningCentreDataResponse>

    @GET("merchant-app/customer-issues/get-open-issue-ids")
    suspend fun getOpenIssueIds(
        @QueryMap catalogIds: HashMap<String, String>
    ): Response<GetAllCustomerIssuesResponse>

    /**
     * Help search: HelpSearchViewModel passes the typed query.
     */
    @GET("merchant-app/help/get-search-results")
    suspend fun getSearchResults(@Query("query") catalogId: String): Response<SearchResponse>
}
