/*
 * Sends an OTP request for a phone number, with optional recaptcha values, and turns the outcome
 * into a Result. Every response, whether it succeeded or not, first passes through the base
 * repository so that the auth token and server time offset are stored, and any titled blocking
 * error is published to GlobalStateManager. A successful response yields its body. A failed one
 * has its error body parsed with Gson, may change shared session state depending on the error
 * code, and yields a ServerException.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.GlobalStateManager
import com.application.services.partner.MerchantApp
import com.application.services.partner.ads.models.network.ads.createads.AdsOTPResponse as OtpResponse
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse as GenericErrorResponse
import com.application.services.partner.data.repos.BaseRepo as BaseRepository
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.ScreenTracker
import com.application.services.partner.utils.SessionCleaner
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientProvider as NetworkClients
import java.io.IOException
import retrofit2.Response

/**
 * Holds the inputs for one request. Each call to invoke sends a new request with these same
 * values.
 */
class SendOtpSafeCall(
    private val baseRepository: BaseRepository,
    private val repository: AdsRepository,
    private val phone: String,
    private val recaptchaV2: Int?,
    private val recaptchaV3: Int?,
) {
    /**
     * A success holds the parsed body, or Unit when the body is null. A failure holds a
     * ServerException, a NoConnectivityException or an IOException.
     */
    suspend fun invoke(): Result<Any> {
        try {
            val response: Response<OtpResponse> = repository.adsApi.sendOTP(
                phone,
                recaptchaV2,
                recaptchaV3
            )
            // These calls run before the success check, so error responses also update the stored
            // token and the time offset.
            baseRepository.saveAuthToken(response)
            baseRepository.updateServerTimeOffset(response)

            // A blocking error whose title is null or blank becomes null, so in that case the
            // setter receives null.
            val blockingError = baseRepository.getBlockingErrorData()
                ?.takeIf { !it.title.isNullOrBlank() }
            GlobalStateManager.setBlockingError(blockingError)

            if (response.isSuccessful) {
                return Result.success(response.body() ?: Unit)
            }

            // The default message is kept unless the parsed body supplies one. This covers a
            // missing body, a body that parses to null and a body that fails to parse.
            var errorMessage = baseRepository.getErrorMessage()
            var genericErrorResponse: GenericErrorResponse? = null
            try {
                var errorDisplayShown = false
                val errorResponse = response.errorBody()
                if (errorResponse != null) {
                    val parsed: GenericErrorResponse? = MerchantApp.getInstance().getGson().fromJson(
                        errorResponse.charStream(),
                        GenericErrorResponseType().type
                    )
                    genericErrorResponse = parsed
                    parsed?.message?.let { errorMessage = it }

                    // React to specific server error codes
                    val errorCode = parsed?.errorCode
                    // The when takes only its first matching branch. The HTTP 401 branch therefore
                    // runs only when errorCode is none of the listed codes, including when
                    // errorCode is null.
                    when {
                        errorCode == 1008 -> GlobalStateManager.setSessionExpired(true)
                        errorCode == 955 || errorCode == 950 || errorCode == 954 -> {
                            // For these codes the session is marked expired only when the body has
                            // no errorDisplayData. When that data is present, it is published as
                            // the blocking error below instead.
                            GlobalStateManager.setSessionExpired(parsed?.errorDisplayData == null)
                            try {
                                NetworkClients.getPrimaryClient("Zomato-Android-Merchant").cache?.evictAll()
                                NetworkClients.getSecondaryClient("Zomato-Android-Merchant").cache?.evictAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        errorCode == 1020 || errorCode == 715 -> {
                            GlobalStateManager.resetState()
                            SessionCleaner.clear()
                        }
                        response.code() == 401 -> GlobalStateManager.setSessionExpired(true)
                    }

                    val errorDisplayData = parsed?.errorDisplayData
                    // This replaces the blocking error that was published before the success
                    // check.
                    if (errorDisplayData != null) {
                        GlobalStateManager.setBlockingError(errorDisplayData)
                        errorDisplayShown = true
                    }
                }
                // This handles a 401 whose error body is null. It is skipped once errorDisplayData
                // has been published, although the when above may already have set the flag.
                if (!errorDisplayShown && response.code() == 401) {
                    GlobalStateManager.setSessionExpired(true)
                }
            } catch (e: JsonSyntaxException) {
                if (response.code() == 401) {
                    GlobalStateManager.setSessionExpired(true)
                }
                // For analytics the exception message is cut to 85 characters and the URL to 100.
                val url = response.raw().request.url.toString()
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + e.message?.take(85),
                        if (url.length >= 100) url.take(100) else url,
                        ScreenTracker.getCurrentScreen()
                    )
                ).track()
                val tag = baseRepository.TAG
                // The new exception copies the original's message and stack trace, but its cause
                // is the original's cause, not the original exception itself.
                val wrapped = JsonSyntaxException(e.message.toString())
                wrapped.stackTrace = e.stackTrace
                wrapped.initCause(e.cause)
                l0.J(tag, "Error occured", wrapped)
            }
            return Result.failure(
                ServerException(
                    errorMessage,
                    genericErrorResponse,
                    response.code()
                )
            )
        } catch (e: Throwable) {
            // Connectivity failures pass through unchanged and cancellation is rethrown; every
            // other throwable becomes an IOException with the default message.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            if (e is NoConnectivityException) return Result.failure(e)
            e.printStackTrace()
            // The original throwable is kept as the cause, while the message is the repository's
            // default error text.
            return Result.failure(IOException(baseRepository.getErrorMessage(), e))
        }
    }
}
