package com.zomato.karma.playIntegrity

import android.content.Context
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.zomato.karma.playIntegrity.network.PlayIntegrityNetworkClient
import kotlinx.coroutines.tasks.await

/**
 * The network client of the check together with the Play Integrity token request.
 */
class PlayIntegrityApiWrapper(val networkClient: PlayIntegrityNetworkClient) {

    suspend fun requestIntegrityToken(context: Context, cloudProjectNumber: Long, nonce: String): String {
        val request = IntegrityTokenRequest.builder()
            .setCloudProjectNumber(cloudProjectNumber)
            .setNonce(nonce)
            .build()
        return IntegrityManagerFactory.create(context).requestIntegrityToken(request).await().token()
    }
}
