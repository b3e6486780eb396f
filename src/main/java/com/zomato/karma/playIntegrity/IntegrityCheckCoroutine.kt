package com.zomato.karma.playIntegrity

import com.zomato.karma.IntegrityEvent
import com.zomato.karma.KarmaSdkBridge
import com.zomato.karma.playIntegrity.IntegrityExceptionScope.Companion.PLAY_INTEGRITY_CHECK_ERROR
import com.zomato.karma.playIntegrity.IntegrityExceptionScope.Companion.PLAY_INTEGRITY_ERROR
import com.zomato.karma.playIntegrity.IntegrityExceptionScope.Companion.PLAY_INTEGRITY_TRACKING
import com.zomato.karma.playIntegrity.network.PlayIntegrityVerifyBody

/**
 * One integrity check for the event: a nonce from the server, a Play Integrity token for it, and
 * the token sent back for the verdict. Each step's outcome is reported to the host.
 */
internal suspend fun IntegrityCheckCoroutine(
    apiWrapper: PlayIntegrityApiWrapper,
    tenant: String,
    karmaSdkBridge: KarmaSdkBridge,
    userId: Long,
    event: IntegrityEvent
) {
    val client = apiWrapper.networkClient
    val nonceResponse = client.getNonce(event.eventName, userId, tenant)
    val nonce = nonceResponse.body()?.nonce
    if (!nonceResponse.isSuccessful || nonce.isNullOrBlank()) {
        karmaSdkBridge.notifyEventErrors(PLAY_INTEGRITY_ERROR, PLAY_INTEGRITY_CHECK_ERROR, userId, tenant, nonceResponse.message())
        return
    }
    val token = apiWrapper.requestIntegrityToken(
        karmaSdkBridge.context,
        karmaSdkBridge.playIntegrityCloudProjectNumber,
        nonce
    )
    val verifyResponse = client.verifyToken(event.eventName, PlayIntegrityVerifyBody(userId, tenant, nonce, token))
    karmaSdkBridge.notifyEvent(
        PLAY_INTEGRITY_TRACKING,
        event.eventName,
        userId,
        tenant,
        "${verifyResponse.code()} - ${verifyResponse.message()}"
    )
}
