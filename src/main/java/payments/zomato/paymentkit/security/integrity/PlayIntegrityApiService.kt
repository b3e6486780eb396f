/*
 * Retrofit endpoints for the two-step check: a bodyless POST fetches a server nonce, then a second
 * POST sends the integrity token and app nonce for a verdict. Both return raw Responses, so
 * callers check the status and body themselves.
 */
package payments.zomato.paymentkit.security.integrity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PlayIntegrityApiService {

    @POST(INTEGRITY_NONCE_URL)
    suspend fun getPlayIntegrityConfig(): Response<IntegrityConfigResponse>

    @POST(DEVICE_VALIDITY_URL)
    suspend fun checkDeviceValidity(
        @Body requestBody: PlayIntegrityDeviceValidityRequest
    ): Response<PlayIntegrityApiResponse>

    companion object {
        const val INTEGRITY_NONCE_URL: String = "/gw/play-integrity/nonce"
        const val DEVICE_VALIDITY_URL: String = "/gw/play-integrity/check-token-validity"
    }
}
