package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.FetchPageResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service of the item-selection page: fetches a page by name and type.
 */
interface ItemSelectionV2ApiService {

    @GET
    suspend fun fetchPage(
        @Url url: String,
        @Query("page_name") pageName: String?,
        @Query("page_type") pageType: String?,
        @QueryMap queryParams: HashMap<String, String>
    ): ChatCoreBaseResponse<FetchPageResponse>
}
