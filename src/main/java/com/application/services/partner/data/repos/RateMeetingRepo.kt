/*
 * Fetches a meeting's rating data and submits rating answers through RateMeetingAPI. Both calls
 * run on the dispatcher passed to BaseRepo, which is Dispatchers.IO by default, and both follow
 * the same path. Every response, successful or not, first goes through updateServerTimeOffset,
 * saveAuthToken and a blocking-error refresh. A success returns the body. A failure parses the
 * error body into ErrorResponse, applies side effects that depend on its code, and returns a
 * ServerException. Any other Throwable raised inside the outer try also ends as a failed Result.
 */
package com.application.services.partner.data.repos

import com.elsavo.network.GsonHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.data.RateMeetingData
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.network.RateMeetingAPI
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.PartnerSettings
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.NetworkClientFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/**
 * The dispatcher is handed to BaseRepo and read back as dispatcher, so passing a different one
 * moves both calls off the IO pool.
 */
class RateMeetingRepo(
    private val service: RateMeetingAPI,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRepo(coroutineDispatcher) {

    /**
     * resId and sessionId go to the service unchanged. The Result holds the body, a
     * ServerException for a non-2xx reply, a NoConnectivityException, or an IOException that wraps
     * any other Throwable.
     */
    suspend fun getRateMeetingData(
        resId: String,
        sessionId: String
    ): Result<RateMeetingData> = withContext(dispatcher) {
        try {
            // The also-block runs before the isSuccessful check, so the time offset, auth token
            // and blocking error are refreshed even for error responses.
            val response = service.getRateMeetingData(resId, sessionId).also {
                updateServerTimeOffset(it)
                saveAuthToken(it)
                // Blocking-error data is kept only when its title has text. For a title of "" or
                // null, setBlockingError receives null.
                SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf {
                    it.title.isNullOrBlank().not()
                })
            }

            // isSuccessful follows Retrofit's rule: true only for HTTP status 200 through 299.
            if (response.isSuccessful) {
                return@withContext Result.success(response.body() ?: Unit as RateMeetingData)
            }
            // The message starts as the generic getErrorMessage() text and is replaced only by a
            // non-null message from the parsed body. errorResponse stays null when the body is
            // absent or unparsable.
            var errorMessage: String = getErrorMessage()
            var errorResponse: ErrorResponse? = null
            var isOnHoldError = false

            try {
                // With no error body the whole block is skipped and isOnHoldError stays false, so
                // only the 401 check below can act.
                response.errorBody()?.charStream()?.let {
                    errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                        it,
                        object : TypeToken<ErrorResponse>() {}.type
                    )
                    errorMessage = errorResponse?.message ?: errorMessage
                    // Example: code 950 with displayData present calls applyElsaVoSync(false),
                    // cancels both clients' calls, sets displayData as the blocking error and
                    // marks the error as on hold. The same code with displayData null calls
                    // applyElsaVoSync(true). A null errorResponse falls into else.
                    when (errorResponse?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(true)
                        }

                        955, 950, 954 -> {
                            SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                        }

                        1020, 715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(true)
                            }
                        }
                    }
                    // For these three codes, cancelAll stops queued and running calls on both the
                    // pinning and non-pinning client dispatchers. Exceptions here are caught so
                    // they cannot skip the displayData step below.
                    if (errorResponse?.code == 955 || errorResponse?.code == 950 || errorResponse?.code == 954) {
                        try {
                            NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                .dispatcher
                                .cancelAll()
                            NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                .dispatcher
                                .cancelAll()
                        } catch (e: Exception) {
                            l0.J("MerchantLogger", "Error occured", e)
                        }
                    }
                    // Any displayData, whatever the code, overwrites the blocking error set in the
                    // also-block. It also sets isOnHoldError, which suppresses the 401 sync that
                    // follows.
                    isOnHoldError = errorResponse?.displayData?.let { displayData ->
                        SettingsManager.setBlockingError(displayData)
                        true
                    } ?: false
                }

                // A 401 with no on-hold displayData also triggers the sync; for the codes handled
                // above this may call applyElsaVoSync a second time, so it has to stay safe to
                // repeat.
                if (isOnHoldError.not() && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
            } catch (ex: JsonSyntaxException) {
                // A malformed error body still triggers the sync on a 401. errorResponse stays
                // null and the generic message is kept.
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(true)
                }
                // The event's parameters are capped: the parser message at 85 characters and the
                // request URL at 100, followed by PartnerSettings.getResId().
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: " + ex.message?.take(85),
                        response.raw().request.url.toString().take(100),
                        PartnerSettings.getResId()
                    )
                ).track()
                l0.J(
                    TAG,
                    "Error occured",
                    JsonSyntaxException(ex.message.toString()).apply {
                        // The new exception carries the original stack trace and cause.
                        stackTrace = ex.stackTrace
                        initCause(ex.cause)
                    }
                )
            }

            // Reached for every non-successful response, whether parsing worked or not.
            // httpResponseCode is the HTTP status, which is separate from errorResponse.code.
            Result.failure(
                ServerException(
                    message = errorMessage,
                    errorResponse = errorResponse,
                    httpResponseCode = response.code()
                )
            )
        } catch (t: Throwable) {
            // NoConnectivityException passes through unchanged, so callers can tell offline from
            // other failures. Everything else is wrapped in an IOException with the generic
            // message, including exceptions from the service call or the also-block.
            when (t) {
                is NoConnectivityException -> Result.failure(t)
                else -> {
                    t.printStackTrace()
                    Result.failure(IOException(getErrorMessage(), t))
                }
            }
        }
    }

    /**
     * The query map goes to the service unchanged. Error handling matches getRateMeetingData
     * branch for branch, so a change to one method usually needs the same change in the other.
     */
    suspend fun submitRatingData(query: LinkedHashMap<String, Any>): Result<BaseResponse> =
        withContext(dispatcher) {
            try {
                val response = service.submitRateMeetingData(query).also {
                    updateServerTimeOffset(it)
                    saveAuthToken(it)
                    // As in the fetch, a blank title means setBlockingError(null).
                    SettingsManager.setBlockingError(getBlockingErrorData()?.takeIf {
                        it.title.isNullOrBlank().not()
                    })
                }

                if (response.isSuccessful) {
                    return@withContext Result.success(response.body() ?: Unit as BaseResponse)
                }
                var errorMessage: String = getErrorMessage()
                var errorResponse: ErrorResponse? = null
                var isOnHoldError = false

                try {
                    // A missing error body leaves errorResponse null and the generic message in
                    // place.
                    response.errorBody()?.charStream()?.let {
                        errorResponse = GsonHolder.gson.fromJson<ErrorResponse>(
                            it,
                            object : TypeToken<ErrorResponse>() {}.type
                        )
                        errorMessage = errorResponse?.message ?: errorMessage
                        when (errorResponse?.code) {
                            1008 -> {
                                SettingsManager.applyElsaVoSync(true)
                            }

                            // The sync flag is true only when the error carries no displayData.
                            955, 950, 954 -> {
                                SettingsManager.applyElsaVoSync(errorResponse?.displayData == null)
                            }

                            1020, 715 -> {
                                SettingsManager.stopSocketServiceFromApp()
                                ConfigManager.clearPreferences()
                            }

                            else -> {
                                if (response.code() == 401) {
                                    SettingsManager.applyElsaVoSync(true)
                                }
                            }
                        }
                        // Both clients are looked up by the same name string used in
                        // getRateMeetingData.
                        if (errorResponse?.code == 955 || errorResponse?.code == 950 || errorResponse?.code == 954) {
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    .dispatcher
                                    .cancelAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    .dispatcher
                                    .cancelAll()
                            } catch (e: Exception) {
                                l0.J("MerchantLogger", "Error occured", e)
                            }
                        }
                        // displayData becomes the blocking error regardless of the code matched
                        // above.
                        isOnHoldError = errorResponse?.displayData?.let { displayData ->
                            SettingsManager.setBlockingError(displayData)
                            true
                        } ?: false
                    }

                    // This runs only after a successful parse, or when there is no body. A parse
                    // failure instead reaches the 401 check in the catch below.
                    if (isOnHoldError.not() && response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                } catch (ex: JsonSyntaxException) {
                    // A failed parse still triggers the sync on a 401 before the contract-breach
                    // event is tracked.
                    if (response.code() == 401) {
                        SettingsManager.applyElsaVoSync(true)
                    }
                    AnalyticsEvent(
                        "api_contract_breach_error",
                        arrayOf(
                            "ErrorResponse: " + ex.message?.take(85),
                            response.raw().request.url.toString().take(100),
                            PartnerSettings.getResId()
                        )
                    ).track()
                    l0.J(
                        TAG,
                        "Error occured",
                        JsonSyntaxException(ex.message.toString()).apply {
                            stackTrace = ex.stackTrace
                            initCause(ex.cause)
                        }
                    )
                }

                // The returned ServerException keeps the HTTP status and the parsed errorResponse,
                // which may be null.
                Result.failure(
                    ServerException(
                        message = errorMessage,
                        errorResponse = errorResponse,
                        httpResponseCode = response.code()
                    )
                )
            } catch (t: Throwable) {
                // As in the fetch, only NoConnectivityException is returned as is. Other
                // throwables are printed and wrapped.
                when (t) {
                    is NoConnectivityException -> Result.failure(t)
                    else -> {
                        t.printStackTrace()
                        Result.failure(IOException(getErrorMessage(), t))
                    }
                }
            }
        }

}
