package com.zomato.karma.playIntegrity.network

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Play Integrity calls of the karma service: a nonce for an event, then the token verdict.
 */
interface PlayIntegrityNetworkService {

    @GET("{gateway_identifier}/{service_type}/play-integrity/{event}/nonce")
    suspend fun getNonce(
        @Path("gateway_identifier") gatewayIdentifier: String,
        @Path("service_type") serviceType: String,
        @Path(value = "event", encoded = true) event: String,
        @Query("user_id") userId: Long,
        @Query("tenant") tenant: String
    ): Response<PlayIntegrityNonceResponse>

    @POST("{gateway_identifier}/{service_type}/play-integrity/{event}/verify")
    suspend fun verifyToken(
        @Path("gateway_identifier") gatewayIdentifier: String,
        @Path("service_type") serviceType: String,
        @Path(value = "event", encoded = true) event: String,
        @Body body: PlayIntegrityVerifyBody
    ): Response<Unit>
}
