/*
 * Declares the Retrofit calls that fetch chat lists: one sends caller-chosen query parameters, the
 * other takes none and returns the search list.
 */
package com.application.services.partner.epicentre.kamchat.data

import com.application.services.partner.epicentre.kamchat.model.KamChatListResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

internal interface KamChatAPI {

    /**
     * Each map entry becomes one query parameter.
     */
    @GET("merchant-gw/app/chat/get-kam-chats")
    suspend fun getKamChatList(
        @QueryMap params: MutableMap<String, String>
    ): Response<KamChatListResponse>


    @GET("merchant-gw/app/chat/get-kam-chat-search-list")
    suspend fun getSearchList(): Response<KamChatListResponse>
}
