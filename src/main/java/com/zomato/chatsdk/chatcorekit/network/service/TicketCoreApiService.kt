package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.request.RaiseTicketRequest
import com.zomato.chatsdk.chatcorekit.network.response.AppConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketFormApiData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Retrofit service of the new-ticket screen: its config, its form and raising the ticket.
 */
interface TicketCoreApiService : ChatCoreBaseApiService {

    @GET
    suspend fun getAppConfig(@Url url: String): ChatCoreBaseResponse<AppConfigResponse>

    @GET
    suspend fun getNewTicketForm(@Url url: String): ChatCoreBaseResponse<NewTicketFormApiData>

    @POST
    suspend fun raiseNewTicket(@Url url: String, @Body request: RaiseTicketRequest): ChatCoreBaseResponse<Any>
}
