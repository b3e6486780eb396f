package com.zomato.karma.network

import com.zomato.karma.uniqueHash.UniqueHashBody
import com.zomato.karma.uniqueHash.UniqueHashData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The unique-hash calls of the karma service: the hash the server holds for this device, and the
 * hashes found on the device.
 */
interface UniqueHashAPIService {

    @GET("{gateway_identifier}/{service_type}/unique-hash")
    suspend fun fetchUniqueHash(
        @Path("gateway_identifier") gatewayIdentifier: String,
        @Path("service_type") serviceType: String,
        @Query("tenant") tenant: String
    ): Response<UniqueHashData>

    @POST("{gateway_identifier}/{service_type}/unique-hash")
    suspend fun pushUniqueHash(
        @Path("gateway_identifier") gatewayIdentifier: String,
        @Path("service_type") serviceType: String,
        @Body uniqueHashBody: UniqueHashBody
    ): Response<Unit>
}
