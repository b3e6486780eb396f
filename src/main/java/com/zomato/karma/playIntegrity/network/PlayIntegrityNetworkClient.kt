package com.zomato.karma.playIntegrity.network

import retrofit2.Response

/**
 * Calls the Play Integrity endpoints of the karma service under this app's gateway and service.
 */
class PlayIntegrityNetworkClient(
    private val service: PlayIntegrityNetworkService,
    private val gatewayIdentifier: String,
    private val serviceType: String
) {

    suspend fun getNonce(event: String, userId: Long, tenant: String): Response<PlayIntegrityNonceResponse> =
        service.getNonce(gatewayIdentifier, serviceType, event, userId, tenant)

    suspend fun verifyToken(event: String, body: PlayIntegrityVerifyBody): Response<Unit> =
        service.verifyToken(gatewayIdentifier, serviceType, event, body)
}
