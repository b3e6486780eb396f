package com.zomato.chatsdk.chatcorekit.network.service

import com.zomato.chatsdk.chatcorekit.network.response.ChatCoreBaseResponse
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit service of the share-location screen: the map image of a picked point.
 */
interface ChatCoreLocationApiService {

    @GET
    suspend fun getLocationImage(
        @Url url: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("map_key") mapKey: String
    ): ChatCoreBaseResponse<LocationImageResponse>
}
