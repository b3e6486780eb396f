/*
 * Wraps two payment API calls in Result values and applies the server's session and error side
 * effects along the way. Each call switches to the repository's dispatcher and passes every
 * response to the BaseRepo helpers for server time offset and auth token. It then refreshes the
 * global blocking error before checking the status. A success yields the body. A failure has its
 * error body parsed into an ErrorResponse, whose code drives sync, socket and preference cleanup,
 * or connection-pool resets. Both methods run this handling step for step.
 */
package com.application.services.partner.paymentskit.network

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.repos.BaseRepo
import com.application.services.partner.exception.ServerException
import com.application.services.partner.paymentskit.models.request.PaymentAccessTokenRequest
import com.application.services.partner.paymentskit.models.request.PaymentHashRequest
import com.application.services.partner.paymentskit.models.response.PaymentHashResponse
import com.application.services.partner.paymentskit.models.response.PaymentTokenResponse2
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher is Dispatchers.IO unless the caller passes another; it goes to BaseRepo and is
 * what both methods switch to through withContext.
 */
class PaymentsRepo(
    private val networkDataSource: PaymentsAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO
) : BaseRepo(coroutineDispatcher) {
    suspend fun getAccessToken(request: PaymentAccessTokenRequest): Result<PaymentTokenResponse2> = withContext(dispatcher) {
        try {
            // Anything thrown by the network call or by the steps below ends in the outer catch,
            // which keeps NoConnectivityException apart from other errors.
            val response = networkDataSource.getPaymentAccessToken(request)
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // A blocking error without a title is stored as null, which clears an earlier one;
            // displayData from a failed response can replace it further down.
            SettingsManager.setBlockingError(getBlockingErrorData()?.takeUnless { it.title.isNullOrEmpty() })
            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as PaymentTokenResponse2)
            } else {
                // Starts from the generic message, so a missing body, a missing message field or
                // an unparseable body still gives the ServerException some text.
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    // This holds the value of the block's last expression, so it is null when
                    // there is no error body or the parsed response has no displayData; only then
                    // does the 401 check after the block apply.
                    val blockingErrorShown = response.errorBody()?.let {
                        // If fromJson throws, errorResponse stays null and the JsonSyntaxException
                        // branch reports the generic message.
                        errorResponse = GsonHolder.gson.fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { msg ->
                            errorMessage = msg
                        }
                        // React to server specific error codes
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            // Codes 1020 and 715 stop the socket service and clear stored partner
                            // preferences before the failure is returned.
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                PartnerSettings.clearPreferences()
                            }

                            955, 950, 954 -> {
                                // Passes true only when the server sent no displayData; for
                                // example, code 955 with displayData gives applyElsaVoSync(false)
                                // while that displayData becomes the blocking error below.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    // Clearing the pools is best effort: any exception is logged
                                    // and the failure result is still returned.
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").clearConnectionPool()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").clearConnectionPool()
                                }catch (ex: Exception) {
                                    ex.logError()
                                }
                            }

                            else -> if (response.code() == 401) {
                                // For a 401 with an unmatched code and no displayData, this call
                                // and the one after the block both run, so applyElsaVoSync(true)
                                // fires twice.
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                    }
                    // Covers a 401 with no error body, or with one whose displayData is absent.
                    if (blockingErrorShown == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                } catch (e: JsonSyntaxException) {
                    // A 401 still triggers sync even when the error body cannot be parsed.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    // The parser message is cut to 85 characters and the request URL to 100 before
                    // tracking.
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().take(100),
                            ConfigManager.getAnalyticsIdentifier()
                        )
                    ).track()
                    e.apply {
                        logError(
                            tag = TAG,
                            newException = JsonSyntaxException(this.message.toString()).also {
                                it.stackTrace = this.stackTrace
                                it.initCause(this.cause)
                            }
                        )
                    }
                    // errorMessage is still the generic text here, because the message field is
                    // read only after a successful parse.
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            }
        } catch (e: Throwable) {
            // Connectivity failures pass through unwrapped so callers can tell them apart; all
            // other throwables become an IOException with the generic message and the original as
            // cause.
            if (e is NoConnectivityException)
                return@withContext Result.failure(e)
            e.printStackTrace()
            return@withContext Result.failure(IOException(getErrorMessage(), e))
        }
    }

    /**
     * Same flow as getAccessToken for the payment hash endpoint: the same side effects, error
     * codes and Result shapes.
     */
    suspend fun getPaymentHash(request: PaymentHashRequest): Result<PaymentHashResponse> = withContext(dispatcher) {
        try {
            val response = networkDataSource.getPaymentHash(request)
            updateServerTimeOffset(response)
            saveAuthToken(response)
            // Runs before the status check, so even a successful hash call can set or clear the
            // blocking error.
            SettingsManager.setBlockingError(getBlockingErrorData()?.takeUnless { it.title.isNullOrEmpty() })
            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as PaymentHashResponse)
            } else {
                var errorMessage = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                try {
                    // Null when the error body is missing or carries no displayData, which lets
                    // the 401 check below run.
                    val blockingErrorShown = response.errorBody()?.let {
                        errorResponse = GsonHolder.gson.fromJson(
                            it.charStream(),
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorResponse?.message?.let { msg ->
                            errorMessage = msg
                        }
                        // React to server specific error codes
                        when (errorResponse?.code) {
                            1008 -> SettingsManager.applyElsaVoSync(true)
                            // The socket stop and preference clearing also happen on this
                            // endpoint, so a hash request can end the session just as a token
                            // request can.
                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                PartnerSettings.clearPreferences()
                            }

                            955, 950, 954 -> {
                                // For example, code 950 without displayData gives
                                // applyElsaVoSync(true); with displayData it gives false, and that
                                // data is shown instead.
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                                try {
                                    NetworkClientFactory.getPinningClient("Zomato-Android-Merchant").clearConnectionPool()
                                    NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant").clearConnectionPool()
                                }catch (ex: Exception) {
                                    ex.logError()
                                }
                            }

                            else -> if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                        errorResponse?.displayData?.let {
                            SettingsManager.setBlockingError(it)
                        }
                    }
                    // Reached only when no displayData was applied, so a 401 always leads to at
                    // least one sync request on this path.
                    if (blockingErrorShown == null && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                } catch (e: JsonSyntaxException) {
                    // Sync on a 401 is kept even when parsing fails.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: ${e.message?.take(85)}",
                            response.raw().request.url.toString().take(100),
                            ConfigManager.getAnalyticsIdentifier()
                        )
                    ).track()
                    // Logs a rebuilt JsonSyntaxException that carries the original stack trace and
                    // cause, after the analytics event is tracked.
                    e.apply {
                        logError(
                            tag = TAG,
                            newException = JsonSyntaxException(this.message.toString()).also {
                                it.stackTrace = this.stackTrace
                                it.initCause(this.cause)
                            }
                        )
                    }
                    return@withContext Result.failure(ServerException(errorMessage, errorResponse, response.code()))
                }
            }
        } catch (e: Throwable) {
            if (e is NoConnectivityException)
                return@withContext Result.failure(e)
            e.printStackTrace()
            // The caller gets the generic message, and the original throwable is kept as the
            // IOException's cause.
            return@withContext Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
