package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.CallbackSessionRequest
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.StartCallbackSessionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service of the callback screen: getting or creating the callback conversation,
 * closing the request, asking for another call, and the MQTT config.
 */
interface ChatCoreCallbackApiService {

    @POST
    suspend fun getOrCreateCallbackRequest(
        @Url url: String,
        @Body request: CallbackSessionRequest
    ): ChatCoreBaseResponse<StartCallbackSessionResponse>

    @POST
    suspend fun cancelCallbackRequest(@Url url: String): ChatCoreBaseResponse<StartCallbackSessionResponse>

    @GET
    suspend fun getPubsubConfig(@Url url: String): ChatCoreBaseResponse<PubSubConfigResponse>

    @POST
    suspend fun requestCallbackAgain(@Url url: String): ChatCoreBaseResponse<StartCallbackSessionResponse>
}
