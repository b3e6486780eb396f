/*
 * Runs a Play Integrity check and maps each outcome to a RootResponseWrapper. runIntegrityChecks
 * fetches a server nonce and builds the request nonce from it. It then hands off to
 * runIntegrityChecksHelper, which requests a token from Play and retries failed fetches. The
 * helper then posts the token to the server and turns the verdict into Success or Failed.
 */
package payments.zomato.paymentkit.security.integrity

import android.content.Context
import android.util.Base64

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import payments.zomato.paymentkit.security.RootDetectionFailedCode
import payments.zomato.paymentkit.security.RootDetectionRootedReasonCode
import payments.zomato.paymentkit.security.RootResponseWrapper

class PlayIntegrityHelper(
    context: Context,
    private val integrityApiService: PlayIntegrityApiService,
    private val playIntegrityInitData: PlayIntegrityInitData
) {

    private val appContext = context.applicationContext
    /**
     * These are retries after the first attempt: retryCount runs from 0 to 4, so there are at most
     * 5 token requests and 4 delays of RETRY_DELAY ms (2000 ms in total).
     */
    private val MAX_RETRIES = 4
    private val RETRY_DELAY: Long = 500

    private suspend fun runIntegrityChecksHelper(
        nonce: String?,
        initialNonce: String?,
        retryCount : Int
    ): RootResponseWrapper {
        val integrityManager = IntegrityManagerFactory.create(appContext)
        val cloudProjectNumber: Long? = playIntegrityInitData.cloudProjectId
        if (nonce == null) {
            throw NullPointerException("Null nonce")
        }
        val integrityTokenResponse: Task<IntegrityTokenResponse> =
            integrityManager.requestIntegrityToken(
                IntegrityTokenRequest.builder().setNonce(nonce)
                    .apply { cloudProjectNumber?.let { setCloudProjectNumber(it) } }.build()
            )
        // Tasks.await blocks, so it runs on the IO dispatcher, and runCatching turns a token
        // failure into a Result instead of throwing.
        val tokenResult = withContext(Dispatchers.IO) { runCatching { Tasks.await(integrityTokenResponse) } }

        // Token fetch failed: retry after a fixed delay until MAX_RETRIES is reached
        if (tokenResult.exceptionOrNull() != null) {
            if (retryCount < MAX_RETRIES) {
                delay(RETRY_DELAY)
                // Each retry builds a new token request with the same nonce.
                return runIntegrityChecksHelper(nonce, initialNonce, retryCount + 1)
            }
            return RootResponseWrapper.Failed(RootDetectionFailedCode.PLAY_INTEGRITY_ATTESTATION_FAILED)
        }
        val response = tokenResult.getOrNull()
            ?: return RootResponseWrapper.Failed(RootDetectionFailedCode.PLAY_INTEGRITY_TOKEN_FETCH_FAILED)

        val deviceValidityRequest = PlayIntegrityDeviceValidityRequest(
            token = response.token(),
            nonce = initialNonce
        )
        val apiResponse = integrityApiService.checkDeviceValidity(deviceValidityRequest)
        if (apiResponse.isSuccessful && apiResponse.body() != null) {
            if (apiResponse.body()?.status == "failed") {
                return RootResponseWrapper.Failed(RootDetectionFailedCode.PLAY_INTEGRITY_INVALID_RESPONSE)
            }
            // The first argument is true only when is_valid_device is explicitly false; a null
            // value counts as not flagged.
            return RootResponseWrapper.Success(
                apiResponse.body()?.isValid == false,
                RootDetectionRootedReasonCode.PLAY_INTEGRITY_API_SUCCESS
            )
        }
        // Reached on a non-2xx status or an empty body.
        return RootResponseWrapper.Failed(RootDetectionFailedCode.PLAY_INTEGRITY_CALL_FAILED)
    }

    suspend fun runIntegrityChecks(): RootResponseWrapper{
        val configResponse = integrityApiService.getPlayIntegrityConfig()
        if (configResponse.isSuccessful && configResponse.body() != null) {
            val nonce = configResponse.body()?.nonce
            if (nonce != null) {
                // Example: package "a.b" at millis 42 gives "a.b42". With server nonce "xyz", the
                // Base64 input is "a.b42xyz", encoded URL-safe with no padding and no line breaks.
                val initialNonce = appContext.packageName + System.currentTimeMillis()
                val internetNonce = initialNonce + nonce
                val finalNonce = Base64.encodeToString(internetNonce.toByteArray(Charsets.UTF_8), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                return runIntegrityChecksHelper(finalNonce, initialNonce, 0)
            }
        }
        // Reached on a failed nonce call, an empty body or a missing nonce.
        return RootResponseWrapper.Failed(RootDetectionFailedCode.PLAY_INTEGRITY_TOKEN_FETCH_FAILED)
    }
}
