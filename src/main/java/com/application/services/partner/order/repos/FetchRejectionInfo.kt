/*
 * Fetches rejection details for one order on the IO dispatcher and wraps the outcome in a Result.
 * Every response first updates the server time offset and auth token and refreshes the stored
 * blocking error. A successful response yields its body. An error body is parsed as ErrorResponse,
 * and its code triggers session, connection-pool or preference side effects before a
 * ServerException is returned. Any thrown Throwable becomes a failure, with
 * NoConnectivityException passed through and others wrapped in IOException.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.ErrorResponse
import com.application.services.partner.exception.ServerException
import com.application.services.partner.order.models.OrderRejectionDetailsResponse
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.NoConnectivityException
import com.google.android.play.core.splitinstall.l0
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.NetworkClientFactory
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun NewOrdersRepo.fetchRejectionInfo(
    orderId: String
): Result<OrderRejectionDetailsResponse> = withContext(Dispatchers.IO) {
    try {
        val response = networkDataSource.fetchRejectionInfo(orderId)

        // Both calls run before the success check, so error responses update them too.
        updateServerTimeOffset(response)
        saveAuthToken(response)

        val blockingError = getBlockingErrorData()
        // A missing blocking error, or one with a blank title, is stored as null, which clears any
        // earlier one.
        SettingsManager.setBlockingError(if (blockingError == null || blockingError.title.isNullOrBlank()) {
            null
        } else
            blockingError)

        if (response.isSuccessful) {
            Result.success(response.body() ?: Unit as OrderRejectionDetailsResponse)
        } else {
            var errorInfo: ErrorResponse? = null
            // This default is replaced only when the parsed body has a non-null message.
            var errorMessage: String = getErrorMessage()
            // Set only when the server sent displayData; it suppresses the generic 401 logout
            // fallback below.
            var errorHandled = false
            // Kept instead of rethrown, so a malformed error body still ends in a ServerException
            // carrying the HTTP code.
            var gsonTypeParsingException: JsonSyntaxException? = null
            val errorBody = response.errorBody()
            try {
                if (errorBody != null) {
                    errorInfo = MerchantApp.instance.gson.fromJson<ErrorResponse>(
                        errorBody.charStream(), DelayDataTypeToken().type
                    )

                    errorInfo?.message?.let { errorMessage = it }
                    // Codes not listed reach else, where an HTTP 401 status alone forces a logout
                    // sync.
                    when (errorInfo?.code) {
                        1008 -> {
                            SettingsManager.applyElsaVoSync(isLogoutCall = true)
                        }

                        955,
                        950,
                        954 -> {
                            // For these codes, logout is requested only when the error carries no
                            // displayData.
                            SettingsManager.applyElsaVoSync(isLogoutCall = errorInfo?.displayData == null)
                            // Evict pooled connections of both merchant clients
                            try {
                                NetworkClientFactory.getPinningClient("Zomato-Android-Merchant")
                                    .connectionPool.evictAll()
                                NetworkClientFactory.getNonPinningClient("Zomato-Android-Merchant")
                                    .connectionPool.evictAll()
                            } catch (ex: Exception) {
                                l0.J("MerchantLogger", "Error occured", ex)
                            }
                        }

                        1020,
                        715 -> {
                            SettingsManager.stopSocketServiceFromApp()
                            ConfigManager.clearPreferences()
                        }

                        else -> {
                            if (response.code() == 401) {
                                SettingsManager.applyElsaVoSync(isLogoutCall = true)
                            }
                        }
                    }

                    // displayData overrides the blocking error stored earlier, whatever the code.
                    errorInfo?.displayData?.let {
                        SettingsManager.setBlockingError(it)
                        errorHandled = true
                    }
                }
            } catch (e: JsonSyntaxException) {
                gsonTypeParsingException = e
            }
            // Exactly one branch runs: the parse-failure path, or the fallback after ?: when
            // parsing succeeded or there was no body.
            gsonTypeParsingException?.let {
                if (response.code() == 401) {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
                // The message and URL are cut to 85 and 100 characters; for example, a
                // 300-character URL is reported as its first 100.
                AnalyticsEvent(
                    "api_contract_breach_error",
                    arrayOf(
                        "ErrorResponse: ${it.message?.take(85)}",
                        response.raw().request.url.toString().take(100),
                        AppPreferences.merchantId
                    )
                ).track()

                l0.J(
                    TAG, "Error occured", JsonSyntaxException(it.message.toString()).also { ex ->
                        ex.stackTrace = it.stackTrace
                        ex.initCause(it.cause)
                    })
            } ?: run {
                // This may repeat a logout sync already requested in the when block.
                if (!errorHandled && response.code() == 401) {
                    SettingsManager.applyElsaVoSync(isLogoutCall = true)
                }
            }
            // The exception gets the HTTP status, not the body code, plus errorInfo, which is null
            // if the body was missing or unparsable.
            Result.failure(ServerException(errorMessage, errorInfo, response.code()))
        }
    } catch (e: Throwable) {
        // Failures from the side-effect calls above also land here and become an IOException with
        // the default message.
        if (e is NoConnectivityException) {
            Result.failure(e)
        } else {
            e.printStackTrace()
            Result.failure(IOException(getErrorMessage(), e))
        }
    }
}
