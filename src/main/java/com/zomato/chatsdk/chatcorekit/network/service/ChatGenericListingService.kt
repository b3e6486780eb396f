package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatGenericListingResponseData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit service of the generic listing page: fetches the support hub page at a path relative to
 * the chat base URL, with the page's payload as query parameters.
 */
interface ChatGenericListingService {

    @GET
    suspend fun getSupportHubActions(
        @Url url: String,
        @QueryMap params: HashMap<String, String>?
    ): Response<ChatGenericListingResponseData>
}
