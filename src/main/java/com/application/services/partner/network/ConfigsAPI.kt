package com.application.services.partner.network

import com.application.services.partner.data.model.Restaurant
import com.application.services.partner.data.model.SecondaryConfigApiResponse
import com.application.services.partner.data.model.chat.ChatAccessTokenResponse
import com.application.services.partner.data.model.chat.GetAccessAndPayloadTokensResponse
import com.application.services.partner.data.model.login.UserProfileResponse
import com.application.services.partner.data.model.socket.SocketEventsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The restaurant's details, the app's secondary config, socket events, the user's profile and the
 * chat tokens. ConfigsRepo executes each call on its own dispatcher.
 */
interface ConfigsAPI {

    @GET("merchant-app/restaurant/get-details")
    fun fetchResDetails(@Query("res_id") restaurantId: String?): Call<Restaurant>

    @GET("merchant-app/config/socket-events")
    fun fetchSocketEvents(): Call<SocketEventsResponse>

    @GET("merchant-app/chat/access-and-payload-tokens")
    fun fetchAccessAndPayloadTokens(@QueryMap queryMap: HashMap<String, String>): Call<GetAccessAndPayloadTokensResponse>

    @GET("merchant-app/chat/payload-token")
    fun getChatPayloadToken(@QueryMap queryMap: HashMap<String, String>): Call<ChatAccessTokenResponse>

    @GET("merchant-app/chat/mx-payload-token")
    fun getMxChatPayloadToken(@QueryMap queryMap: HashMap<String, String>): Call<ChatAccessTokenResponse>

    @GET("merchant-app/chat/kam-payload-token")
    fun getKamChatPayloadToken(@QueryMap queryMap: HashMap<String, String>): Call<ChatAccessTokenResponse>

    @GET("merchant-app/chat/ticket-payload-token")
    fun getTicketPayloadToken(@QueryMap queryMap: HashMap<String, String>): Call<ChatAccessTokenResponse>

    @GET("merchant-app/chat/access-token")
    fun getChatAccessToken(): Call<ChatAccessTokenResponse>

    @GET("merchant-app/config/secondary")
    fun getSecondaryConfigApiResponse(@Query("merchant_code") merchantCode: String?): Call<SecondaryConfigApiResponse>

    @GET("merchant-app/user/profile")
    fun getCurrentUserProfile(): Call<UserProfileResponse>
}
